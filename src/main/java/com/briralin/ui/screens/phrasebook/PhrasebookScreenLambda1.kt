package com.briralin.ui.screens.phrasebook

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.briralin.ui.navigation.JptNavigationActions

/**
 * Supplies a no-op share handler and a nav controller remembered across recompositions.
 */
@Suppress("unused")
internal val PhrasebookScreenLambda1: @Composable () -> Unit = {
    PhraseBookScreen(
        openDrawer = PhrasebookScreenLambda1Click,
        navActions = JptNavigationActions(rememberNavController())
    )
}
