/*
 * Shows a sign-up form inside a Scaffold and decides what to draw from the status of the session
 * view model's login response. The four text values are held at the screen level with
 * rememberSaveable and passed down as MutableState to SignUpTextFields. Because of this, typed
 * input is kept when the loading branch briefly replaces the form, and it also survives
 * configuration changes. Pressing the button builds a UserLoginOauthPost from those states and
 * calls loginUser with the SIGNUP login type. The resulting loginResponse then drives the next
 * composition: a loading screen, a general or per-field error, or navigation home. Two previews
 * render the screen in light and dark mode.
 */
package com.briralin.ui.screens.login

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.briralin.R
import com.briralin.base.data.source.remote.util.ApiStatus
import com.briralin.base.data.source.remote.vo.gson.ApiErrorGson
import com.briralin.base.data.source.remote.vo.gson.ApiResponseGson
import com.briralin.base.models.session.SessionViewModel
import com.briralin.base.models.user.UserRepository
import com.briralin.base.network.vo.gson.user.UserGson
import com.briralin.base.network.vo.post.UserLoginOauthPost
import com.briralin.base.utilities.Logga
import com.briralin.ui.common.TextFieldValidation
import com.briralin.ui.navigation.JptNavigationActions
import com.briralin.ui.navigation.TopAppBarWithoutDrawer
import com.briralin.ui.theme.BriraLinTheme
import com.briralin.ui.theme.gray100
import com.briralin.ui.theme.gray400
import com.briralin.ui.theme.green400

// ===============
// Sign Up
// ===============
@Composable
fun SignUpEmailScreen(
    onBack: () -> Unit,
    sessionViewModel: SessionViewModel = hiltViewModel(),
    navActions: JptNavigationActions,
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {
    // The view model defaults to a Hilt-provided SessionViewModel, so callers usually pass only
    // onBack and navActions; the top bar gets an empty lambda as its third argument.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { TopAppBarWithoutDrawer(title = R.string.nav_signup, onBack = onBack, {}) },
        content = { innerPadding ->

            // variables for storing state of the text message
            val usernameState =
                rememberSaveable { mutableStateOf("") }
            val emailState =
                rememberSaveable { mutableStateOf("") }
            val passwordState =
                rememberSaveable { mutableStateOf("") }
            val confirmPasswordState =
                rememberSaveable { mutableStateOf("") }

            // box with main content
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(dimensionResource(R.dimen.horizontal_margin))
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Fixed top gap, drawn in every branch, including while loading or after success.
                Spacer(Modifier.height(30.dp))

                // check status of sign up
                when (sessionViewModel.loginResponse?.status) {
                    //are we waiting for a response? progress bar
                    ApiStatus.LOADING -> {
                        // The form is not composed here, but the text states are created above the
                        // when, so the typed values return with the form when the status changes.
                        LoadingScreen()
                    }
                    // are there any errors?
                    ApiStatus.ERROR -> {
                        // This runs on every recomposition of this branch, so the same error can
                        // be logged more than once.
                        Logga.e("Login Error:  ${sessionViewModel.loginResponse?.message}")
                        // A fixed message with no errorFields, so SignUpTextFields shows it as the
                        // banner above the fields.
                        SignUpTextFields(
                            usernameState = usernameState,
                            emailState = emailState,
                            passwordState = passwordState,
                            confirmPasswordState = confirmPasswordState,
                            sessionViewModel = sessionViewModel,
                            navActions = navActions,
                            errorMsg = " A Problem as occurred, please try again"
                        )
                    }
                    // are there any form errors
                    ApiStatus.ERROR_WITH_RESULT -> {
                        // Reads the structured error from the response data to get both a
                        // top-level message and any per-field messages.
                        val apiError =
                            ((sessionViewModel.loginResponse?.data) as ApiResponseGson<UserGson>).apiErrorGson
                        // When apiError or its fields are absent this is null, and every field
                        // then receives an empty error value.
                        val fields: ApiErrorGson.ErrorFields? = apiError?.errorFields
                        // Passing both the message and the fields means the banner appears only
                        // when every field error is blank; otherwise the server's messages are
                        // shown against their fields.
                        SignUpTextFields(
                            usernameState = usernameState,
                            emailState = emailState,
                            passwordState = passwordState,
                            confirmPasswordState = confirmPasswordState,
                            sessionViewModel = sessionViewModel,
                            navActions = navActions,
                            errorMsg = apiError?.message,
                            errorFields = fields
                        )
                    }
                    // has it been a success
                    ApiStatus.SUCCESS -> {
                        // go to the home screen, once, not on each recomposition
                        LaunchedEffect(key1 = true) { navActions.navigateHome() }
                    }
                    // this is if no messages have been set
                    null -> {
                        // No response yet (before the first submit): the plain form, with no
                        // banner and no field errors.
                        SignUpTextFields(
                            usernameState = usernameState,
                            emailState = emailState,
                            passwordState = passwordState,
                            confirmPasswordState = confirmPasswordState,
                            sessionViewModel = sessionViewModel,
                            navActions = navActions,
                        )
                    }
                    else -> {}
                }

            }
        }
    )
}

