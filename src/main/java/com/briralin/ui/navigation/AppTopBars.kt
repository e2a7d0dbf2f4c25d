package com.briralin.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.briralin.R
import com.briralin.ui.theme.BriraLinTheme

/**
 * A [TopAppBar] without a title which includes a back navigation icon and a history action.
 *
 * This is the top app bar of the translation screen. It includes a back icon on the
 * left, and the
 * history icon on the right.
 *
 * @param onBack the lambda fun preforms the click of the back icon.
 * @param historyOnClick the lambda fun preforms the click of the history icon.
 */
@Composable
fun TranslatorTopAppBar(
    onBack: () -> Unit,
    historyOnClick: () -> Unit
) {
    // No title is passed, so this bar shows only the back arrow on the left and the history action
    // on the right.
    TopAppBarWithoutDrawer(
        actions = {
            IconButton(onClick = historyOnClick) {
                Icon(
                    imageVector = Icons.Filled.History,
                    contentDescription = stringResource(R.string.nav_history)
                )
            }
        },
        onBack = onBack
    )
}

/**
 * A [TopAppBar] which includes a delete all button to delete all of the list items of the
 * destination screen.
 *
 * This is the top app bar of the words and categories screens. It includes a menu icon on
 * the left, which open the drawer menu, and a delete all button on the right. Each screen
 * has it's own delete all function.
 *
 * @param title the title id to be displayed by the top app bar.
 * @param openDrawer the fun that preforms the opening of the menu drawer.
 * @param deleteAllOnclick the fun which the top app bar delete all button triggers.
 */
@Composable
fun TopAppBarWithDeleteAll(title: Int, openDrawer: () -> Unit, deleteAllOnclick: () -> Unit) {
    // The delete-all button goes in the actions row; each screen passes its own callback, so this
    // bar never decides what gets deleted.
    DefaultTopAppBar(
        actions = {
            IconButton(onClick = deleteAllOnclick) {
                Icon(
                    imageVector = Icons.Filled.DeleteForever,
                    contentDescription = stringResource(R.string.deleteAll)
                )
            }
        },
        openDrawer = openDrawer,
        title = title
    )
}

/**
 * A [TopAppBar] which includes a [Icons.Filled.Menu] 'open drawer' button.
 *
 * This composable function sets-up a default top app bar. The default app bar has a menu icon on
 * the left as an navigation icon, which opens the menu drawer of the app. It also has an
 * optional actions button on the right.
 *
 * @param title the title id to be displayed by the top app bar.
 * @param openDrawer the fun that preforms the opening of the menu drawer.
 * @param actions the optional icon button that will be displayed on the right of the top app bar.
 */
@Composable
fun DefaultTopAppBar(
    title: Int,
    openDrawer: () -> Unit,
    actions: (@Composable RowScope.() -> Unit) = {}
) {
    TopAppBar(
        title = { Text(text = stringResource(id = title)) },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = openDrawer) {
                Icon(
                    imageVector = Icons.Filled.Menu,
                    contentDescription = stringResource(R.string.open_drawer)
                )
            }
        },
        actions = actions
    )
}

/**
 * A [TopAppBar] which includes a [Icons.Filled.ArrowBack] 'back' button.
 *
 * This composable function sets-up a default top app bar. The default app bar has a back
 * icon on the left as an navigation icon, which preforms an onClick event. It also has an
 * optional actions button on the right. It can also have an optional [Text] descriptive of
 * the current state of the app.
 *
 * @param title the title id descriptive text to display in the top app bar.
 * @param onBack the fun that the back icon triggers.
 * @param actions the optional icon button that will be displayed on the right of the top
 * app bar.
 */
@Composable
fun TopAppBarWithoutDrawer(
    title: Int? = null,
    onBack: () -> Unit,
    actions: (@Composable RowScope.() -> Unit) = {}
) {
    TopAppBar(
        title = { if (title != null) Text(text = stringResource(id = title)) },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    tint = Color.Red,
                    contentDescription = stringResource(R.string.go_back)
                )
            }
        },
        actions = actions
    )
}

@Preview
@Composable
private fun DefaultTopAppBarPreview() {
    BriraLinTheme {
        // The trailing lambda fills the actions slot; it is empty here, so the preview shows only
        // the menu icon and the app name.
        DefaultTopAppBar(title = R.string.app_name, openDrawer = { }) {}
    }
}

@Preview
@Composable
private fun TopAppBarBackPreview() {
    BriraLinTheme {
        // The title is left out, so the preview shows only the red back arrow.
        TopAppBarWithoutDrawer(onBack = { }) {}
    }
}
