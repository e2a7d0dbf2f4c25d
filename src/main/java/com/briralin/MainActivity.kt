package com.briralin

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.gms.ads.MobileAds
import com.briralin.base.models.session.SessionViewModel
import com.briralin.base.setup.Setup.LaunchMode
import com.briralin.base.setup.SetupViewModel
import com.briralin.base.utilities.DataStoreManager.AppStatsPreferences
import com.briralin.base.utilities.Logga
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

/**
 * Entry point of the application.
 * Installs the splash screen through the SplashScreen compat library.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    private val setupViewModel by viewModels<SetupViewModel>()

    private val sessionViewModel by viewModels<SessionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        //Install SplashScreen before layout is inflated
        installSplashScreen()

        super.onCreate(savedInstanceState)

        // The empty callback ignores the ads SDK's initialization status.
        MobileAds.initialize(this) {}

        // Runs on every emission, so each one repeats the launch-stat updates and setContent.
        setupViewModel.initialSetUpPreferences.observe(this) { pref ->

            val setupPref = pref.setUpPreferences

            val appStatsPref = pref.appStatsPreferences

            // Launch mode is derived from the stored versionCode.
            val launchMode = setupViewModel.getStartUpLaunchMode(setupPref.versionCode)

            Logga.i("launchMode: $launchMode  --  setupCompletedPref: ${setupPref.setupHasCompleted} ")

            Logga.i("App Stats: [Total app launches: ${appStatsPref.appTotalLaunch}]")

            when {
                // If this is not first launch and setup has completed
                launchMode == LaunchMode.NORMAL_LAUNCH && setupPref.setupHasCompleted -> {
                    Logga.i("SplashActivity : not first launch")
                    setupViewModel.updateAppTotalLaunch(appStatsPref.appTotalLaunch)
                    // A session is initialized only on a normal launch after completed setup.
                    sessionViewModel.initializeSession()
                    setContent(content = themedHomeNavGraph)
                }

                // If this is neither a normal nor a first launch, and setup has completed
                launchMode != LaunchMode.FIRST_LAUNCH && setupPref.setupHasCompleted -> {
                    when (launchMode) {
                        LaunchMode.UPGRADE_LAUNCH -> {
                            Logga.i("SplashActivity : update launch")

                            // On upgrade, the launch count goes up by one and
                            // appInstalledDay stores whole days since the epoch. For
                            // example, 1,700,000,000,000 ms becomes 19675 days because toDays
                            // truncates.
                            setupViewModel.updateAppStats(
                                AppStatsPreferences(
                                    appInstalledDay = TimeUnit.MILLISECONDS.toDays(
                                        System.currentTimeMillis(),
                                    ),
                                    appTotalLaunch = appStatsPref.appTotalLaunch + 1,
                                ),
                            )

                            setContent(content = themedUpgradeSetupNavGraph)
                        }
                        else -> {}
                    }
                }

                // If this is the first launch or setup has not completed
                else -> {
                    Logga.i("SplashActivity : first launch, setupHasCompleted: ${setupPref.setupHasCompleted}")

                    // A first launch or unfinished setup resets the launch count to 1 and records
                    // the current day.
                    setupViewModel.updateAppStats(
                        AppStatsPreferences(
                            appInstalledDay = TimeUnit.MILLISECONDS.toDays(
                                System.currentTimeMillis(),
                            ),
                            appTotalLaunch = 1,
                        ),
                    )

                    setContent(content = themedSetupNavGraph)
                }
            }
        }
    }
}
