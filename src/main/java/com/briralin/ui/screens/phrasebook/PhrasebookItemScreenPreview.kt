/*
 * Previews PhraseBookItemScreen, passing the no-op back handler first and 1 second.
 */
package com.briralin.ui.screens.phrasebook

import androidx.compose.runtime.Composable

@Suppress("unused")
internal val PhrasebookItemScreenPreview: @Composable () -> Unit = {
    PhraseBookItemScreen(PhrasebookItemScreenPreviewBack, 1)
}
