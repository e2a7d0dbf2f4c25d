/*
 * Stores two composable lambdas that render SetUpScreen for previews, each wrapping a newly
 * remembered NavController in JptNavigationActions.
 */
package com.briralin.ui.screens.setup

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.briralin.ui.navigation.JptNavigationActions

@Suppress("FunctionName")
object ComposableSingletonsSetUpScreen {
  internal val setUpScreenPreview: @Composable () -> Unit = { SetUpScreen(navActions = JptNavigationActions(navController = rememberNavController())) }

  /**
   * Same body as setUpScreenPreview; nothing here applies a dark theme.
   */
  internal val setUpScreenDarkPreview: @Composable () -> Unit = { SetUpScreen(navActions = JptNavigationActions(navController = rememberNavController())) }
}
