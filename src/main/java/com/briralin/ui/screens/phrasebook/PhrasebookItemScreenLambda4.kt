package com.briralin.ui.screens.phrasebook

import androidx.compose.runtime.Composable

/**
 * Same call as PhrasebookItemScreenLambda3, but with its own handler object.
 */
@Suppress("unused")
internal val PhrasebookItemScreenLambda4: @Composable () -> Unit = {
    PhraseBookItemScreen(PhrasebookItemScreenLambda4Click, 1)
}
