/*
 * Draws a fixed three-tab bottom bar for the translator, favourites and phrasebook screens. The
 * highlighted tab follows the route of the controller's current back stack entry. Taps go through
 * JptNavigationActions rather than the controller, so navController is only read here.
 */
package com.briralin.ui.navigation

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavController
import com.briralin.R
import com.briralin.ui.theme.gray100
import com.briralin.ui.theme.green500

@Composable
fun BottomNavigationBar(navController: NavController, navActions : JptNavigationActions) {

    // The list is rebuilt on every recomposition, and the titles come from string resources, so
    // the labels follow the active locale.
    val items = listOf(
        BottomNavItem(
            title = stringResource(id = R.string.nav_translator),
            icon = R.drawable.ic_translation_icon,
            screen_route = JptDestinations.HOME_ROUTE
        ),
        BottomNavItem(
            title = stringResource(id = R.string.nav_favourites),
            icon = R.drawable.ic_full_heart_icon,
            screen_route = JptDestinations.FAVOURITES_ROUTE
        ),
        BottomNavItem(
            title = stringResource(id = R.string.nav_phrasebook),
            icon = R.drawable.ic_phrasebook_icon,
            screen_route = JptDestinations.PHRASEBOOK_ROUTE
        )
    )

    // Observing the back stack as state recomposes the bar after any navigation, including back
    // presses, so the highlight never lags behind the screen shown.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is null before a graph is set, and then no tab is selected. With arguments it is the
    // route pattern, so on PHRASEBOOK_ITEM_ROUTE no tab matches.
    val currentRoute = navBackStackEntry?.destination?.route

    BottomNavigation (
        modifier = Modifier.height(65.dp),
        backgroundColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.onBackground
    ) {
        items.forEach { item ->
            BottomNavigationItem(
                selected = currentRoute == item.screen_route,
                onClick = {
                    navActions.navigateToRoute(item.screen_route, makeInclusive = false)
                },
                icon = {
                       Icon(
                           painter = painterResource(id = item.icon),
                           contentDescription = item.title,
                           modifier = Modifier
                               .width(30.dp),
                           tint = gray100,
                       ) },
                label = {Text(text = item.title)},
                alwaysShowLabel = true,
                selectedContentColor = green500,
                unselectedContentColor = MaterialTheme.colors.onBackground.copy(alpha = 0.4f)
                )
        }
    }
}

/**
 * The controllers here are freshly remembered and have no graph, so currentRoute is null and all
 * tabs render unselected.
 */
@Composable
fun BottomNavigationPreview() {
    BottomNavigationBar(navController = rememberNavController(), navActions = JptNavigationActions(navController = rememberNavController()))
}
