/*
 * Builds the app's Compose navigation host, mapping each route string to the content drawn for it.
 * One composable creates or accepts the nav controller, coroutine scope, drawer state, scroll
 * state and navigation actions, then hands those same instances to the destinations that take
 * them. The current route is read from the back stack and passed to drawer-bearing screens. Routes
 * with parameters declare typed navArguments whose names come from JptDestinationsArgs.
 */
package com.briralin.ui.navigation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.briralin.ui.screens.home.HomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every parameter has a default, so a caller can pass none; navActions is remembered with
 * navController as its key, so it is rebuilt only when a different controller is supplied.
 */
@Composable
fun JptNavGraph(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    drawerState: DrawerState = rememberDrawerState(initialValue = DrawerValue.Closed),
    startDestination: String = JptDestinations.HOME_ROUTE,
    scrollState: ScrollState = rememberScrollState(),
    navActions: JptNavigationActions = remember(navController) {
        JptNavigationActions(navController)
    },
) {
    // currentBackStackEntryAsState yields state that changes on each navigation, so this
    // composable recomposes and currentRoute follows the visible destination.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Falls back to the start destination until the back stack has an entry
    val currentRoute = navBackStackEntry?.destination?.route ?: startDestination
    // startDestination is used both here and as the currentRoute fallback, so a custom start route
    // keeps the two consistent.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        composable(route = JptDestinations.HOME_ROUTE) {
            // Only the home route wraps its screen in AppModalDrawer here; other drawer routes
            // receive drawerState and currentRoute through their own content functions.
            AppModalDrawer(
                drawerState = drawerState,
                currentRoute = currentRoute,
                navigationActions = navActions,
                scrollState = scrollState
            ) {
                // DrawerState.open is a suspend function, so opening the drawer is launched in the
                // shared coroutineScope rather than called directly from the click lambda.
                HomeScreen(
                    openDrawer = { coroutineScope.launch { drawerState.open() } },
                    navController = navController,
                    navActions = navActions,
                    scrollState = scrollState
                )
            }
        }

        // The mode argument is parsed with translatorTypingModeArgument, so the route string must
        // carry a value that this NavType accepts.
        composable(
            route = JptDestinations.TRANSLATOR_TYPING_ROUTE,
            arguments = listOf(
                navArgument(JptDestinationsArgs.JPT_TRANSLATION_MODE_ARG) { type = translatorTypingModeArgument }
            )
        ) {
            // Adapts navActions.navigateTo into a function value, so the screen can request
            // navigation without holding navActions itself.
            val navigateTo = { destination: NavigationDestination ->
                navActions.navigateTo(destination)
            }
            translatorTypingScreen(navigateTo = navigateTo, navController = navController, scrollState = scrollState)
        }

        // Three typed arguments are declared, so the result route must supply the translation
        // mode, paste mode and source text together.
        composable(
            route = JptDestinations.TRANSLATOR_RESULT_ROUTE,
            arguments = listOf(
                navArgument(JptDestinationsArgs.JPT_TRANSLATION_MODE_ARG) { type = transResultModeArgument },
                navArgument(JptDestinationsArgs.PASTE_MODE_ARG) { type = pasteModeArgument },
                navArgument(JptDestinationsArgs.SOURCE_TEXT_ARG) { type = sourceTextArgument }
            )
        ) {
            val navigateTo = { destination: NavigationDestination ->
                navActions.navigateTo(destination)
            }
            transResultScreen(navigateTo = navigateTo, navController = navController, scrollState = scrollState)
        }

        // The same ScrollState instance is handed to each screen that takes one, along with the
        // shared drawer state and scope.
        composable(route = JptDestinations.HISTORY_ROUTE) {
            historyContent(drawerState, currentRoute, navActions, scrollState, navController, coroutineScope)
        }

        composable(route = JptDestinations.FAVOURITES_ROUTE) {
            favouritesContent(drawerState, currentRoute, navActions, scrollState, navController, coroutineScope)
        }

        // Unlike its neighbours, the phrasebook content receives no navController.
        composable(route = JptDestinations.PHRASEBOOK_ROUTE) {
            phrasebookContent(drawerState, currentRoute, navActions, scrollState, coroutineScope)
        }

        composable(
            route = JptDestinations.PHRASEBOOK_ITEM_ROUTE,
            arguments = listOf(
                navArgument(JptDestinationsArgs.PHRASEBOOK_TYPE_ID_ARG) { type = phrasebookTypeIdArgument }
            )
        ) {
            // The item screen gets only navController; its type id is declared above as a typed
            // argument of this route.
            phrasebookItemContent(navController)
        }

        composable(route = JptDestinations.LATEST_ADDITIONS_ROUTE) {
            latestAdditionContent(drawerState, currentRoute, navActions, scrollState, navController, coroutineScope)
        }

        composable(route = JptDestinations.LOGIN_ROUTE) { 
            loginContent(drawerState, currentRoute, navActions, scrollState, navController, coroutineScope) 
        }

        // The email login and signup routes take navActions and navController but no drawer or
        // scroll state.
        composable(route = JptDestinations.LOGIN_EMAIL_ROUTE) { 
            loginEmailContent(navActions, navController) 
        }

        composable(route = JptDestinations.SIGNUP_ROUTE) {
            signupContent(navController, navActions)
        }

        composable(route = JptDestinations.SIGNUP_EMAIL_ROUTE) { 
            signupEmailContent(navActions, navController) 
        }

        // Setup receives only navActions.
        composable(route = JptDestinations.SETUP_ROUTE) {
            setupScreenContent(navActions)
        }

        // About-us takes the same six values in the same order as history, latest additions and
        // login.
        composable(route = JptDestinations.ABOUT_US_ROUTE) {
            aboutUsContent(drawerState, currentRoute, navActions, scrollState, navController, coroutineScope)
        }
    }
}
