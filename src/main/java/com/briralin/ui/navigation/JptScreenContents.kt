/*
 * Supplies the composable bodies that the navigation graph shows for its routes, along with the
 * NavType of each route argument. Drawer screens go through DrawerScreen, which wraps them in
 * AppModalDrawer and gives them a callback that opens the drawer on the given coroutine scope. The
 * login-email, sign-up, sign-up-email and phrasebook-item screens instead get a back action that
 * pops the back stack, while the translator routes go back by navigating home. Screens that take
 * arguments read them once through rememberRouteArguments and fall back to defaults when an
 * argument is missing.
 */
package com.briralin.ui.navigation

import android.os.Bundle
import androidx.compose.foundation.ScrollState
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.briralin.base.models.translator.JptTranslationMode
import com.briralin.ui.screens.favourites.FavouritesScreen
import com.briralin.ui.screens.history.HistoryScreen
import com.briralin.ui.screens.home.AboutUsScreen
import com.briralin.ui.screens.latest.LatestAdditionScreen
import com.briralin.ui.screens.login.LoginEmailScreen
import com.briralin.ui.screens.login.LoginHostScreen
import com.briralin.ui.screens.login.SignUpEmailScreen
import com.briralin.ui.screens.login.SignUpHostScreen
import com.briralin.ui.screens.phrasebook.PhraseBookItemScreen
import com.briralin.ui.screens.phrasebook.PhraseBookScreen
import com.briralin.ui.screens.setup.SetUpScreen
import com.briralin.ui.screens.translator.TranslatorHostScreen
import com.briralin.ui.screens.translator.TranslatorHostTypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Argument types of the routes JptNavGraph registers. The translation mode travels as the
// JptTranslationMode's name.
val translatorTypingModeArgument = NavType.StringType
val transResultModeArgument = NavType.StringType
/**
 * Read with getBoolean in TranslatorRoute; a missing key and a missing bundle both give false.
 */
val pasteModeArgument = NavType.BoolType
// The paste route sends the literal text "null", which stays a plain string here.
val sourceTextArgument = object : NavType<String>(false) {
    // The false passed to NavType means the argument is not nullable; the value is stored in the
    // Bundle as a plain string.
    override fun put(bundle: Bundle, key: String, value: String) = bundle.putString(key, value)
    // getString returns null for a missing key, and TranslatorRoute turns that null into an empty
    // string.
    override fun get(bundle: Bundle, key: String) = bundle.getString(key)
    // The route text is taken as it is, with no conversion.
    override fun parseValue(value: String) = value
}
/**
 * Read with getInt by phrasebookItemContent, where a missing key or a missing bundle gives 0.
 */
val phrasebookTypeIdArgument = NavType.IntType

/**
 * A screen that JptNavigationActions.navigateTo opens by its route.
 */
class NavigationDestination(val route: String)

/**
 * The arguments of the back stack entry this screen was composed for. Remembered, so a screen
 * still composing while another is shown keeps its own arguments.
 */
@Composable
private fun rememberRouteArguments(navController: NavHostController) =
    remember { navController.currentBackStackEntry?.arguments }

/**
 * A screen inside the app drawer; the screen gets the action that opens the drawer.
 */
@Composable
private fun DrawerScreen(
    drawerState: DrawerState,
    currentRoute: String,
    navActions: JptNavigationActions,
    scrollState: ScrollState,
    coroutineScope: CoroutineScope,
    screen: @Composable (openDrawer: () -> Unit) -> Unit
) {
    // The screen and the drawer share this drawer state and scope, so the open callback acts on
    // the same drawer that the wrapper draws.
    AppModalDrawer(drawerState, currentRoute, navActions, coroutineScope, scrollState) {
        // open() is a suspend call that animates the drawer, so it is launched on the scope
        // instead of being called directly from the click.
        screen { coroutineScope.launch { drawerState.open() } }
    }
}

/**
 * Typing route, shown as the translator host in its TYPING state.
 */
@Composable
fun translatorTypingScreen(
    navigateTo: (NavigationDestination) -> Unit,
    navController: NavHostController,
    scrollState: ScrollState
) = TranslatorRoute(TranslatorHostTypes.TYPING, navigateTo, navController, scrollState)

/**
 * Result route: the same host in its RESULT state, reading the paste mode and source text from the
 * route when they are present.
 */
@Composable
fun transResultScreen(
    navigateTo: (NavigationDestination) -> Unit,
    navController: NavHostController,
    scrollState: ScrollState
) = TranslatorRoute(TranslatorHostTypes.RESULT, navigateTo, navController, scrollState)

/**
 * The translator host for a typing or result route; the typing route carries no paste mode or
 * source text.
 */