/**
 * Draws the optional error banner, four input fields, the submit button and a link to login. It
 * holds no state of its own: it reads and writes the MutableState values owned by
 * SignUpEmailScreen. Submitting goes through sessionViewModel.loginUser, whose response the caller
 * observes to choose the next branch.
 */
@Composable
fun SignUpTextFields(
    usernameState: MutableState<String>,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    confirmPasswordState: MutableState<String>,
    sessionViewModel: SessionViewModel,
    errorMsg: String? = null,
    errorFields: ApiErrorGson.ErrorFields? = null,
    navActions: JptNavigationActions
) {

    // submit the sign up form
    val onSignUp = {
        Logga.i("email: $emailState")
        val userObj = UserLoginOauthPost(
            username = usernameState.value,
            email = emailState.value,
            password = passwordState.value,
            confirm_password = confirmPasswordState.value,
        )
        sessionViewModel.loginUser(
            userLoginOauthPost = userObj,
            loginType = UserRepository.LoginType.SIGNUP
        )
    }

    // variables to style the text boxes
    val textFont = TextStyle(
        fontSize = 17.sp,
        color = if (isSystemInDarkTheme()) Color.White else Color.Black
    )
    // Used only for the field labels; in the dark theme it is gray400, otherwise light gray.
    val placeholderColor = if (isSystemInDarkTheme()) gray400 else Color.LightGray
    // A transparent background lets the fields sit on the screen's own background, and the cursor
    // takes the same white or black as the typed text.
    val textBoxColor = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        cursorColor = textFont.color,
    )

    // show any error message
    if (
        !errorMsg.isNullOrBlank()
        && errorFields?.username.isNullOrBlank()
        && errorFields?.email.isNullOrBlank()
        && errorFields?.password.isNullOrBlank()
        && errorFields?.confirmPassword.isNullOrBlank()
    ) {
        // For example, errorMsg "Email taken" with errorFields.email "Email taken" hides the
        // banner, while errorMsg "Server busy" with every field null shows it here.
        Text(
            text = errorMsg,
            color = MaterialTheme.colors.error,
            fontSize = 15.sp,
        )
        // This gap exists only when the banner is shown, so the fields move down by 30.dp when
        // there is a general error.
        Spacer(Modifier.height(30.dp))
    }

    // enter user name
    TextFieldValidation(
        value = usernameState.value,
        onValueChange = { usernameState.value = it },
        modifier = Modifier.widthIn(min = 300.dp, max = 500.dp),
        textStyle = textFont,
        label = {
            Text(
                text = stringResource(R.string.enter_username),
                fontSize = 17.sp,
                color = placeholderColor
            )
        },
        errorValue = errorFields?.username ?: "",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email
        ),
        colors = textBoxColor
    )

    // Each field reads its own entry of errorFields, falling back to an empty string when the
    // entry or the whole object is missing.
    Spacer(Modifier.height(30.dp))

    // enter email
    TextFieldValidation(
        value = emailState.value,
        onValueChange = { emailState.value = it },
        modifier = Modifier.widthIn(min = 300.dp, max = 500.dp),
        textStyle = textFont,
        label = {
            Text(
                text = stringResource(R.string.enter_email),
                fontSize = 17.sp,
                color = placeholderColor
            )
        },
        errorValue = errorFields?.email ?: "",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email
        ),
        colors = textBoxColor
    )

    // Same spacing between every pair of fields keeps the form evenly laid out.
    Spacer(Modifier.height(30.dp))

    // enter password
    TextFieldValidation(
        value = passwordState.value,
        onValueChange = { passwordState.value = it },
        modifier = Modifier.widthIn(min = 300.dp, max = 500.dp),
        textStyle = textFont,
        label = {
            Text(
                text = stringResource(R.string.enter_password),
                fontSize = 17.sp,
                color = placeholderColor
            )
        },
        errorValue = errorFields?.password ?: "",
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        colors = textBoxColor
    )

    // The two password fields mask their display with PasswordVisualTransformation; the stored
    // state and the value sent in onSignUp remain the raw text.
    Spacer(Modifier.height(30.dp))

    // enter confirm password
    TextFieldValidation(
        value = confirmPasswordState.value,
        onValueChange = { confirmPasswordState.value = it },
        modifier = Modifier.widthIn(min = 300.dp, max = 500.dp),
        textStyle = textFont,
        label = {
            Text(
                text = stringResource(R.string.confirm_password),
                fontSize = 17.sp,
                color = placeholderColor
            )
        },
        errorValue = errorFields?.confirmPassword ?: "",
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        colors = textBoxColor
    )

    // A larger gap separates the inputs from the submit button.
    Spacer(Modifier.height(50.dp))

    // sign up button
    Button(
        colors = ButtonDefaults.buttonColors(
            backgroundColor = green400,
            contentColor = Color.White
        ),
        onClick = onSignUp,
        contentPadding = PaddingValues(vertical = 15.dp),
        modifier = Modifier.widthIn(min = 200.dp, max = 400.dp),
        content = { Text(text = "SignUp") }
    )

    // Gap between the submit button and the login prompt below it.
    Spacer(Modifier.height(40.dp))

    // goto login
    Text(
        text = stringResource(R.string.already_have_an_account_yet),
        color = gray100,
        style = MaterialTheme.typography.h6,
    )

    // Only navigates; it neither submits the form nor changes the view model's loginResponse.
    TextButton(
        content = { Text(text = "LOGIN") },
        onClick = { navActions.navigateLogin() }
    )
}

