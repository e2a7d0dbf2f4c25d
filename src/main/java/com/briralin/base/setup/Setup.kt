/*
 * Works out how the app is being launched by comparing a saved version code with the current
 * build's code of 13, and starts setup by passing a progress flow on to the database creator.
 * SetupViewModel calls both methods here. getStartUpLaunchMode writes the new version code back
 * through the view model it is given, so the caller must read the saved code before calling it.
 */
package com.briralin.base.setup

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.briralin.base.data.source.local.DatabaseCreator
import com.briralin.base.utilities.Logga
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class Setup @Inject constructor(
    @ApplicationContext private val context: Context,
    private val databaseCreator: DatabaseCreator
) {

    enum class LaunchMode {
        FIRST_LAUNCH,
        UPGRADE_LAUNCH,
        NORMAL_LAUNCH
    }

    /**
     * The order of checks matters. -1 is also below 13, so it is tested before the upgrade case:
     * -1 gives FIRST_LAUNCH, 12 gives UPGRADE_LAUNCH, and both 13 and any code above it give
     * NORMAL_LAUNCH.
     */
    fun getStartUpLaunchMode(savedVersionCode: Int, setupViewModel: SetupViewModel): LaunchMode {
        var launchMode: LaunchMode = LaunchMode.NORMAL_LAUNCH;
        if (13 == savedVersionCode) launchMode = LaunchMode.NORMAL_LAUNCH
        else if (savedVersionCode == -1) launchMode = LaunchMode.FIRST_LAUNCH
        else if (13 > savedVersionCode) launchMode = LaunchMode.UPGRADE_LAUNCH

        // Saves 13 whatever the mode, so the next start of the same build reads NORMAL_LAUNCH. The
        // write is launched in the view model's scope and is not awaited before this method
        // returns.
        setupViewModel.updateVersionCode(13)
        return launchMode
    }

    suspend fun initializeApp(setupProgressFlow: MutableStateFlow<SetupProgress>) {
        // Posts 15% before handing the same flow to the database creator, which can post later
        // progress to it.
        setupProgressFlow.value = SetupProgress(0.15f, "Starting Setup...")
        Logga.i("Starting Setup...")

        Logga.i("Starting database creator...")
        databaseCreator.initialize(setupProgressFlow)
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "Jamaican Patwah Translator Noti"
            val channelID = "jpt_noti_chaannel"
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelID, channelName, importance).apply {
                description = "Jamaican Patwah Translator App Notification and Messages"
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                context.getSystemService(NotificationManager::class.java)!!
            notificationManager.createNotificationChannel(channel)
        }
    }

}
