/*
 * Keeps the current user's session both in memory and in DataStore-backed preferences. initialize
 * is meant to run first: it loads the stored session and seeds the cached copy and the
 * Compose-observable login flag from it. Login, token updates and logout write to DataStore and
 * also update the cache. getRefreshToken reads straight from DataStore's flow, while the other
 * getters read the cache, so they return null until initialize or createLoginSession has run.
 */
package com.briralin.base.models.session

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.briralin.base.utilities.DataStoreManager
import com.briralin.base.utilities.Logga
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Centralized management for user sessions.
 */
@Singleton
class SessionManager @Inject constructor(
    private val dataStoreManager: DataStoreManager
) {

    /**
     * Cached copy of the stored session; it is null before initialization and after logout, which
     * makes getUserId and getUsername return null.
     */
    private var userSessionPreferences: DataStoreManager.UserSessionPreferences? = null
    /**
     * Backed by Compose state, so composables that read isLoggedIn recompose when login or logout
     * changes it.
     */
    private var userIsLoggedIn by mutableStateOf(false)

    suspend fun initialize() {
        // Fetch preferences
        userSessionPreferences = dataStoreManager.fetchInitialPreferences(
            type = DataStoreManager.JptPreferencesTypes.USER_SESSION
        )
        userIsLoggedIn = userSessionPreferences!!.isLogin
        Logga.i(message = "User is logged in: $userIsLoggedIn")
        Logga.i(message = "User Pref Initial: userId: ${userSessionPreferences?.userId} -- username: ${userSessionPreferences?.username}")
    }

    suspend fun createLoginSession(
        userPref: DataStoreManager.UserSessionPreferences,
    ) {
        // Save to DataStore Preferences
        dataStoreManager.updatePreferences(
            userPref
        )
        // The cache and flag change only after the DataStore write returns, so if
        // updatePreferences throws, the in-memory session stays as it was.
        userSessionPreferences = userPref
        userIsLoggedIn = true
        Logga.i(message = "Login session created with user info (user_id: {${userPref.userId}} )")
    }

    fun getRefreshToken(): Flow<String> {
        // Emits again on each DataStore change; a missing refresh token maps to an empty string.
        return dataStoreManager.userSessionPreferencesFlow.map { it.refreshToken ?: "" }
    }

    suspend fun setAccessToken(accessToken: String) {
        // Patches the cache only when a session is loaded; the DataStore write below happens
        // either way.
        userSessionPreferences?.accessToken = accessToken
        dataStoreManager.updatePrefValue(
            value = accessToken,
            type = DataStoreManager.JptPreferencesKeyTypes.ACCESS_TOKEN
        )
        Logga.i(
            message = "Set new user accessToken for userId: ${getUserId()}"
        )
    }

    fun getNewAccessToken(user_id: Int, refreshToken: String): String {
        TODO("implement :getNewAccessToken")
    }

    fun getUserDetails(): DataStoreManager.UserSessionPreferences? {
        return userSessionPreferences
    }

    fun getUserId(): Int? {
        return userSessionPreferences?.userId
    }

    fun getUsername(): String? {
        return userSessionPreferences?.username
    }

    fun isLoggedIn(): Boolean {
        return userIsLoggedIn
    }

    suspend fun logout(redirect: Boolean = true) {
        // In-memory state is cleared before the write, so a failure below is only logged and
        // isLoggedIn still reports false.
        userIsLoggedIn = false
        userSessionPreferences = null
        try {
            // A default-constructed UserSessionPreferences is passed to updatePreferences in place
            // of the logged-in one.
            val preferences = DataStoreManager.UserSessionPreferences()
            dataStoreManager.updatePreferences(preferences)
        } catch (e: Exception) {
            Logga.e(message = "Error updating preferences: ${e.localizedMessage}")
        }
    }
}
