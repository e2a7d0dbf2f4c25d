/*
 * Builds the app's side navigation drawer with Jetpack Compose. AppModalDrawer wraps the screen
 * content in a Material ModalDrawer and fills the drawer slot with AppDrawer, passing it a close
 * callback that runs drawerState.close() in a coroutine. AppDrawer lays out a scrolling column of
 * text buttons, where each button compares currentRoute with one destination constant to pick its
 * highlight, then navigates and closes the drawer. Which account buttons appear depends on
 * sessionViewModel.isLoggedIn(). Outside links go through launchLink or openPlayStore, using the
 * Context captured during composition.
 */
package com.briralin.ui.navigation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DrawerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.briralin.R
import com.briralin.base.models.session.SessionViewModel
import com.briralin.ui.common.ConfirmDialog
import com.briralin.ui.screens.home.launchLink
import com.briralin.ui.theme.BriraLinTheme
import com.briralin.ui.theme.gray50
import com.briralin.ui.theme.green100
import com.briralin.ui.theme.lightGray50
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The same drawerState both drives the ModalDrawer and is closed by the callback.
 * DrawerState.close() is a suspend function, so it must be launched in coroutineScope. By default
 * that scope is remembered in this composition, so a pending close is cancelled when the drawer
 * leaves composition.
 */
@Composable
fun AppModalDrawer(
    drawerState: DrawerState,
    currentRoute: String,
    navigationActions: JptNavigationActions,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    scrollState: ScrollState,
    content: @Composable () -> Unit
) {
    // hiltViewModel() resolves the view model from the current ViewModelStoreOwner, so repeated
    // calls under the same owner return the same SessionViewModel instance rather than a fresh
    // one.
    val sessionViewModel : SessionViewModel = hiltViewModel()
    ModalDrawer(
        drawerState = drawerState,
        drawerContent = {
            AppDrawer(
                currentRoute = currentRoute,
                navigateToRoute = {
                    navigationActions.navigateToRoute(it)
                },
                navigationActions = navigationActions,
                scrollState = scrollState,
                closeDrawer = { coroutineScope.launch { drawerState.close() } },
                sessionViewModel = sessionViewModel
            )
        },
        content = content
    )
}

/**
 * The buttons navigate through the navigateToRoute lambda, while navigationActions is used only by
 * logout. Callers can therefore intercept route taps, as the previews do with empty lambdas,
 * without affecting logout.
 */
