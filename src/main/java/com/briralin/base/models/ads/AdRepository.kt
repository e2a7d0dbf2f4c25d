/*
 * Reads and writes ad display statistics through the injected DataStoreManager, exposing them as a
 * Flow. The two counter updaters each write one preference key; updateStats passes a whole
 * GoogleAdStatsPreferences. All writes suspend, so callers need a coroutine.
 */
package com.briralin.base.models.ads

import com.briralin.base.utilities.DataStoreManager
import com.briralin.base.utilities.DataStoreManager.GoogleAdStatsPreferences

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class AdRepository @Inject constructor(private val dataStoreManager: DataStoreManager) {

    val googleAdStatsFlow: Flow<GoogleAdStatsPreferences>
        get() = dataStoreManager.googleAdStatsPreferencesFlow

    suspend fun updateAttemptedAdShown(newCount: Int) {
        dataStoreManager.updatePrefValue(
            newCount,
            DataStoreManager.JptPreferencesKeyTypes.AD_ATTEMPTED_SHOW_COUNT
        )
    }

    suspend fun updateMinutesLastShown() {
        // toMinutes truncates to whole minutes since the Unix epoch, so 119,999 ms gives 1.
        val minutesNow = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis())
        dataStoreManager.updatePrefValue(
            minutesNow,
            DataStoreManager.JptPreferencesKeyTypes.AD_MINUTES_LAST_SHOWN
        )
    }

    suspend fun updateStats(adPref: GoogleAdStatsPreferences) {
        dataStoreManager.updatePreferences(adPref)
    }
}
