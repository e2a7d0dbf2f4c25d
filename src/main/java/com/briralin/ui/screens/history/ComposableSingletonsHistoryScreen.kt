package com.briralin.ui.screens.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.briralin.R
import com.briralin.base.data.source.local.entities.translation.TranslationHistoryEntity
import com.briralin.ui.common.RtListItem

/** The static objects to prevent recompositions. */
object ComposableSingletonsHistoryScreen {
    // List row for a history entry with a favourite action; a missing entity shows empty texts
    internal val historyListItem: @Composable() (LazyItemScope.(TranslationHistoryEntity?) -> Unit) =
        { entity: TranslationHistoryEntity? ->
            val originalText: String = entity?.originalText ?: ""
            val translatedText: String = entity?.translatedText ?: ""
            RtListItem(
                title = originalText,
                subtitle = translatedText,
                icon = R.drawable.ic_empty_heart_icon,
                iconLabel = R.string.label_favourite,
                onClick = {
                }
            )
        }

    /**
     * Shows HistoryScreen with a translator callback that does nothing. The controller is
     * remembered, so it survives recomposition.
     */
    internal val historyScreenPreview: @Composable() (() -> Unit) = {
        HistoryScreen(
            openDrawer = {},
            navController = rememberNavController()
        )
    }
    /**
     * Same content as historyScreenPreview but a separate value, so an edit to one is not picked up by the
     * other.
     */
    internal val historyScreenDarkPreview: @Composable() (() -> Unit) = {
        HistoryScreen(
            openDrawer = {},
            navController = rememberNavController()
        )
    }

}
