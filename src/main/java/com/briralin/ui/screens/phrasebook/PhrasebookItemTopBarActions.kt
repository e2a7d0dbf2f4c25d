/*
 * Gives the item screen's top bar a RowScope lambda, shared through
 * ComposableSingletonsPhrasebookItemScreen, that places no action items.
 */
package com.briralin.ui.screens.phrasebook

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("unused")
internal val PhrasebookItemTopBarActions: @Composable RowScope.() -> Unit = {
    // Empty action slot of TopAppBarWithoutDrawer
}