@Composable
fun AppDrawer(
    currentRoute: String,
    navigateToRoute: (String) -> Unit,
    navigationActions: JptNavigationActions,
    scrollState: ScrollState,
    closeDrawer: () -> Unit,
    modifier: Modifier = Modifier,
    sessionViewModel: SessionViewModel
) {
    // The background is applied before the padding, so the colour also fills the 40dp start inset.
    // verticalScroll comes last, so the padded content scrolls when the buttons are taller than
    // the screen.
    Column(
        modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.secondary)
            .padding(
                start = 40.dp
            )
            .verticalScroll(scrollState)
    ){

        // rememberSaveable keeps the dialog flag across configuration changes such as rotation, so
        // an open logout confirmation is shown again after recreation.
        var showLogOutDialog by rememberSaveable { mutableStateOf(false) }
        // Captured here because click lambdas run outside composition, where LocalContext.current
        // cannot be read.
        val context = LocalContext.current
        
        DrawerHeader()

        // isSelected is true only when currentRoute equals this exact route string. For example,
        // with currentRoute equal to HISTORY_ROUTE, only the history label turns green. The action
        // navigates first and then closes the drawer.
        DrawerButton(
            label = stringResource(R.string.nav_translator),
            isSelected = currentRoute == JptDestinations.HOME_ROUTE,
            action = {
                navigateToRoute(JptDestinations.HOME_ROUTE)
                closeDrawer()
            }
        )

        DrawerButton(
            label = stringResource(R.string.nav_phrasebook),
            isSelected = currentRoute == JptDestinations.PHRASEBOOK_ROUTE,
            action = {
                navigateToRoute(JptDestinations.PHRASEBOOK_ROUTE)
                closeDrawer()
            }
        )

        DrawerButton(
            label = stringResource(R.string.nav_latest),
            isSelected = currentRoute == JptDestinations.LATEST_ADDITIONS_ROUTE,
            action = {
                navigateToRoute(JptDestinations.LATEST_ADDITIONS_ROUTE)
                closeDrawer()
            }
        )

        DrawerButton(
            label = stringResource(R.string.nav_history),
            isSelected = currentRoute == JptDestinations.HISTORY_ROUTE,
            action = {
                navigateToRoute(JptDestinations.HISTORY_ROUTE)
                closeDrawer()
            }
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.horizontal_margin_xx)))

        // isLoggedIn() is a plain call evaluated on each recomposition of AppDrawer. The drawer
        // shows Login when it returns false, and Favourites plus Logout when it returns true.
        if(!sessionViewModel.isLoggedIn()){
            DrawerButton(
                label = stringResource(R.string.nav_login),
                isSelected = currentRoute == JptDestinations.LOGIN_ROUTE,
                action = {
                    navigateToRoute(JptDestinations.LOGIN_ROUTE)
                    closeDrawer()
                }
            )
        }
        else{
            DrawerButton(
                label = stringResource(R.string.nav_favourites),
                isSelected = currentRoute == JptDestinations.FAVOURITES_ROUTE,
                action = {
                    navigateToRoute(JptDestinations.FAVOURITES_ROUTE)
                    closeDrawer()
                }
            )

            // Logout is never highlighted, and its action only raises the dialog flag, so the
            // drawer stays open until the user answers.
            DrawerButton(
                label = stringResource(R.string.nav_logout),
                isSelected = false,
                action = { showLogOutDialog = true}
            )

            if(showLogOutDialog){
                // Only confirming calls logout, with redirect = true and navigationActions, and
                // then closes the drawer and clears the flag. Dismissing or pressing the negative
                // button just clears the flag. Because the dialog sits inside the logged-in
                // branch, it disappears if that branch stops composing.
                ConfirmDialog(
                    title = "Are You Sure?",
                    desc = "Are you sure you want to Log Out",
                    onDismiss = { showLogOutDialog = false },
                    onNegativeClick = { showLogOutDialog = false },
                    onPositiveClick = {
                        sessionViewModel.logout(
                            redirect = true,
                            navigationActions = navigationActions
                        )
                        closeDrawer()
                        showLogOutDialog = false
                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.horizontal_margin_xx)))

        DrawerButton(
            label = stringResource(R.string.nav_about_us),
            isSelected = currentRoute == JptDestinations.ABOUT_US_ROUTE,
            action = {
                navigateToRoute(JptDestinations.ABOUT_US_ROUTE)
                closeDrawer()
            }
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.horizontal_margin_xx)))

        // Rate Us is never highlighted because it leaves the app. The drawer closes afterwards
        // whether or not openPlayStore managed to start an activity.
        DrawerButton(
            label = stringResource(R.string.nav_rate_us),
            isSelected = false,
            action = {
                openPlayStore(
                    context,
                    "https://play.google.com/store/apps/details?id=com.briralin"
                )
                closeDrawer()
            }
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.horizontal_margin_xxx)))

        // The fixed 200dp width with SpaceBetween places the three icons at the left edge, the
        // centre and the right edge of that span, whatever the drawer's width.
        Row(modifier = Modifier.width(200.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top){
            // Each icon passes its URL and the captured context to launchLink, then closes the
            // drawer.
            DrawerIconButton(
                painter = painterResource(id = R.drawable.www_icon),
                label = stringResource(R.string.label_website),
                action = {
                    launchLink("https://translator-app.example", context = context)
                    closeDrawer()
                }
            )
            DrawerIconButton(
                painter = painterResource(id = R.drawable.facebook_logo_icon),
                label = stringResource(R.string.label_facebook),
                action = {
                    launchLink("https://www.facebook.com/ExampleTranslatorPage", context = context)
                    closeDrawer()
                }
            )
            DrawerIconButton(
                painter = painterResource(id = R.drawable.instagram_logo_icon),
                label = stringResource(R.string.label_instagram),
                action = {
                    launchLink("https://www.instagram.com/exampletranslatorpage", context = context)
                    closeDrawer()
                }
            )
        }

    }
}

