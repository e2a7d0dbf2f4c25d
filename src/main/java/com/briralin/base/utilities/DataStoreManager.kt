/*
 * Reads and writes setup state, usage counters, ad counters and the login session in one
 * Preferences DataStore. Each group is a mutable data class whose mapPref copies its keys out of a
 * Preferences snapshot, falling back to defaults when a key is absent. Reads come either as
 * long-lived flows that re-map every new snapshot or as one-off suspend reads chosen by a
 * JptPreferencesTypes value. Writes go through edit, either one key at a time selected by
 * JptPreferencesKeyTypes or a whole group at once from a data class instance. All key definitions
 * sit in the private PreferencesKeys object, so every reader and writer shares the same names and
 * value types.
 */
package com.briralin.base.utilities

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The injected DataStore is the only shared state, and all flows and writes go through that single
 * instance.
 */
@Singleton
class DataStoreManager @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {

    /**
     * The string names identify values on disk, so renaming one leaves the value stored under the
     * old name unread, and each key's type must match the cast used for it in updatePrefValue.
     */
    private object PreferencesKeys {
        val VERSION_CODE = intPreferencesKey("saved_version_code")
        val SETUP_HAS_COMPLETED = booleanPreferencesKey("setup_has_completed")
        val APP_INSTALLED_DAY = longPreferencesKey("app_install_day")
        val APP_TOTAL_LAUNCH = intPreferencesKey("app_launch_total")
        val DAY_LAST_ASK_FOR_REVIEW = longPreferencesKey("day_last_ask_review")
        val AD_ATTEMPTED_SHOW_COUNT = intPreferencesKey("ad_shown_attepted_count")
        val AD_MINUTES_LAST_SHOWN = longPreferencesKey("Aad_minutes_last_shown")
        val IS_LOGIN = booleanPreferencesKey("jptcnislogg4")
        val USER_ID = intPreferencesKey("jptcnuid65")
        val USERNAME = stringPreferencesKey("jptcnuNME56")
        val ACCESS_TOKEN = stringPreferencesKey("jptacodle34")
        val REFRESH_TOKEN = stringPreferencesKey("jptrfodle34")
    }

    /**
     * Selects which group fetchInitialPreferences builds, and the caller's T must be that group's
     * class.
     */
    enum class JptPreferencesTypes(){
        SETUP,
        SETUP_WITH_APP_STATS,
        USER_SESSION,
        GOOGLE_ADS_STATS
    }


    /**
     * Only these keys can be written singly, so install day, login flag, user id, username and
     * refresh token change only through updatePreferences.
     */
    enum class JptPreferencesKeyTypes(){
        VERSION_CODE,
        SETUP_HAS_COMPLETED,
        ACCESS_TOKEN,
        APP_TOTAL_LAUNCH,
        DAY_LAST_ASK_FOR_REVIEW,
        AD_ATTEMPTED_SHOW_COUNT,
        AD_MINUTES_LAST_SHOWN
    }


    /**
     * Returned for SETUP_WITH_APP_STATS so one call yields both groups.
     */
    data class SetupWithAppStatsBundlePref(
        var appStatsPreferences : DataStoreManager.AppStatsPreferences,
        var setUpPreferences : DataStoreManager.SetUpPreferences,
    )

    /**
     * The nullable fields stay null when their key is absent, while isLogin falls back to false.
     */
    data class UserSessionPreferences(
        var isLogin: Boolean = false,
        var userId: Int? = null,
        var username: String? = null,
        var accessToken: String? = null,
        var refreshToken: String? = null
    ): DataStorePrefObject() {
        override fun mapPref(preferences: Preferences) {
            isLogin = (preferences[PreferencesKeys.IS_LOGIN] ?: false)
            userId = (preferences[PreferencesKeys.USER_ID])
            username = (preferences[PreferencesKeys.USERNAME])
            accessToken = (preferences[PreferencesKeys.ACCESS_TOKEN])
            refreshToken = (preferences[PreferencesKeys.REFRESH_TOKEN])
        }
    }

