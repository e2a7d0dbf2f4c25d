/*
 * Checks first-launch setup, and its skipping on later launches, through MainActivity's log lines
 * as captured by ShadowLog. One test launches three times in a row and expects setup to run once
 * and the launch count to be stored. The other plants an older install's preferences directly in
 * the app's DataStore file and expects setup to run again.
 */
package com.briralin

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // MainActivity and SetUpScreen report each launch and setup step through Logga.
    private fun setupLogged(message: String) = ShadowLog.getLogs().any { it.msg.startsWith(message) }

    @Test
    fun firstLaunchRunsSetupThenLaterLaunchGoesStraightHome() {
        compose.launchMain().use {
            compose.waitForText("English")
            compose.waitForText("Patois")
            assertTrue(setupLogged("Setup completed Successfully!"))
        }
        // Cleared so the next check sees only the second launch's lines.
        ShadowLog.clear()
        compose.launchMain().use {
            compose.waitForText("English")
            assertFalse(setupLogged("Starting Setup"))
        }
        // MainActivity logs the stored launch count as it starts.
        compose.launchMain().use {
            compose.waitForText("English")
            // On the third launch the logged count is 2, from the two launches before it.
            assertTrue(setupLogged("App Stats: [Total app launches: 2]"))
        }
    }

    @Test
    fun olderSavedVersionRunsSetupAgain() {
        // What an older install left behind: version code 12, setup done, 4 launches.
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A scope with its own Job lets the test cancel this DataStore once the values are
        // written; DataStore allows only one active instance per file, and the app opens the same
        // file next.
        val scope = CoroutineScope(Job())
        runBlocking {
            // The file name and the keys must match what the app reads, or the planted values go
            // unseen.
            PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("jpt_preferences") }.edit {
                it[intPreferencesKey("saved_version_code")] = 12
                it[booleanPreferencesKey("setup_has_completed")] = true
                it[intPreferencesKey("app_launch_total")] = 4
            }
        }
        scope.cancel()
        compose.launchMain().use {
            compose.waitForText("Write English text here")
            assertTrue(setupLogged("SplashActivity : update launch"))
            assertTrue(setupLogged("Setup completed Successfully!"))
        }
    }
}
