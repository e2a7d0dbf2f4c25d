/*
 * Supplies sample-data previews for the shared list widgets, covering a definition row, plain and
 * card list items, and the empty-list message. Each preview is a mutable lambda property, so
 * assigning a new one changes what later calls draw.
 */
package com.briralin.ui.common

import androidx.compose.runtime.Composable
import com.briralin.R
import com.briralin.base.data.source.local.vo.dictionary.DefinitionDetailsPojo

internal object ComposableSingletonsCommonScreensKt {
  /**
   * Builds one hard-coded entry whose last argument is null, so the row is drawn with that value
   * absent.
   */
  internal var definitionsListItemPreview: @Composable () -> Unit = {
    DefinitionsListItem(DefinitionDetailsPojo(
        0,
        0,
        "Bwoy",
        "Boy",
        "Bwoy is a boy",
        "Di bwoy run",
        null
    ))
  }

  /**
   * The empty trailing lambda is the click handler, so tapping the previewed item does nothing.
   */
  internal var listItemPreview: @Composable () -> Unit = {
    RtListItem(
        "Title",
        "subtitle",
        R.drawable.ic_empty_heart_icon,
        R.string.label_favourite,
        {})
  }

  internal var cardListItemPreview: @Composable () -> Unit = {
    RtCardListItem(
        "Title",
        "subtitle",
        R.drawable.ic_empty_heart_icon,
        R.string.label_favourite,
        {})
  }

  /**
   * Pairs the hint text with the same empty-heart drawable the list item previews use.
   */
  internal var emptyListPreview: @Composable () -> Unit = {
    EmptyListResult("Tap the heart to save your translation", R.drawable.ic_empty_heart_icon)
  }
}
