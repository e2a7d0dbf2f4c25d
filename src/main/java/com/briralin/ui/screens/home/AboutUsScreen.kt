package com.briralin.ui.screens.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.briralin.R
import com.briralin.base.utilities.Logga
import com.briralin.ui.navigation.DefaultTopAppBar
import com.briralin.ui.theme.BriraLinTheme

/**
 * The scaffold state defaults to one remembered across recompositions; pass one in only to control
 * it from outside.
 */
@Composable
fun AboutUsScreen(
    openDrawer: () -> Unit,
    navController: NavController,
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { DefaultTopAppBar(R.string.nav_history, openDrawer) }) {

    }
}

@Preview
@Composable
fun PreviewHistoryScreen() {
    BriraLinTheme {
        AboutUsScreen(
            openDrawer = {},
            navController = rememberNavController()
        )
    }
}

@Preview
@Composable
fun PreviewHistoryScreenDark() {
    BriraLinTheme {
        AboutUsScreen(
            openDrawer = {},
            navController = rememberNavController()
        )
    }
}

fun launchLink(url: String, context: Context) {
    // startActivity throws when no installed app can handle ACTION_VIEW for the URI; any exception
    // is logged and shown as a toast instead of propagating.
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
