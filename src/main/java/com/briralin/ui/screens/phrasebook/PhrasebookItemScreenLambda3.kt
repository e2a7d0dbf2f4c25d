package com.briralin.ui.screens.phrasebook

import androidx.compose.runtime.Composable

/**
 * Composes PhraseBookItemScreen with a no-op handler and a fixed 1.
 */
@Suppress("unused")
internal val PhrasebookItemScreenLambda3: @Composable () -> Unit = {
    PhraseBookItemScreen(PhrasebookItemScreenLambda3Click, 1)
}
