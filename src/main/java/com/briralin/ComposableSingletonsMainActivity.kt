package com.briralin

import androidx.compose.runtime.Composable
import com.briralin.ui.navigation.JptDestinations
import com.briralin.ui.navigation.JptNavGraph
import com.briralin.ui.theme.BriraLinTheme

/**
 * Held in top-level vals so each launch path passes the same composable instance to setContent.
 */
internal val homeNavGraph: @Composable () -> Unit = {
    JptNavGraph()
}

internal val themedHomeNavGraph: @Composable () -> Unit = {
    BriraLinTheme(content = homeNavGraph)
}

/**
 * The setup paths start the nav graph at the setup route. The normal path uses the graph's default
 * start.
 */
internal val setupNavGraph: @Composable () -> Unit = @Composable {
    JptNavGraph(startDestination = JptDestinations.SETUP_ROUTE)
}

internal val themedSetupNavGraph: @Composable () -> Unit = @Composable {
    BriraLinTheme(content = setupNavGraph)
}

internal val upgradeSetupNavGraph: @Composable () -> Unit = {
    JptNavGraph(startDestination = JptDestinations.SETUP_ROUTE)
}

internal val themedUpgradeSetupNavGraph: @Composable () -> Unit = {
    BriraLinTheme(content = upgradeSetupNavGraph)
}
