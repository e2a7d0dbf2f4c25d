/*
 * Shows a static about screen inside a Scaffold whose top bar opens the drawer through openDrawer,
 * with a heading, a body text and a row of three text buttons. Each button passes a fixed web
 * address and the composition's Context to launchLink, which asks the system to open it and, if
 * starting the activity throws, logs the error and shows a toast instead. The previews render the
 * screen inside BriraLinTheme with a no-op drawer callback and a fresh NavController.
 */
package com.briralin.ui.screens.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.briralin.R
import com.briralin.base.utilities.Logga
import com.briralin.ui.navigation.DefaultTopAppBar
import com.briralin.ui.theme.BriraLinTheme
import com.briralin.ui.theme.blue300

/**
 * scaffoldState defaults to one remembered in this composition, so it survives recomposition; a
 * caller may pass its own to share that state with other code.
 */
@Composable
fun AboutUsScreen(
    openDrawer: () -> Unit,
    navController: NavController,
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { DefaultTopAppBar(R.string.nav_about_us, openDrawer) }
    ) { padding ->
        val context = LocalContext.current
        // The Scaffold's inner padding is applied first so the column starts below the top bar,
        // and the horizontal_margin padding is then added inside that area.
        Column(
            modifier = Modifier.padding(padding).padding(dimensionResource(R.dimen.horizontal_margin)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.horizontal_margin_xx)))
            Text(stringResource(R.string.about_jamaican_patwah), style = MaterialTheme.typography.h3)
            Spacer(Modifier.height(dimensionResource(R.dimen.horizontal_margin_xx)))
            Text(stringResource(R.string.about_jp), lineHeight = 20.sp, style = MaterialTheme.typography.body2)
            Spacer(Modifier.height(dimensionResource(R.dimen.horizontal_margin_xx)))
            Row {
                TextButton(onClick = { launchLink("https://translator-app.example/terms", context) }) {
                    Text(stringResource(R.string.terms), color = blue300)
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.horizontal_margin_x)))
                TextButton(onClick = { launchLink("https://translator-app.example/privacy", context) }) {
                    Text(stringResource(R.string.privacy_policy), color = blue300)
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.horizontal_margin_x)))
                TextButton(onClick = { launchLink("https://translator-app.example", context) }) {
                    Text(stringResource(R.string.website), color = blue300)
                }
            }
        }
    }
}

/**
 * Uses a throwaway NavController and a no-op drawer callback, so nothing in the preview can
 * navigate; the scaffold state comes from the parameter's default.
 */
@Preview
@Composable
fun PreviewAboutUsScreen() {
    BriraLinTheme {
        AboutUsScreen(
            openDrawer = {},
            navController = rememberNavController()
        )
    }
}

@Preview
@Composable
fun PreviewAboutUsScreenDark() {
    BriraLinTheme {
        AboutUsScreen(
            openDrawer = {},
            navController = rememberNavController()
        )
    }
}

/**
 * Starts an ACTION_VIEW intent for url from the given context. Any exception thrown by
 * startActivity, for example when no installed app accepts the intent, is caught, logged through
 * Logga.e and reported with a long toast, so the failure is shown as a message rather than
 * propagating to the caller.
 */
fun launchLink(url: String, context: Context) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        Logga.e(e)
        Toast.makeText(
            context,
            "No application can handle this request. Please install a web browser",
            Toast.LENGTH_LONG
        ).show()
    }
}
