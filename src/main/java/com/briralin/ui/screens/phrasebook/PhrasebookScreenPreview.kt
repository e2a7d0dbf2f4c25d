package com.briralin.ui.screens.phrasebook

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.briralin.ui.navigation.JptNavigationActions

/**
 * Supplies a no-op drawer handler and a nav controller remembered across recompositions.
 */
@Suppress("unused")
internal val PhrasebookScreenPreview: @Composable () -> Unit = {
    PhraseBookScreen(
        openDrawer = PhrasebookScreenPreviewOpenDrawer,
        navActions = JptNavigationActions(rememberNavController())
    )
}
