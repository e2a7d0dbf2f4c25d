package com.briralin.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.rememberNavController
import com.briralin.R
import com.briralin.ui.theme.blue300

/**
 * Each lambda lives in a val of this object, so every use gets the same instance rather than a new
 * one per recomposition.
 */
internal object `ComposableSingletons$AboutUsScreenKt` {
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.terms), color = blue300)
  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.privacy_policy), color = blue300)
  }

  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.website), color = blue300)
  }

  /**
   * The incoming padding is applied first and the screen margin second, so the margin adds to that
   * inset instead of replacing it.
   */
  internal val lambda_4: @Composable (PaddingValues) -> Unit = { padding ->
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(padding).padding(dimensionResource(R.dimen.horizontal_margin)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Spacer(Modifier.height(dimensionResource(R.dimen.horizontal_margin_xx)))
      Text(stringResource(R.string.about_jamaican_patwah), style = MaterialTheme.typography.h3)
      Spacer(Modifier.height(dimensionResource(R.dimen.horizontal_margin_xx)))
      Text(stringResource(R.string.about_jp), lineHeight = 20.sp, style = MaterialTheme.typography.body2)
      Spacer(Modifier.height(dimensionResource(R.dimen.horizontal_margin_xx)))
      Row {
        TextButton(onClick = { launchLink("https://translator-app.example/terms", context) }, content = lambda_1)
        Spacer(Modifier.height(dimensionResource(R.dimen.horizontal_margin_x)))
        TextButton(onClick = { launchLink("https://translator-app.example/privacy", context) }, content = lambda_2)
        Spacer(Modifier.height(dimensionResource(R.dimen.horizontal_margin_x)))
        TextButton(onClick = { launchLink("https://translator-app.example", context) }, content = lambda_3)
      }
    }
  }

  /**
   * Renders the screen with a no-op callback and a freshly remembered nav controller; lambda_6
   * builds the same thing.
   */
  internal val lambda_5: @Composable () -> Unit = {
    AboutUsScreen({}, rememberNavController())
  }

  internal val lambda_6: @Composable () -> Unit = {
    AboutUsScreen({}, rememberNavController())
  }
}
