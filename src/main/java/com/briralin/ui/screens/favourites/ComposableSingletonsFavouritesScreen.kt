package com.briralin.ui.screens.favourites

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.briralin.base.data.source.local.entities.translation.TranslationHistoryEntity
import com.briralin.ui.common.RtListItem
import com.briralin.ui.navigation.JptNavigationActions

/** The static objects to prevent recompositions. */
object ComposableSingletonsFavouritesScreen {
    // List row for a favourite translation; a missing entity shows empty texts
    internal val favouriteListItem: @Composable() (LazyItemScope.(TranslationHistoryEntity?) -> Unit) =
        { entity: TranslationHistoryEntity? ->
            val originalText: String = entity?.originalText ?: ""
            val translatedText: String = entity?.translatedText ?: ""
            RtListItem(
                title = originalText,
                subtitle = translatedText
            )
        }

    /**
     * Shows FavouritesScreen with a history callback that does nothing. The actions and the screen
     * each get their own remembered controller. Both rememberNavController calls must always run
     * in the same order so each keeps its controller across recompositions.
     */
    internal val favouritesScreenPreview: @Composable() (() -> Unit) = {
        val controller = rememberNavController()
        val actions =
            JptNavigationActions(
                navController = rememberNavController()
            )
        FavouritesScreen(
            openDrawer = {},
            navActions = actions,
            navController = controller
        )
    }
    /**
     * Same content as favouritesScreenPreview but a separate value, so an edit to one is not picked up by the
     * other.
     */
    internal val favouritesScreenDarkPreview: @Composable() (() -> Unit) = {
        val controller = rememberNavController()
        val actions =
            JptNavigationActions(
                navController = rememberNavController()
            )
        FavouritesScreen(
            openDrawer = {},
            navActions = actions,
            navController = controller
        )
    }

}
