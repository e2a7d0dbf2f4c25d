package com.briralin.ui.screens.home

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.briralin.R
import com.briralin.ui.navigation.JptNavigationActions
import com.briralin.ui.theme.green500

internal object `ComposableSingletons$HomeScreenKt` {
  /**
   * Width is fixed at 25.dp, and the label_switch string serves as the icon's content description.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.arrows_horizontal_icon), stringResource(R.string.label_switch), Modifier.width(25.dp), green500)
  }

  /**
   * Each rememberNavController call remembers its own controller, so HomeScreen and
   * JptNavigationActions receive different instances here.
   */
  internal val lambda_2: @Composable () -> Unit = {
    HomeScreen({}, rememberNavController(),
        JptNavigationActions(rememberNavController()),
        scrollState = rememberScrollState())
  }

  internal val lambda_3: @Composable () -> Unit = {
    HomeScreen({}, rememberNavController(),
        JptNavigationActions(rememberNavController()),
        scrollState = rememberScrollState())
  }
}
