package com.briralin.ui.screens.phrasebook

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.briralin.ui.navigation.JptNavigationActions

/**
 * Same call as PhrasebookScreenPreview, but passing its own handler object instead.
 */
@Suppress("unused")
internal val PhrasebookScreenDarkPreview: @Composable () -> Unit = {
    PhraseBookScreen(
        openDrawer = PhrasebookScreenDarkPreviewOpenDrawer,
        navActions = JptNavigationActions(rememberNavController())
    )
}
