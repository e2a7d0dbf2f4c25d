package com.briralin

import androidx.compose.runtime.Composable
import com.briralin.ui.navigation.JptNavGraph
import com.briralin.ui.theme.BriraLinTheme

/**
 * Held in top-level vals so each launch path passes the same composable instance to setContent.
 */
internal val lambda1: @Composable () -> Unit = {
    JptNavGraph()
}

internal val lambda2: @Composable () -> Unit = {
    BriraLinTheme(content = lambda1)
}

/**
 * The setup paths start the nav graph at "setup_screen". The normal path uses the graph's default
 * start.
 */
internal val lambda3: @Composable () -> Unit = @Composable {
    JptNavGraph(startDestination = "setup_screen")
}

internal val lambda4: @Composable () -> Unit = @Composable {
    BriraLinTheme(content = lambda3)
}

internal val lambda5: @Composable () -> Unit = {
    JptNavGraph(startDestination = "setup_screen")
}

internal val lambda6: @Composable () -> Unit = {
    BriraLinTheme(content = lambda5)
}
