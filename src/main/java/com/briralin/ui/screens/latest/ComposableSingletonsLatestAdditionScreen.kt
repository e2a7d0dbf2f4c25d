/*
 * Holds composable lambdas as fixed object properties, so each exists as one instance that is
 * reused wherever it is passed: an item renderer for a lazy list of DefinitionDetailsPojo, and two
 * preview bodies that build LatestAdditionScreen with a no-op drawer callback.
 */
package com.briralin.ui.screens.latest

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.briralin.base.data.source.local.vo.dictionary.DefinitionDetailsPojo
import com.briralin.ui.common.DefinitionsListItem

object ComposableSingletonsLatestAdditionScreen {
    /**
     * A null entry returns early and emits no UI for that slot; any other entry is drawn by
     * DefinitionsListItem.
     */
    internal val latestAdditionListItem: @Composable ((LazyItemScope.(DefinitionDetailsPojo?) -> Unit)) =
        @Composable latestAdditionListItem@{ it: DefinitionDetailsPojo? ->
            if (it == null) {
                return@latestAdditionListItem
            }


            DefinitionsListItem(it)
        }

    internal val latestAdditionScreenPreview: @Composable (() -> Unit) = @Composable {
        LatestAdditionScreen(openDrawer = { }, navController = rememberNavController())
    }

    internal val latestAdditionScreenDarkPreview: @Composable (() -> Unit) = @Composable {
        LatestAdditionScreen(
            openDrawer = { },
            navController = rememberNavController()
        )
    }
}
