/*
 * Hosts the translator flow inside a Scaffold and chooses between a typing screen and a result
 * screen, based on the requested host type and, in paste mode, on whether the clipboard holds
 * text. Leaving the result view first asks the ad view model to show an interstitial and then
 * calls the caller's onBack. On the result view, ad preferences are collected from the ad
 * repository's flow into remembered state, and an interstitial load starts once they arrive. Two
 * previews render the typing view inside the app theme.
 */
package com.briralin.ui.screens.translator

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.briralin.base.models.ads.AdViewModel
import com.briralin.base.models.translator.JptTranslationMode
import com.briralin.base.utilities.DataStoreManager
import com.briralin.base.utilities.JpUtil.findActivity
import com.briralin.base.utilities.Logga
import com.briralin.ui.navigation.JptDestinations
import com.briralin.ui.navigation.JptNavigationActions
import com.briralin.ui.navigation.TranslatorTopAppBar
import com.briralin.ui.theme.BriraLinTheme
import com.briralin.ui.viewmodels.TranslatorViewModel

/**
 * The caller supplies translatorHostTypes, but paste mode can downgrade it to TYPING. Host types
 * other than TYPING and RESULT render an empty content area. The same scrollState is passed to
 * whichever child screen is shown.
 */
@Composable
fun TranslatorHostScreen(
    translatorHostTypes: TranslatorHostTypes,
    pasteMode: Boolean = false,
    sourceText: String = "",
    navActions: JptNavigationActions,
    navController: NavController,
    jptTranslationMode: JptTranslationMode,
    translatorViewModel: TranslatorViewModel = hiltViewModel(),
    adViewModel: AdViewModel = hiltViewModel(),
    scrollState: ScrollState,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    focusRequester: FocusRequester = remember { FocusRequester() },
    onBack: () -> Unit
){
    val context = LocalContext.current
    // Both the top bar and the result screen use this lambda, so either back path runs the same
    // logic. In RESULT mode the interstitial show request is issued before onBack runs; in any
    // other mode only onBack runs.
    val onBackWithAds = {
        if (translatorHostTypes == TranslatorHostTypes.RESULT) {
            adViewModel.showInterstitialAd(context.findActivity())
        }
        onBack()
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TranslatorTopAppBar(
                onBack = onBackWithAds,
                historyOnClick = { navActions.navigateToRoute(JptDestinations.HISTORY_ROUTE) },
            )

        },
        content = { paddingValues ->
            var translatorHostTypesInternal = translatorHostTypes
            /*First Received Text*/
            var annotatedTxt: AnnotatedString = buildAnnotatedString {
                // An empty sourceText yields an empty AnnotatedString, which stays in use unless a
                // paste replaces it.
                append(sourceText)
            }

            /*Override Received Text*/
            if (pasteMode) {
                // The clipboard is read during composition, so each recomposition of this content
                // reads it again.
                val clipboardText = LocalClipboardManager.current.getText()
                /*Failed to fetch Paste Clipboard data*/
                if (clipboardText.isNullOrBlank()) {
                    // The effect shows the toast once when this branch enters composition, not
                    // again on every recomposition while the clipboard stays empty or blank.
                    LaunchedEffect(key1 = true) {
                        Toast
                            .makeText(context, "No paste content found", Toast.LENGTH_LONG)
                            .show()
                    }
                    // A request for RESULT with pasteMode set and an empty clipboard therefore
                    // lands on the typing screen and shows the toast, instead of showing a result
                    // for empty text.
                    translatorHostTypesInternal = TranslatorHostTypes.TYPING
                } else {
                    // The clipboard content replaces sourceText entirely, keeping any annotations
                    // the clipboard text carries.
                    annotatedTxt = clipboardText
                }
            }
            when (translatorHostTypesInternal) {
                TranslatorHostTypes.TYPING -> TranslatorTypingScreen(
                    padding = paddingValues,
                    jptTranslationMode = jptTranslationMode,
                    navController = navController,
                    navActions = navActions,
                    focusRequester = focusRequester,
                    translatorViewModel = translatorViewModel,
                    scrollState = scrollState
                )
                /* - Text result screen
                        Shows the result of the translation
                */
                TranslatorHostTypes.RESULT -> {
                    // The value stays null until the flow first emits, and the interstitial load
                    // below is gated on that.
                    val adPreferences: MutableState<DataStoreManager.GoogleAdStatsPreferences?> =
                        remember { mutableStateOf(null) }

                    /*Fetch ad prefs*/
                    LaunchedEffect(key1 = true) {
                        // Collection continues while the RESULT branch stays in composition, so
                        // later emissions overwrite the stored preferences.
                        adViewModel.adRepository.googleAdStatsFlow.collect {
                            adPreferences.value = it
                            Logga.i("fetched adPreferences...", "tuff-ad")
                        }
                    }

                    /*Load interstitial ad*/
                    if (adPreferences.value != null) {
                        // The constant key makes the load run once, when the preferences first
                        // become non-null. Later preference emissions do not start another load
                        // while this effect stays in composition.
                        LaunchedEffect(key1 = true) {
                            adViewModel.loadInterstitialAd(adPref = adPreferences.value!!)
                        }
                    }

                    // Passing onBackWithAds makes the result screen's own back action go through
                    // the interstitial request as well.
                    TranslatorResultScreen(
                        annotatedTxt,
                        jptTranslationMode,
                        scrollState,
                        translatorViewModel,
                        navActions,
                        onBackWithAds
                    )
                }
                else -> {}
            }
        }
    )
}

/**
 * Renders the typing branch in English-to-Japanese mode with no paste and empty source text, so no
 * clipboard access or ad logic runs.
 */
@Preview(showBackground = true)
@SuppressLint("UnrememberedMutableState")
@Composable
fun PreviewTranslatorScreen() {
    BriraLinTheme{
        TranslatorHostScreen(
            translatorHostTypes = TranslatorHostTypes.TYPING,
            navController = rememberNavController(),
            scrollState = rememberScrollState(),
            jptTranslationMode = JptTranslationMode.EN_to_JP,
            onBack = {},
            pasteMode = false,
            sourceText = "",
            navActions = JptNavigationActions(rememberNavController()),
        )
    }
}

/**
 * The two annotations produce two renderings of the same typing view; only the second sets a
 * uiMode, which forces night mode off.
 */
@Preview(name = "Dark mode", showBackground = true)
@Preview(name = "Light mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@SuppressLint("UnrememberedMutableState")
@Composable
fun PreviewTranslatorScreenDark() {
    BriraLinTheme {
        TranslatorHostScreen(
            translatorHostTypes = TranslatorHostTypes.TYPING,
            navController = rememberNavController(),
            scrollState = rememberScrollState(),
            jptTranslationMode = JptTranslationMode.EN_to_JP,
            onBack = {},
            pasteMode = false,
            sourceText = "",
            navActions = JptNavigationActions(rememberNavController())
        )
    }
}
