/*
 * Shows the email and password login form and switches what is drawn based on the status of the
 * session model's login response. LoginEmailScreen reads model.loginResponse each time it
 * recomposes and picks one of three things: a spinner, a one-time navigation home, or the form
 * with error text. LoginTextFields draws the fields, and its button hands the current field values
 * to sessionViewModel.loginUser. The field text lives in two rememberSaveable states owned by
 * LoginEmailScreen and passed down, so typed values outlive both branch switches and configuration
 * changes.
 */
package com.briralin.ui.screens.login

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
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

/**
 * Composable for the Login email screen
 */
@Composable
fun LoginEmailScreen(
    onBack: () -> Unit,
    navActions: JptNavigationActions,
    model: SessionViewModel = hiltViewModel(),
    state: ScaffoldState = rememberScaffoldState()
) {
    // Scaffold supplies the top bar and the inner padding used below, and the back action is
    // passed straight through to the bar.
    Scaffold(
        scaffoldState = state,
        topBar = {
            TopAppBarWithoutDrawer(
                title = R.string.nav_login,
                onBack = onBack
            ) {}
        }
    ) { innerPadding ->

        val emailState = rememberSaveable { mutableStateOf("") }
        // Both states are created here rather than inside LoginTextFields, because LoginTextFields
        // is called from a different when-branch for each status and would otherwise start with
        // fresh state. For example, after an error response the form redraws still holding the
        // email and password the user typed.
        val passwordState = rememberSaveable { mutableStateOf("") }

        // The Scaffold's inner padding is applied first, then the horizontal_margin dimension on
        // every side.
        val modifier = Modifier
            .padding(innerPadding)
            .padding(dimensionResource(id = R.dimen.horizontal_margin))
            .fillMaxWidth()

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // This fixed 30 dp gap sits above whatever the chosen branch draws, including the
            // spinner.
            Spacer(modifier = Modifier.height(30.dp))

            // The status is read through a safe call, so before any login attempt loginResponse is
            // null and the null branch shows the empty form. Any status not listed here falls to
            // else and draws nothing inside the column.
            when (model.loginResponse?.status) {

                // Show the loading spinner if we are waiting for an API response.
                ApiStatus.LOADING -> {
                    LoadingScreen()
                }

                // Navigate to the next page on success
                ApiStatus.SUCCESS -> {
                    // On success no fields are drawn, and navigation runs once when this branch
                    // enters composition, not on each recomposition.
                    LaunchedEffect(key1 = true) { navActions.navigateHome() }
                }

                // Show Errors when they occur onscreen
                ApiStatus.ERROR_WITH_RESULT -> {
                    // For ERROR_WITH_RESULT, data is cast to ApiResponseGson<UserGson>. If its
                    // apiErrorGson is null, errorMsg and errorFields are both null and the form
                    // shows no message at all.
                    val error: ApiErrorGson? =
                        (model.loginResponse?.data as ApiResponseGson<UserGson>).apiErrorGson
                    // The message feeds the general banner, while errorFields feeds the per-field
                    // error text.
                    val errorMsg = error?.message
                    val errorFields = error?.errorFields

                    LoginTextFields(
                        emailState,
                        passwordState,
                        model,
                        errorMsg,
                        errorFields,
                        navActions
                    )

                }

                // For a plain error, the response's own message only goes to the log, and a fixed
                // sentence is shown instead. No errorFields are passed, so the banner is always
                // drawn for this status.
                ApiStatus.ERROR -> {
                    Logga.e("Login Error:  " + model.loginResponse?.message)

                    LoginTextFields(
                        emailState,
                        passwordState,
                        model,
                        " A Problem as occurred, please try again",
                        navActions = navActions
                    )

                }

                // Show the text fields when no API call has happened
                null -> {
                    // With errorMsg and errorFields left at their null defaults, neither a banner
                    // nor any field error is drawn.
                    LoginTextFields(emailState, passwordState, model, navActions = navActions)
                }

                else -> {}

            }

        }

    }

}


/**
 * Fills the whole column area, centring a text above a green spinner, and replaces the form while
 * the status is LOADING.
 */
@Composable
fun LoadingScreen() {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(text = "Please Wait...")

        Spacer(modifier = Modifier.height(30.dp))

        CircularProgressIndicator(color = green400)

    }

}


/**
 * A Composable function that allows the user to enter
 * their login information into onscreen email and
 * password text fields.  Once entered, the user can
 * select the login button which will call the `loginUser()`
 * function with the entered data.
 *
 * @param emailState The current state of the email text field
 * @param passwordState The current state of the password text field
 * @param sessionViewModel The model holding the response from the server
 * after sending with login credentials to the API for login
 */
