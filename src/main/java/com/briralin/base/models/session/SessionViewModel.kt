/*
 * A Hilt view model that exposes session state from SessionManager and drives login through
 * UserRepository. Login runs on the IO dispatcher, collects the repository flow, and publishes
 * each emitted result, or a caught error, into Compose state for the UI to observe. Navigation
 * helpers send the user to the login route with a route to return to, which defaults to home.
 */
package com.briralin.base.models.session

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briralin.base.data.source.remote.util.ApiResult
import com.briralin.base.models.user.UserRepository
import com.briralin.base.network.vo.post.UserLoginOauthPost
import com.briralin.base.utilities.Logga
import com.briralin.ui.navigation.JptDestinations
import com.briralin.ui.navigation.JptNavigationActions

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

@HiltViewModel
class SessionViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val userRepository: UserRepository
): ViewModel() {

    /**
     * Stays null until the first login attempt. Afterwards it holds the latest emission. Only
     * loginUser writes it.
     */
    var loginResponse by mutableStateOf<ApiResult<Any?>?>(null)
        private set

    fun isLoggedIn(): Boolean = sessionManager.isLoggedIn()

    fun userId(): Int? = sessionManager.getUserId()

    fun userName(): String? = sessionManager.getUsername()

    fun initializeSession() { viewModelScope.launch(Dispatchers.IO) { sessionManager.initialize() } }

    fun loginUser(userLoginOauthPost: UserLoginOauthPost, loginType: UserRepository.LoginType) {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository.loginUserFromServer(userLoginOauthPost, loginType)
                .catch { e ->
                    Logga.i("loginUserFromServer Error: ${e.message} --- ${e.localizedMessage}")
                    // Errors thrown upstream of collect become an ApiResult.Error, so the UI sees
                    // a failure instead of the coroutine ending silently.
                    loginResponse = ApiResult.Error("Error: ${e.localizedMessage}")
                }.collect { apiResult -> loginResponse = apiResult }
        }
    }

    // Falls back to the home route when no previous route is given
    fun redirectToLogin(navigationActions: JptNavigationActions, previousScreenRoute: String? = null) {
        // Blank strings such as "  " also count as missing and resolve to HOME_ROUTE.
        val referRouteFinal = if (previousScreenRoute.isNullOrBlank()) JptDestinations.HOME_ROUTE else previousScreenRoute
        navigationActions.navigateLogin(previousScreenRoute = referRouteFinal)
    }

    fun setAsAccountPage(navigationActions: JptNavigationActions, previousScreenRoute: String?) {
        // Only logged-out users are redirected. A logged-in user stays on the current page.
        if (!sessionManager.isLoggedIn()) {
            Logga.i("User not logged in, redirecting to login page...")
            redirectToLogin(navigationActions, previousScreenRoute)
        }
    }

    fun logout(redirect: Boolean = false, navigationActions: JptNavigationActions? = null) {
        Logga.i("Logging out user")
        viewModelScope.launch(Dispatchers.IO) { sessionManager.logout() }
        // The logout coroutine is not awaited, so navigation can start before the session is
        // cleared. No previous route is passed here, so login returns to home. A null
        // navigationActions skips the redirect.
        if (redirect) navigationActions?.let { redirectToLogin(it)}
    }

}