/**
 * Light-mode preview on the named Pixel 2 device profile.
 */
@Preview(
    name = "Pixel 2 API 30 - Light Mode",
    device = "id:pixel_2_api_30",
    uiMode = UI_MODE_NIGHT_NO
)
/**
 * Preview entry point; it passes only the required arguments, so the view model and scaffold state
 * come from the screen's defaults.
 */
@Composable
fun PreviewSignUpEmailScreen() {
    // Wraps in the app theme so MaterialTheme colors and typography resolve as in the app.
    BriraLinTheme {
        // A fresh nav controller is enough here, since navigation runs only from clicks or a
        // SUCCESS status.
        SignUpEmailScreen(
            onBack = {},
            navActions = JptNavigationActions(rememberNavController())
        )
    }
}

/**
 * Dark-mode preview; isSystemInDarkTheme switches the text to white and the labels to gray400.
 */
@Preview(
    name = "Pixel 2 API 30 - Dark Mode",
    device = "id:pixel_2_api_30",
    uiMode = UI_MODE_NIGHT_YES
)
/**
 * Same setup as the light preview, differing only in uiMode.
 */
@Composable
fun PreviewSignUpEmailScreenDark() {
    // The same theme wrapper, so the dark palette from BriraLinTheme applies.
    BriraLinTheme {
        // Builds the screen exactly as the light preview does, so any difference between the two
        // comes from the theme alone.
        SignUpEmailScreen(
            onBack = {},
            navActions = JptNavigationActions(rememberNavController())
        )
    }
}