@Composable
private fun TranslatorRoute(
    translatorHostTypes: TranslatorHostTypes,
    navigateTo: (NavigationDestination) -> Unit,
    navController: NavHostController,
    scrollState: ScrollState
) {
    val arguments = rememberRouteArguments(navController)
    // Defaults are paste mode false, an empty source text and mode EN_to_JP.
    // JptTranslationMode.valueOf throws IllegalArgumentException for a name that matches no
    // constant, so the mode argument must hold an exact enum name such as EN_to_JP. navActions is
    // remembered per navController, so recomposition keeps a single instance. Going back from the
    // translator navigates to the home route instead of popping the stack.
    TranslatorHostScreen(
        translatorHostTypes = translatorHostTypes,
        pasteMode = arguments?.getBoolean(JptDestinationsArgs.PASTE_MODE_ARG) ?: false,
        sourceText = arguments?.getString(JptDestinationsArgs.SOURCE_TEXT_ARG) ?: "",
        navActions = remember(navController) { JptNavigationActions(navController) },
        navController = navController,
        jptTranslationMode = JptTranslationMode.valueOf(
            arguments?.getString(JptDestinationsArgs.JPT_TRANSLATION_MODE_ARG) ?: JptTranslationMode.EN_to_JP.name
        ),
        scrollState = scrollState,
        onBack = { navigateTo(NavigationDestination(JptDestinations.HOME_ROUTE)) }
    )
}

/**
 * This and the other drawer screens below all go through DrawerScreen, so each is shown inside the
 * drawer and receives the callback that opens it.
 */
@Composable
fun historyContent(
    drawerState: DrawerState,
    currentRoute: String,
    navActions: JptNavigationActions,
    scrollState: ScrollState,
    navController: NavHostController,
    coroutineScope: CoroutineScope
) {
    DrawerScreen(drawerState, currentRoute, navActions, scrollState, coroutineScope) { openDrawer ->
        HistoryScreen(openDrawer = openDrawer, navController = navController)
    }
}

@Composable
fun favouritesContent(
    drawerState: DrawerState,
    currentRoute: String,
    navActions: JptNavigationActions,
    scrollState: ScrollState,
    navController: NavHostController,
    coroutineScope: CoroutineScope
) {
    DrawerScreen(drawerState, currentRoute, navActions, scrollState, coroutineScope) { openDrawer ->
        FavouritesScreen(
            openDrawer = openDrawer,
            navActions = navActions,
            navController = navController
        )
    }
}

/**
 * The phrasebook list gets no navController; it moves to other screens only through navActions.
 */
@Composable
fun phrasebookContent(
    drawerState: DrawerState,
    currentRoute: String,
    navActions: JptNavigationActions,
    scrollState: ScrollState,
    coroutineScope: CoroutineScope
) {
    DrawerScreen(drawerState, currentRoute, navActions, scrollState, coroutineScope) { openDrawer ->
        PhraseBookScreen(openDrawer = openDrawer, navActions = navActions)
    }
}

/**
 * Sits outside the drawer, and its back action pops to the previous entry. phraseTypeId falls back
 * to 0 when the entry has no arguments or lacks the key.
 */
@Composable
fun phrasebookItemContent(navController: NavHostController) {
    val arguments = rememberRouteArguments(navController)
    PhraseBookItemScreen(
        onBack = { navController.popBackStack() },
        phraseTypeId = arguments?.getInt(JptDestinationsArgs.PHRASEBOOK_TYPE_ID_ARG) ?: 0
    )
}

@Composable
fun latestAdditionContent(
    drawerState: DrawerState,
    currentRoute: String,
    navActions: JptNavigationActions,
    scrollState: ScrollState,
    navController: NavHostController,
    coroutineScope: CoroutineScope
) {
    DrawerScreen(drawerState, currentRoute, navActions, scrollState, coroutineScope) { openDrawer ->
        LatestAdditionScreen(openDrawer = openDrawer, navController = navController)
    }
}

@Composable
fun loginContent(
    drawerState: DrawerState,
    currentRoute: String,
    navActions: JptNavigationActions,
    scrollState: ScrollState,
    navController: NavHostController,
    coroutineScope: CoroutineScope
) {
    DrawerScreen(drawerState, currentRoute, navActions, scrollState, coroutineScope) { openDrawer ->
        LoginHostScreen(
            openDrawer = openDrawer,
            navController = navController,
            navActions = navActions
        )
    }
}

/**
 * The email login screen and both sign-up screens sit outside the drawer and leave by popping the
 * back stack.
 */
@Composable
fun loginEmailContent(navActions: JptNavigationActions, navController: NavHostController) {
    LoginEmailScreen(onBack = { navController.popBackStack() }, navActions = navActions)
}

@Composable
fun signupContent(navController: NavHostController, navActions: JptNavigationActions) {
    SignUpHostScreen(onBack = { navController.popBackStack() }, navController = navController, navActions = navActions)
}

@Composable
fun signupEmailContent(navActions: JptNavigationActions, navController: NavHostController) {
    SignUpEmailScreen(onBack = { navController.popBackStack() }, navActions = navActions)
}

/**
 * The setup screen gets neither the drawer nor a back action, only navActions.
 */
@Composable
fun setupScreenContent(navActions: JptNavigationActions) {
    SetUpScreen(navActions = navActions)
}

/**
 * The last drawer screen; like history and latest additions, it receives navController as well as
 * the open callback.
 */
@Composable
fun aboutUsContent(
    drawerState: DrawerState,
    currentRoute: String,
    navActions: JptNavigationActions,
    scrollState: ScrollState,
    navController: NavHostController,
    coroutineScope: CoroutineScope
) {
    DrawerScreen(drawerState, currentRoute, navActions, scrollState, coroutineScope) { openDrawer ->
        AboutUsScreen(openDrawer = openDrawer, navController = navController)
    }
}