@Composable
fun LoginTextFields(
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    sessionViewModel: SessionViewModel,
    errorMsg: String? = null,
    errorFields: ApiErrorGson.ErrorFields? = null,
    navActions: JptNavigationActions
) {

    // The lambda reads emailState.value and passwordState.value only when the button is clicked,
    // so it sends whatever the fields hold at that moment. The login type is always LOGIN here.
    val loginOnclick = {
        Logga.i("email: " + emailState)
        val loginCredentials = UserLoginOauthPost(
            email = emailState.value,
            password = passwordState.value
        )
        sessionViewModel.loginUser(loginCredentials, UserRepository.LoginType.LOGIN)
    }


    // A banner appears only when errorMsg is non-blank and neither field has its own error. For
    // example, errorMsg "Invalid" with errorFields.password "Wrong password" draws no banner, only
    // the password field error, while the same message with errorFields null draws the banner.
    if (!errorMsg.isNullOrBlank()) {

        if ((errorFields?.emailUsername.isNullOrBlank() && errorFields?.password.isNullOrBlank())) {

            Text(
                text = errorMsg,
                fontSize = 15.sp,
                color = MaterialTheme.colors.error
            )

            Spacer(modifier = Modifier.height(30.dp))
        }

    }


    // Text, cursor and hint colours follow the system dark setting rather than the MaterialTheme
    // colours.
    val textColor = if (isSystemInDarkTheme()) {
        Color.White
    } else {
        Color.Black
    }

    val textHintColor = if (isSystemInDarkTheme()) {
        gray400
    } else {
        Color.LightGray
    }

    // Both fields share these colours, with a transparent background. Each field's error reaches
    // TextFieldValidation as errorValue, and a null errorFields or a null entry is passed as an
    // empty string.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        cursorColor = textColor
    )


    // Set the main email username
    TextFieldValidation(
        value = emailState.value,
        onValueChange = { emailState.value = it },
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp),
        placeholder = {
            Text(
                text = stringResource(id = R.string.enter_username_or_email),
                fontSize = 17.sp,
                color = textHintColor
            )
        },
        textStyle = TextStyle(
            color = textColor,
            fontSize = 17.sp
        ),
        errorValue = errorFields?.emailUsername ?: "",
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        colors = textFieldColors
    )


    // The password field below masks its input with PasswordVisualTransformation and asks for a
    // password keyboard; the email field above asks for an email keyboard.
    Spacer(modifier = Modifier.height(30.dp))


    // Set the input field for the User's Password
    TextFieldValidation(
        value = passwordState.value,
        onValueChange = { passwordState.value = it },
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp),
        placeholder = {
            Text(
                text = stringResource(R.string.enter_password),
                fontSize = 17.sp,
                color = textHintColor
            )
        },
        textStyle = TextStyle(
            color = textColor,
            fontSize = 17.sp
        ),
        errorValue = errorFields?.password ?: "",
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        colors = textFieldColors
    )


    Spacer(modifier = Modifier.height(50.dp))


    // The button uses fixed green and white instead of theme colours, and its width is clamped
    // between 200 and 400 dp, narrower than the 300 to 500 dp fields.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = green400,
        contentColor = Color.White
    )

    // Build the login button
    Button(
        onClick = loginOnclick,
        modifier = Modifier
            .widthIn(min = 200.dp, max = 400.dp),
        colors = buttonColors,
        contentPadding = PaddingValues(vertical = 15.dp),
        content = {
            Text(
                text = stringResource(id = R.string.login_action),
                fontSize = 18.sp
            )
        }
    )


    // The sign-up link below leaves the field states untouched and only calls
    // navActions.navigateSignup.
    Spacer(modifier = Modifier.height(40.dp))


    // Create the Don't have an Account? label
    Text(
        text = stringResource(R.string.don_t_have_an_account_yet),
        color = gray100,
        style = MaterialTheme.typography.h6
    )


    // Create the Sign Up Button
    TextButton(
        onClick = { navActions.navigateSignup() },
        content = {
            Text(
                text = stringResource(R.string.sign_up),
                fontSize = 18.sp,
                color = green400,
                fontWeight = FontWeight.Bold
            )
        }
    )

}


/**
 * The previews pass no model, so the default hiltViewModel() and rememberScaffoldState() are used.
 * The navigation actions wrap a NavHostController built from the preview's LocalContext.
 */
@Preview("Login Email Screen", widthDp = 250, heightDp = 650)
@Composable
fun PreviewLoginEmailScreen() {
    BriraLinTheme {
        Surface {
            LoginEmailScreen(
                onBack = {},
                navActions = JptNavigationActions(NavHostController(context = LocalContext.current))
            )
        }
    }
}


/**
 * Passes the same arguments as the light preview.
 */
@Preview("Login Email Screen Dark", widthDp = 250, heightDp = 650)
@Composable
fun PreviewLoginEmailScreenDark() {
    BriraLinTheme {
        Surface {
            LoginEmailScreen(
                onBack = {},
                navActions = JptNavigationActions(NavHostController(context = LocalContext.current))
            )
        }
    }
}
