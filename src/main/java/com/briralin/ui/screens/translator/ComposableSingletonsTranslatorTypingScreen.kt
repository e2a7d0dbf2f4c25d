/*
 * Stores composable lambdas for the typing screen: the content of a View Translation button, a
 * switch-language icon, and a TranslationSuggestions preview. The button content has a RowScope
 * receiver, so it must run inside a RowScope.
 */
package com.briralin.ui.screens.translator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.briralin.R
import com.briralin.base.models.TranslationResult

@Suppress("FunctionName")
object ComposableSingletonsTranslatorTypingScreen {
  /**
   * SpaceBetween on a full-width Row pushes the label to the start and the arrow to the end.
   */
  internal val viewTranslationButtonContent: @Composable RowScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {
      Text(text = "View Translation")
      // A null contentDescription makes screen readers skip the arrow.
      Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null, modifier =
          Modifier.width(18.dp))
    }
  }

  /**
   * Unlike the arrow, this icon takes its description from string resources, so screen readers
   * announce it.
   */
  internal val switchLanguageIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_north_west), contentDescription =
        stringResource(R.string.label_switch), modifier = Modifier.width(18.dp))
  }

  /**
   * Tapping View Translation here changes nothing, since navigateOnclick is empty.
   */
  internal val translationSuggestionsPreview: @Composable () -> Unit = {
    TranslationSuggestions(translationResult = TranslationResult(1, ""),
        navigateOnclick = {})
  }
}
