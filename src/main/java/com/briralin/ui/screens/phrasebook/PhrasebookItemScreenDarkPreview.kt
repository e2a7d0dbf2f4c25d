package com.briralin.ui.screens.phrasebook

import androidx.compose.runtime.Composable

/**
 * Same call as PhrasebookItemScreenPreview, but with its own handler object.
 */
@Suppress("unused")
internal val PhrasebookItemScreenDarkPreview: @Composable () -> Unit = {
    PhraseBookItemScreen(PhrasebookItemScreenDarkPreviewBack, 1)
}
