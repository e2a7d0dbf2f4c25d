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
 * Hosts every app route, using one shared drawer state, scroll state, coroutine scope and
 * controller, so every screen acts on the same instances.
 */
@Composable
fun JptNavGraph(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    drawerState: DrawerState = rememberDrawerState(initialValue = DrawerValue.Closed),
    startDestination: String = "home",
    scrollState: ScrollState = rememberScrollState(),
    navActions: JptNavigationActions = remember(navController) {
        JptNavigationActions(navController)
    },
) {
    // Collected as state so this graph recomposes on every navigation, keeping currentRoute
    // current for the drawer.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Falls back to the start destination until the back stack has an entry
    val currentRoute = navBackStackEntry?.destination?.route ?: startDestination
    // startDestination must match a route registered below, or the host cannot build the graph.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // Only this route is wrapped in AppModalDrawer here; the other drawer screens receive
        // drawerState and build their own wrapper.
        composable(route = "home") {
            AppModalDrawer(
                drawerState = drawerState,
                currentRoute = currentRoute,
                navigationActions = navActions,
                scrollState = scrollState
            ) {
                HomeScreen(
                    openDrawer = { coroutineScope.launch { drawerState.open() } },
                    navController = navController,
                    navActions = navActions,
                    scrollState = scrollState
                )
            }
        }

        composable(
            route = "translator_typing/{jpt_translation_mode_val}",
            arguments = listOf(
                navArgument("jpt_translation_mode_val") { type = translatorTypingModeArgument }
            )
        ) {
            // Adapts navActions to the plain callback the screen expects.
            val navigateTo = { destination: NavigationDestination ->
                navActions.navigateTo(destination)
            }
            translatorTypingScreen(navigateTo = navigateTo, navController = navController, scrollState = scrollState)
        }

        composable(
            route = "trans_result/{jpt_translation_mode_val}?pasteMode={pasteMode}&source_text_arg={source_text_arg}",
            arguments = listOf(
                navArgument("jpt_translation_mode_val") { type = transResultModeArgument },
                navArgument("pasteMode") { type = pasteModeArgument },
                navArgument("source_text_arg") { type = sourceTextArgument }
            )
        ) {
            val navigateTo = { destination: NavigationDestination ->
                navActions.navigateTo(destination)
            }
            transResultScreen(navigateTo = navigateTo, navController = navController, scrollState = scrollState)
        }

        composable(route = "history") {
            historyContent(drawerState, currentRoute, navActions, scrollState, navController, coroutineScope)
        }

        composable(route = "favourites") {
            favouritesContent(drawerState, currentRoute, navActions, scrollState, navController, coroutineScope)
        }

        composable(route = "phrasebook") {
            phrasebookContent(drawerState, currentRoute, navActions, scrollState, coroutineScope)
        }

        composable(
            route = "phrasebook_item?phrasebook_type_id={phrasebook_type_id}",
            arguments = listOf(
                navArgument("phrasebook_type_id") { type = phrasebookTypeIdArgument }
            )
        ) {
            phrasebookItemContent(navController)
        }

        composable(route = "latest_addition") {
            latestAdditionContent(drawerState, currentRoute, navActions, scrollState, navController, coroutineScope)
        }

        composable(route = "login?page_before_login_arg={page_before_login_arg}") { 
            loginContent(drawerState, currentRoute, navActions, scrollState, navController, coroutineScope) 
        }

        composable(route = "login_email") { 
            loginEmailContent(navActions, navController) 
        }

        composable(route = "signup?page_before_login_arg={page_before_login_arg}") {
            signupContent(navController, navActions)
        }

        composable(route = "signup_email?page_before_login_arg={page_before_login_arg}") { 
            signupEmailContent(navActions, navController) 
        }

        composable(route = "setup_screen") {
            setupScreenContent(navActions)
        }

        composable(route = "about_us") {
            aboutUsContent(drawerState, currentRoute, navActions, scrollState, navController, coroutineScope)
        }
    }
}
