/*
 * Shows the sign-up entry screen: a Scaffold with a back-enabled top bar over a centered column
 * that offers email sign-up or a switch to login. Taps do not navigate by themselves. They call
 * navigateSignup or navigateLogin on the passed JptNavigationActions, and the top bar's back
 * action calls the caller's onBack.
 */
package com.briralin.ui.screens.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.briralin.R
import com.briralin.ui.navigation.JptNavigationActions
import com.briralin.ui.navigation.TopAppBarWithoutDrawer
import com.briralin.ui.theme.gray100
import com.briralin.ui.theme.green400
import com.briralin.ui.theme.BriraLinTheme

/**
 * Callers supply the back handler and the navigation actions. The scaffold state defaults to a
 * remembered one, so it survives recomposition unless the caller passes its own.
 */
@Composable
fun SignUpHostScreen(
    onBack: () -> Unit,
    navController: NavController,
    navActions: JptNavigationActions,
    modifier: Modifier = Modifier,
    state: ScaffoldState = rememberScaffoldState()
) {
    // The Scaffold's inner padding is applied first and the horizontal_margin dimension second, so
    // the column first clears the top bar and then gets the same inset on every side.
    Scaffold(
        scaffoldState = state,
        topBar = {
            TopAppBarWithoutDrawer(
                title = R.string.nav_signup,
                onBack = onBack
            )
        },
        content = { padding ->

            Column(
                modifier =
                Modifier
                    .padding(padding)
                    .padding(dimensionResource(id = R.dimen.horizontal_margin))
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The heading and the later login prompt share gray100 and h6, so the two texts
                // read as one style. The heading also adds 10 dp above and below itself.
                Text(
                    text = stringResource(id = R.string.sign_up_now),
                    color = gray100,
                    style = MaterialTheme.typography.h6,
                    modifier = Modifier.padding(vertical = 10.dp)
                )
                // Together with the heading's bottom padding, this leaves 10 + 10 = 20 dp between
                // the heading and the button.
                Spacer(modifier = Modifier.height(10.dp))

                // Width stays between 200 and 400 dp, so the button neither shrinks to its label
                // nor stretches across wide screens. The "email" screenType is passed to
                // navigateSignup as the chosen sign-up route.
                Button(
                    modifier = Modifier.widthIn(min = 200.dp, max = 400.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = green400,
                        contentColor = Color.White
                    ),
                    contentPadding = PaddingValues(vertical = 15.dp),
                    onClick = { navActions.navigateSignup(screenType = "email") }
                ) {
                    Text(text = "Signup with Email")
                }
                // A larger 40 dp gap sets the login prompt apart from the sign-up action.
                Spacer(modifier = Modifier.height(40.dp))

                Text(
                    text = stringResource(id = R.string.already_have_an_account_yet),
                    color = gray100,
                    style = MaterialTheme.typography.h6
                )
                // Goes to login through navActions rather than the navController parameter, so the
                // route is chosen inside JptNavigationActions.
                TextButton(onClick = { navActions.navigateLogin() }) {
                    Text(text = "Log in")
                }
            }
        }
    )
}

@Preview("SigUp Light Theme")
@Composable
fun PreviewSignUpHostScreen() {
    BriraLinTheme {
    }
}

@Preview("SignUp Dark Theme")
@Composable
fun PreviewSignUpHostScreenDark() {
    BriraLinTheme() {
    }
}
