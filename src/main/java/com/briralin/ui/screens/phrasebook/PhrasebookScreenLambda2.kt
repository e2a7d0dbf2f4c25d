package com.briralin.ui.screens.phrasebook

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.briralin.ui.navigation.JptNavigationActions

/**
 * Same call as PhrasebookScreenLambda1, but passing its own handler object instead.
 */
@Suppress("unused")
internal val PhrasebookScreenLambda2: @Composable () -> Unit = {
    PhraseBookScreen(
        openDrawer = PhrasebookScreenLambda2Click,
        navActions = JptNavigationActions(rememberNavController())
    )
}
