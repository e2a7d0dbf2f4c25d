/*
 * Builds the entry screen where a user picks how to log in or goes to sign up. LoginHostScreen
 * wraps a Scaffold whose top bar opens the drawer through the caller's openDrawer. The screen lays
 * out a centered column with a heading, an email button and a sign-up link. Both buttons navigate
 * through navActions. Two preview functions wrap the app theme for the design tools.
 */
package com.briralin.ui.screens.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.briralin.R
import com.briralin.ui.navigation.DefaultTopAppBar
import com.briralin.ui.navigation.JptDestinations
import com.briralin.ui.navigation.JptNavigationActions
import com.briralin.ui.theme.BriraLinTheme
import com.briralin.ui.theme.gray100
import com.briralin.ui.theme.green400

/**
 * state defaults to a ScaffoldState remembered across recompositions. A caller can pass its own to
 * share the drawer and snackbar state held by the Scaffold.
 */
@Composable
fun LoginHostScreen(
    openDrawer: () -> Unit,
    navController: NavController,
    modifier: Modifier = Modifier, // Modifier Parameter
    navActions: JptNavigationActions,
    state: ScaffoldState = rememberScaffoldState(),
) {
    // innerPadding from the Scaffold is applied first so the content starts below the top bar. The
    // horizontal_margin dimension is then added on every side, not only horizontally, because
    // padding(dp) pads all four edges.
    Scaffold(
        scaffoldState = state,
        topBar = {
            DefaultTopAppBar(
                title = R.string.nav_login,
                openDrawer = openDrawer
            )
        }
    ) { innerPadding ->
        Column(
            modifier = modifier
                .padding(innerPadding)
                .padding(dimensionResource(id = R.dimen.horizontal_margin))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.login_with),
                modifier = Modifier.padding(vertical = 10.dp),
                color = gray100,
                style = MaterialTheme.typography.h6
            )

            Spacer(Modifier.height(20.dp))

            // widthIn keeps the button between 200 and 400 dp wide, so it neither shrinks to its
            // label nor stretches across a wide screen. The column's CenterHorizontally places it
            // in the middle.
            Button(
                onClick = { navActions.navigateToRoute(JptDestinations.LOGIN_EMAIL_ROUTE) },
                modifier = Modifier
                    .widthIn(min = 200.dp, max = 400.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = green400,
                    contentColor = Color.White // Text color
                ),
                contentPadding = PaddingValues(vertical = 15.dp)
            ) {
                // The icon's contentDescription repeats the email string, so accessibility
                // services announce both the icon and the text label.
                Icon(
                    painter = painterResource(id = R.drawable.ic_email),
                    contentDescription = stringResource(R.string.email),
                    Modifier.padding(end = 4.dp)
                )
                Text(
                    stringResource(R.string.email)
                )
            }


            // This gap is twice the 20 dp gap above the button, setting the sign-up prompt apart
            // from the login option.
            Spacer(Modifier.height(40.dp))

            Text(
                text = stringResource(R.string.don_t_have_an_account_yet),
                color = gray100,
                style = MaterialTheme.typography.h6
            )

            // Sign-up uses its own navigateSignup action, while the email button passes a route
            // constant to navigateToRoute.
            TextButton(
                onClick = { navActions.navigateSignup() },
            ) {
                // Color.Green is the Compose constant, not the theme's green400 used for the email
                // button.
                Text(
                    text = stringResource(id = R.string.sign_up),
                    color = Color.Green, style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}


/**
 * Wraps its content in BriraLinTheme so previews pick up the app's colours and typography.
 */
@Preview
@Composable
fun PreviewLoginHostScreen() {
    BriraLinTheme {
    }
}

/**
 * This second preview entry is listed under the name "Dark Mode" in the preview pane.
 */
@Preview(name = "Dark Mode")
@Composable
fun PreviewLoginHostScreenDark() {
    BriraLinTheme {
    }
}
