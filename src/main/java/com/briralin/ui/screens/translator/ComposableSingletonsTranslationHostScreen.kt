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
   * navActions and navController separate controllers with separate back stacks.
   */
  internal val translatorScreenPreview: @Composable () -> Unit = {
    TranslatorHostScreen(translatorHostTypes = TranslatorHostTypes.TYPING, sourceText = "", navActions =
        JptNavigationActions(navController = rememberNavController()), navController =
        rememberNavController(), jptTranslationMode = JptTranslationMode.EN_to_JP, scrollState =
        rememberScrollState(), onBack = {})
  }

  /**
   * The onBack callback is a no-op, so tapping the back arrow does nothing here.
   */
  internal val translatorScreenDarkPreview: @Composable () -> Unit = {
    TranslatorHostScreen(translatorHostTypes = TranslatorHostTypes.TYPING, sourceText = "", navActions =
        JptNavigationActions(navController = rememberNavController()), navController =
        rememberNavController(), jptTranslationMode = JptTranslationMode.EN_to_JP, scrollState =
        rememberScrollState(), onBack = {})
  }
}