    /**
     * versionCode reads as -1 whenever the key is absent, so -1 marks a value never saved.
     */
    data class SetUpPreferences(
        var versionCode: Int = -1,
        var setupHasCompleted: Boolean = false
    ): DataStorePrefObject() {
        override fun mapPref(preferences: Preferences) {
            versionCode = (preferences[PreferencesKeys.VERSION_CODE] ?: -1)
            setupHasCompleted = (preferences[PreferencesKeys.SETUP_HAS_COMPLETED] ?: false)
        }
    }

    /**
     * Every field reads as 0 when its key has never been written.
     */
    data class AppStatsPreferences(
        var appInstalledDay: Long = 0,
        var appTotalLaunch : Int = 0,
        var dayLastAskForReview : Long = 0
    ) : DataStorePrefObject() {
        override fun mapPref(preferences: Preferences) {
            appInstalledDay = (preferences[PreferencesKeys.APP_INSTALLED_DAY] ?: 0)
            appTotalLaunch = (preferences[PreferencesKeys.APP_TOTAL_LAUNCH] ?: 0)
            dayLastAskForReview = (preferences[PreferencesKeys.DAY_LAST_ASK_FOR_REVIEW] ?: 0)
        }
    }

    /**
     * Both counters read as 0 until first written.
     */
    data class GoogleAdStatsPreferences(
        var attemptedShownCount: Int = 0,
        var minutesLastShown: Long = 0,
    ) : DataStorePrefObject() {
        override fun mapPref(preferences: Preferences) {
            minutesLastShown = (preferences[PreferencesKeys.AD_MINUTES_LAST_SHOWN] ?: 0)
            attemptedShownCount = (preferences[PreferencesKeys.AD_ATTEMPTED_SHOW_COUNT] ?: 0)
        }
    }


    /**
     * mapPref overwrites the receiver's fields in place from a snapshot, which is why every
     * group's fields are var.
     */
    abstract class DataStorePrefObject {
        abstract fun mapPref(preferences: Preferences)
    }


    // Flow for preferences with error handling
    val userSessionPreferencesFlow: Flow<UserSessionPreferences> = dataStore.data
        .catch { exception ->
            Logga.e("Error reading preferences. ${exception.message}")
            // On a read failure this emits one empty snapshot, so collectors get a defaults-only
            // object (isLogin false, userId null) and the flow then completes instead of throwing.
            emit(emptyPreferences())
        }.map { preferences ->
            val dataSession = UserSessionPreferences()
            // A new object is built for each emission, so a value a collector already holds is
            // never mutated by later snapshots.
            dataSession.mapPref(preferences)
            dataSession
        }

    val appStatsPreferencesFlow: Flow<AppStatsPreferences> = dataStore.data
        .catch { exception ->
            Logga.e("Error reading preferences. ${exception.message}")
            emit(emptyPreferences())
        }.map { preferences ->
            val dataStats = AppStatsPreferences()
            dataStats.mapPref(preferences)
            dataStats
        }

    val googleAdStatsPreferencesFlow: Flow<GoogleAdStatsPreferences> = dataStore.data
        .catch { exception ->
            Logga.e("Error reading preferences. ${exception.message}")
            emit(emptyPreferences())
        }.map { preferences ->
            val dataStats = GoogleAdStatsPreferences()
            dataStats.mapPref(preferences)
            dataStats
        }