/**
 * Only reserves a 30dp gap above the first button; the modifier parameter is not applied.
 */
@Composable
private fun DrawerHeader(
    modifier: Modifier = Modifier
) {
    Spacer(modifier = Modifier.height(30.dp))
}

/**
 * Draws a full-width, 38dp-tall TextButton with a bold body2 label. A selected label uses
 * green100. An unselected label uses gray50 when the system is in dark mode and lightGray50
 * otherwise. isSystemInDarkTheme reads the system UI mode, not MaterialTheme.colors, so these
 * label colours follow the device setting rather than the app theme.
 */
@Composable
private fun DrawerButton(
    modifier: Modifier = Modifier,
    label: String,
    isSelected: Boolean = false,
    action: () -> Unit
) {
    val textColor =
        if (isSelected) {
            green100
        } else {
            if (isSystemInDarkTheme()) {
                gray50
            } else {
                lightGray50
            }
        }
    TextButton(
        onClick = action,
        modifier = modifier
            .fillMaxWidth()
            .height(38.dp)
    ) {
        // A TextButton centres its content, so this full-width Row with Arrangement.Start is what
        // pushes the label to the left edge.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                color = textColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * The tint follows the same dark or light system rule as an unselected DrawerButton label. The
 * label is never drawn; it becomes the icon's contentDescription for accessibility services.
 */
@Composable
private fun DrawerIconButton(
    painter: Painter,
    modifier: Modifier = Modifier,
    label: String,
    action: () -> Unit
) {
    val tint = if (isSystemInDarkTheme()) {
        gray50
    } else {
        lightGray50
    }
    IconButton(onClick = action) {
        Icon(painter = painter, contentDescription = label,
            tint = tint)
    }
}

/**
 * Builds an implicit ACTION_VIEW intent from the URL string and lets the system choose the app
 * that handles it.
 */
fun openPlayStore(activityContext: Context, appURL: String) {
    //use a good old fashioned Intent to go to the store
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.data = Uri.parse(appURL)
    // Any exception from startActivity is caught and dropped, and the tap then does nothing
    // visible. Examples are ActivityNotFoundException when no app can handle the URL, or the
    // exception thrown when a non-Activity context starts an activity without
    // FLAG_ACTIVITY_NEW_TASK.
    try {
        activityContext.startActivity(intent)
    } catch (e: Exception) {
        //we could not open the activity
    }
}

/**
 * Renders the light-mode drawer with no-op navigation and close callbacks, and with navigation
 * actions built on a fresh nav controller.
 */
@Preview(showBackground = true, widthDp = 400)
@Composable
fun PreviewAppDrawer() {
    BriraLinTheme {
        AppDrawer(
            currentRoute = Home.title,
            navigateToRoute = {},
            navigationActions = JptNavigationActions(rememberNavController()),
            scrollState = rememberScrollState(),
            closeDrawer = {},
            sessionViewModel = hiltViewModel()
        )
    }
}

/**
 * UI_MODE_NIGHT_YES makes isSystemInDarkTheme return true here, so unselected labels and icons
 * render in gray50.
 */
@Preview(showBackground = true, widthDp = 400, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PreviewAppDrawerDark() {
    BriraLinTheme {
        AppDrawer(
            currentRoute = Favourites.title,
            navigateToRoute = {},
            navigationActions = JptNavigationActions(rememberNavController()),
            scrollState = rememberScrollState(),
            closeDrawer = {},
            sessionViewModel = hiltViewModel()
        )
    }
}
