package com.briralin.ui.screens.translator

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.briralin.base.models.translator.JptTranslationMode
import com.briralin.ui.navigation.JptNavigationActions

@Suppress("FunctionName")
object ComposableSingletonsTranslationHostScreen {
  /**
   * Typing mode with empty input in EN_to_JP mode. The two rememberNavController calls give
   * navigationActions and childNavController separate controllers with separate back stacks.
   */
  internal val lambda1: @Composable () -> Unit = {
    TranslatorHostScreen(type = TranslatorHostTypes.TYPING, inputText = "", navigationActions =
        JptNavigationActions(navController = rememberNavController()), childNavController =
        rememberNavController(), translationMode = JptTranslationMode.EN_to_JP, scrollState =
        rememberScrollState(), optionsButtonOnClick = {})
  }

  /**
   * The options button callback is a no-op, so tapping it does nothing here.
   */
  internal val lambda2: @Composable () -> Unit = {
    TranslatorHostScreen(type = TranslatorHostTypes.TYPING, inputText = "", navigationActions =
        JptNavigationActions(navController = rememberNavController()), childNavController =
        rememberNavController(), translationMode = JptTranslationMode.EN_to_JP, scrollState =
        rememberScrollState(), optionsButtonOnClick = {})
  }
}