    /**
     * The result is cast to the caller's T without a check, so asking for the wrong T compiles but
     * throws ClassCastException where the value is used. Each branch takes the current snapshot
     * with first(), and unlike the flows there is no catch, so a read error reaches the caller.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> fetchInitialPreferences(type: JptPreferencesTypes): T {
        return when(type){
            JptPreferencesTypes.GOOGLE_ADS_STATS -> {
                GoogleAdStatsPreferences().apply {
                    mapPref(dataStore.data.first().toPreferences())
                }
            }
            JptPreferencesTypes.SETUP -> {
                SetUpPreferences().apply {
                    mapPref(dataStore.data.first().toPreferences())
                }
            }
            JptPreferencesTypes.USER_SESSION -> {
                UserSessionPreferences().apply {
                    mapPref(dataStore.data.first().toPreferences())
                }
            }
            // Each half calls first() separately, so the two groups come from two separate reads
            // of the store.
            JptPreferencesTypes.SETUP_WITH_APP_STATS ->{
                SetupWithAppStatsBundlePref(
                    appStatsPreferences = AppStatsPreferences().apply {
                        mapPref(dataStore.data.first().toPreferences())
                    },
                    setUpPreferences = SetUpPreferences().apply {
                        mapPref(dataStore.data.first().toPreferences())
                    }
                )
            }
        } as T
    }

    /**
     * Update specific preference fields
     */
    suspend fun <T> updatePrefValue(value : T, type: JptPreferencesKeyTypes) {
        // edit runs the block as one transaction and suspends until it is written. A value of the
        // wrong runtime type, such as an Int 5 for DAY_LAST_ASK_FOR_REVIEW, throws
        // ClassCastException and nothing is committed.
        dataStore.edit { preferences ->
            when(type){
                JptPreferencesKeyTypes.VERSION_CODE -> {
                    preferences[PreferencesKeys.VERSION_CODE] = value as Int
                }
                JptPreferencesKeyTypes.SETUP_HAS_COMPLETED -> {
                    preferences[PreferencesKeys.SETUP_HAS_COMPLETED] = value as Boolean
                }
                JptPreferencesKeyTypes.ACCESS_TOKEN -> {
                    preferences[PreferencesKeys.ACCESS_TOKEN] = value as String
                }
                JptPreferencesKeyTypes.APP_TOTAL_LAUNCH -> {
                    preferences[PreferencesKeys.APP_TOTAL_LAUNCH] = value as Int
                }
                JptPreferencesKeyTypes.DAY_LAST_ASK_FOR_REVIEW -> {
                    preferences[PreferencesKeys.DAY_LAST_ASK_FOR_REVIEW] = value as Long
                }
                JptPreferencesKeyTypes.AD_ATTEMPTED_SHOW_COUNT -> {
                    preferences[PreferencesKeys.AD_ATTEMPTED_SHOW_COUNT] = value as Int
                }
                JptPreferencesKeyTypes.AD_MINUTES_LAST_SHOWN -> {
                    preferences[PreferencesKeys.AD_MINUTES_LAST_SHOWN] = value as Long
                }
            }
        }
    }

    /**
     * Writes every key of the matched group in one edit, and a value of any type not matched below
     * changes nothing.
     */
    suspend fun <T> updatePreferences(pref: T) {
        Logga.i("Updating preferences...")
        dataStore.edit { preferences ->
            when(pref){
                is UserSessionPreferences -> {
                    preferences[PreferencesKeys.IS_LOGIN] = pref.isLogin
                    // Nulls are stored as 0 or as empty strings, so after a save a null userId
                    // reads back as 0 and null strings read back as empty strings, not null.
                    preferences[PreferencesKeys.USER_ID] = pref.userId?:0
                    preferences[PreferencesKeys.USERNAME] = pref.username?:""
                    preferences[PreferencesKeys.ACCESS_TOKEN] = pref.accessToken?:""
                    preferences[PreferencesKeys.REFRESH_TOKEN] = pref.refreshToken?:""
                }
                is AppStatsPreferences -> {
                    // This is the only place APP_INSTALLED_DAY is written.
                    preferences[PreferencesKeys.APP_TOTAL_LAUNCH] = pref.appTotalLaunch
                    preferences[PreferencesKeys.APP_INSTALLED_DAY] = pref.appInstalledDay
                    preferences[PreferencesKeys.DAY_LAST_ASK_FOR_REVIEW] = pref.dayLastAskForReview
                }
                is GoogleAdStatsPreferences -> {
                    // Both ad counters are written together, so one edit keeps the count and the
                    // last-shown value in step.
                    preferences[PreferencesKeys.AD_ATTEMPTED_SHOW_COUNT] = pref.attemptedShownCount
                    preferences[PreferencesKeys.AD_MINUTES_LAST_SHOWN] = pref.minutesLastShown
                }
            }
        }
    }
}
