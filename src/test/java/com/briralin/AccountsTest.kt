/*
 * Drives the app's account screens end to end under Robolectric against a local AccountServer that
 * each test starts before it and stops after it. The tests sign up and read server-side field
 * errors, log out and back in, check that a session survives a relaunch, and check that logged-out
 * taps on favourites route to login. Most fields are found by their placeholder text, while a few
 * steps pick text inputs by their position in screen order.
 */
package com.briralin

import accountserver.AccountServer
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.briralin.base.config.AppConfig
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The qualifiers fix a phone-sized screen, so every run lays out the drawer, forms and buttons the
 * tests tap in the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountsTest {
    /**
     * An empty compose rule hosts no content of its own; each test launches MainActivity and the
     * rule then finds nodes in that activity's composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit 4 builds a new instance for every test method, so each test gets its own server
     * object.
     */
    private val server = AccountServer()

    @Before
    fun startServer() {
        server.start()
        // Must run before the app is launched, so that its account requests go to this server
        // rather than the configured address.
        AppConfig.API_BASE_URL = server.baseUrl
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Finds the one editable node whose text matches the given placeholder or label and types into
     * it; onNode fails if none or several match.
     */
    private fun type(field: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(field)).performTextInput(text)

    /**
     * True when no node shows the text, checked once without waiting.
     */
    private fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    /** From Home: drawer Log In -> Sign Up -> Signup with Email, then fills the form (not sent). */
    private fun fillSignUp(name: String, confirmPassword: String = "secret1") {
        compose.openFromDrawer("Log In")
        compose.waitForText("Log in with")
        compose.onNodeWithText("Sign Up").performClick()
        compose.waitForText("Signup with Email")
        compose.onNodeWithText("Signup with Email").performClick()
        // Waiting for the form first keeps performTextInput from failing on a node that is not yet
        // composed.
        compose.waitForText("Enter username")
        type("Enter username", name)
        type("Enter email", "$name@example.com")
        type("Enter password", "secret1")
        type("Confirm password", confirmPassword)
    }

    @Test
    fun signUpShowsServerFieldErrorsThenLogOutAndLogInWithWrongAndRightPassword() {
        compose.launchHome().use {
            // Password and confirmation differ (secret1 against secret2), so the server rejects
            // the signup with a field error.
            fillSignUp("patty", confirmPassword = "secret2")
            compose.onNodeWithText("SignUp").performClick()
            // The server's field error shows under its field, and then not the general message.
            compose.waitForText("The passwords do not match.")
            assertTrue(gone("The given data was invalid."))
            // Index 3 is the fourth text input in screen order, the confirm-password field after
            // username, email and password.
            compose.onAllNodes(hasSetTextAction())[3].performTextClearance()
            compose.onAllNodes(hasSetTextAction())[3].performTextInput("secret1")
            compose.onNodeWithText("SignUp").performClick()
            compose.waitForText("Welcome, patty")

            // Log Out asks for confirmation; OK ends the session and the app returns to the login
            // choice screen.
            compose.openFromDrawer("Log Out")
            compose.waitForText("Are you sure you want to Log Out")
            compose.onNodeWithText("OK").performClick()
            compose.waitForText("Log in with")
            assertTrue(gone("Welcome, patty"))
            assertTrue(gone("Log Out"))

            // Choosing Email opens the username-or-email form, which is used for both the wrong
            // and the right password.
            compose.onNodeWithText("Email").performClick()
            type("Enter username or email", "patty@example.com")
            type("Enter password", "wrong-one")
            compose.onNode(hasText("Log In") and hasClickAction()).performClick()
            compose.waitForText("Incorrect email/username or password")
            // Index 1 is the password input, which follows the username-or-email field.
            compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("secret1")
            compose.onNode(hasText("Log In") and hasClickAction()).performClick()
            compose.waitForText("Welcome, patty")
            compose.onNodeWithText("Log Out").assertExists()
        }
    }

    /**
     * The first launch signs up and saves a favourite; the second launch, in the same JVM, must
     * find both through the stored session.
     */
    @Test
    fun sessionIsRestoredOnRelaunchAndSavedFavouriteIsListedThenDeleted() {
        compose.launchHome().use {
            fillSignUp("patty")
            compose.onNodeWithText("SignUp").performClick()
            compose.waitForText("Welcome, patty")
            compose.translate("the child eat food", "Di pickney nyam bickle")
            compose.waitForDescription("Favourite")
            compose.onNodeWithContentDescription("Favourite").performClick()
            compose.waitForIdle()
        }
        // The app object outlives a relaunch here, so wait until MainActivity has re-read the
        // session from DataStore before looking at the screen.
        ShadowLog.clear()
        compose.launchHome().use {
            // The log line is how the test knows the stored session has been read, and the
            // 20-second limit bounds the wait.
            compose.waitUntil(20_000) { ShadowLog.getLogs().any { it.msg.startsWith("User is logged in: true") } }
            compose.waitForText("Welcome, patty")
            compose.onNodeWithContentDescription("Favourites").performClick()
            compose.waitForText("Di pickney nyam bickle")
            compose.onNodeWithContentDescription("Delete all").performClick()
            compose.waitForText("Delete Favourites?")
            compose.onNodeWithText("OK").performClick()
            compose.waitUntil(20_000) { gone("Di pickney nyam bickle") }
        }
    }

    /**
     * A logged-out user who taps Favourites or the heart lands on login, and a login attempt with
     * the server stopped shows the app's general error.
     */
    @Test
    fun loggedOutFavouritesAndHeartOpenLoginWhereAnUnreachableServerShowsAProblem() {
        compose.launchHome().use {
            compose.onNodeWithContentDescription("Favourites").performClick()
            compose.waitForText("Log in with")
            compose.openFromDrawer("Translator")
            compose.waitForText("Write English text here")
            compose.translate("the child eat food", "Di pickney nyam bickle")
            compose.waitForDescription("Favourite")
            compose.onNodeWithContentDescription("Favourite").performClick()
            compose.waitForText("Log in with")

            // Stopping the server mid-test makes the next login request fail to connect.
            server.stop()
            compose.onNodeWithText("Email").performClick()
            type("Enter username or email", "patty")
            type("Enter password", "secret1")
            compose.onNode(hasText("Log In") and hasClickAction()).performClick()
            compose.waitForText("A Problem as occurred, please try again")
        }
    }
}
