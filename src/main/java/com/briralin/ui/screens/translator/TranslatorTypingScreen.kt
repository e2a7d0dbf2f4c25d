/*
 * Runs the typing step of the translator: the user enters source text and sees a live suggestion
 * while typing. TranslatorTypingScreen keeps one remembered JptLanguageSwitcher and builds a
 * single navigate-to-result lambda, which both the back handler and the suggestion button use.
 * TranslatorTypingField copies every edit into translatorViewModel.currentSourceText and emits
 * RawSourceText once the text is longer than one character. Its LaunchedEffect collects
 * translationStream into a local result, and that result drives TranslationSuggestions.
 * currentSourceText is the state shared by the Go action, the language switch, back handling and
 * navigation, so each of them reads the latest typed text.
 */
package com.briralin.ui.screens.translator

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.briralin.R
import com.briralin.base.data.source.local.vo.dictionary.DefinitionTranslationPojo
import com.briralin.base.models.TranslationResult
import com.briralin.base.models.translator.JptLanguageSwitcher
import com.briralin.base.models.translator.JptTranslationMode
import com.briralin.base.utilities.JpUtil
import com.briralin.base.utilities.Logga
import com.briralin.ui.navigation.JptNavigationActions
import com.briralin.ui.screens.home.LanguageSwitcher
import com.briralin.ui.theme.blue300
import com.briralin.ui.theme.gray300
import com.briralin.ui.theme.green100
import com.briralin.ui.theme.green500
import com.briralin.ui.theme.BriraLinTheme
import com.briralin.ui.theme.lightGray50
import com.briralin.ui.viewmodels.RawSourceText
import com.briralin.ui.viewmodels.TranslatorViewModel

@Composable
fun TranslatorTypingScreen(
    padding: PaddingValues,
    jptTranslationMode: JptTranslationMode,
    navController: NavController,
    navActions: JptNavigationActions,
    focusRequester: FocusRequester,
    scrollState: ScrollState,
    translatorViewModel: TranslatorViewModel
) {
    // This can be null when no software keyboard controller is available, and the field's Go
    // action calls hide on it null-safely.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The switcher is built from jptTranslationMode once and kept across recompositions, like the
    // two remembered states below that take their initial values from it.
    val jptLanguageSwitcher = remember { JptLanguageSwitcher().setCurrentTranslationMode(jptTranslationMode) }
    // Holds a string resource id rather than text, because the field's placeholder resolves it
    // with stringResource.
    val sourceLanguage = remember {
        mutableStateOf(jptLanguageSwitcher.sourceLanguage)
    }
    val translatedLanguage = remember {
        mutableStateOf(jptLanguageSwitcher.translatedLanguage)
    }

    // currentSourceText and translationMode are read when the lambda runs, not when it is built,
    // so navigation always carries the latest typed text and the current direction.
    val navigateToResultScreen: () -> Unit = {

        navActions.navigateToTranslationScreen(
            translatorHostTypes = TranslatorHostTypes.RESULT,
            jptTranslationMode = jptLanguageSwitcher.translationMode.name,
            sourceText = translatorViewModel.currentSourceText
        )

    }
    // Back presses go through this handler while the screen is composed. It navigates to the
    // result screen when there is text and pops the back stack otherwise.
    BackPressHandler(
        translatorViewModel = translatorViewModel,
        navController = navController,
        onBackPressed = navigateToResultScreen
    )

    // The caller's scrollState is used here, so the scroll position is owned outside this screen.
    Column(
        modifier = Modifier
            .padding(padding)
            .padding(dimensionResource(R.dimen.horizontal_margin))
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The click handler re-emits the current source text with the translationMode read at
        // click time, so the pipeline can produce a suggestion for the new direction. Unlike the
        // field, it emits without checking the text length.
        LanguageSwitcher(
            jptCurrentLanguageState = jptLanguageSwitcher,
            sourceLanguage,
            translatedLanguage,
            onLanguageSwitcherOnClick = {

                translatorViewModel.emitRawSourceText(
                    rawSourceText = RawSourceText(
                        rawText = translatorViewModel.currentSourceText,
                        jptTranslationMode = jptLanguageSwitcher.translationMode
                    )
                )

            }
        )
        Spacer(
            modifier = Modifier.height(
                dimensionResource(R.dimen.card_corner_radius)
            )
        )
        // This passes the same switcher and language state, so the placeholder and the emitted
        // mode follow the language switch.
        TranslatorTypingField(
            sourceLanguage,
            jptLanguageSwitcher,
            navActions,
            keyboardController,
            focusRequester,
            translatorViewModel = translatorViewModel,
            navigateOnclick = navigateToResultScreen,
        )

    }
}

@Composable
fun TranslatorTypingField(
    sourceLanguage: MutableState<Int>,
    jptLanguageSwitcher: JptLanguageSwitcher,
    navActions: JptNavigationActions,
    controller: SoftwareKeyboardController?,
    focusRequester: FocusRequester,
    translatorViewModel: TranslatorViewModel,
    navigateOnclick: () -> Unit,


    ) {
    // The field's shown text is local state, while currentSourceText in the view model is the copy
    // that every other part of the file reads.
    var text by remember { mutableStateOf("") }
    // This starts with an empty translatedText, so TranslationSuggestions renders nothing until
    // the stream delivers a result.
    var translationResult by remember {
        mutableStateOf(TranslationResult(1, ""))
    }
    // The placeholder is built from three resources, for example pl_write, then two spaces, then
    // the source language name, then one space, then pl_text_here and "...".
    val placeholderText: String =
        stringResource(R.string.pl_write) + "  " + stringResource(sourceLanguage.value) + " " + stringResource(
            R.string.pl_text_here
        ) + "..."

    // Each edit updates both copies of the text. Typing "h" (length 1) clears the suggestion
    // without emitting, while "hi" (length 2) emits a RawSourceText. Deleting back to one
    // character or to "" also clears the suggestion.
    TextField(
        value = text,
        onValueChange = { it: String ->
            text = it
            translatorViewModel.currentSourceText = it
            Logga.i("onChange: $it")
            if (it.length > 1)
                translatorViewModel.emitRawSourceText(
                    rawSourceText = RawSourceText(
                        rawText = it,
                        jptTranslationMode = jptLanguageSwitcher.translationMode
                    )
                )
            else translationResult = TranslationResult(1, "")
        },
        modifier = Modifier
            .heightIn(min = 200.dp)
            .focusRequester(focusRequester)
            .fillMaxWidth(),
        textStyle = TextStyle(
            color = if (isSystemInDarkTheme()) {
                Color.LightGray
            } else {
                Color.Black
            },
            fontSize = 20.sp
        ),

        placeholder = {
            Text(
                text = placeholderText,
                color = if (isSystemInDarkTheme()) {
                    gray300
                } else {
                    Color.LightGray
                },
                fontSize = 20.sp
            )
        },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Go
        ),
        keyboardActions = KeyboardActions(
            onGo = {
                val translated = translatorViewModel.currentSourceText
                Logga.d("Go clicked: currrent text: " + translated)

                if (translated.isNotBlank()) {
                    // The keyboard is hidden before navigating. Text that is only whitespace, such
                    // as "   ", fails isNotBlank and only logs.
                    controller?.hide()
                    // This uses the same destination and arguments as navigateToResultScreen, but
                    // passes the text value already checked for blankness.
                    navActions.navigateToTranslationScreen(
                        sourceText = translated,
                        translatorHostTypes = TranslatorHostTypes.RESULT,
                        jptTranslationMode = jptLanguageSwitcher.translationMode.name

                    )
                } else {
                    Logga.d("Nothing to translate!")
                }

            }
        ),
        shape = RoundedCornerShape(
            dimensionResource(R.dimen.card_corner_radius)
        ),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.surface,
            cursorColor = if (isSystemInDarkTheme()) {
                Color.White
            } else {
                Color.Black
            },
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,

            )
    )
    Spacer(modifier = Modifier.height(15.dp))
    TranslationSuggestions(translationResult = translationResult, navigateOnclick)

    // Keyed on a constant, this runs once each time the field enters composition and is cancelled
    // when it leaves, which ends the collection. Focus is requested first, then
    // collectRawTextStream is called, then translationStream is collected.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
        translatorViewModel.collectRawTextStream()
        // Each emitted result replaces translationResult, which recomposes TranslationSuggestions
        // with the new text.
        translatorViewModel.translationStream.collect {
            translationResult = it
        }

    }
}

/**
 * The dispatcher defaults to the one from LocalOnBackPressedDispatcherOwner. If there is no owner
 * it is null, nothing is registered, and back presses are not intercepted.
 */
@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    translatorViewModel: TranslatorViewModel,
    navController: NavController,
    onBackPressed: () -> Unit
) {
    // The callback object is created only once, so this keeps it calling the onBackPressed lambda
    // from the most recent composition.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)

    // The callback is created enabled. It captures translatorViewModel and navController from the
    // first composition only, because remember has no keys.
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {


                // isNotBlank means whitespace-only text counts as empty, so that case pops the
                // back stack instead of opening the result screen.
                if (translatorViewModel.currentSourceText.isNotBlank()) {
                    Logga.d("found  currentSourceText, redirect to result screen")
                    currentOnBackPressed()
                } else {

                    Logga.d("no currentSourceText, popping backstop  ")
                    navController.popBackStack()
                }


            }
        }
    }

    // Keyed on dispatcher, so a new dispatcher gets the callback added again after the old
    // registration is disposed. Removing it on dispose stops this screen from handling back
    // presses after it leaves composition.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}

/**
 * The button is placed after a fixed 100dp gap and aligned to the end of a full-width row.
 */
@Composable
fun ViewTranslationButton(
    buttonOnClick: () -> Unit
) {
    Spacer(modifier = Modifier.height(100.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {


        Button(
            onClick = buttonOnClick,
            modifier = Modifier.width(200.dp),
            colors = ButtonDefaults.buttonColors(

                backgroundColor = blue300,
                contentColor = lightGray50
            )
        ) {

            Text(stringResource(R.string.view_full_translation))
        }
    }
}

@Composable
fun TranslationSuggestions(
    translationResult: TranslationResult,
    navigateOnclick: () -> Unit,
) {
    // A null or empty translatedText hides both the card and the button together, so the button
    // appears only when there is a suggestion to open.
    if ((translationResult.translatedText ?: "").isNotEmpty()) {

        TranslationSuggestionCard(translationResult = translationResult)

        ViewTranslationButton(
            buttonOnClick = navigateOnclick
        )
    }

}

@Composable
fun TranslationSuggestionCard(
    translationResult: TranslationResult

) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(),

        shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)),
        color = green500,
    ) {
        Column(

            modifier = Modifier
                .padding(
                    dimensionResource(R.dimen.horizontal_margin_x),
                    dimensionResource(R.dimen.horizontal_margin),
                ),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // translatedText, with null treated as empty, is passed through JpUtil.parseHtml and
            // turned into a plain string before display.
            Text(
                text = JpUtil.parseHtml(
                    translationResult.translatedText ?: ""
                ).toString(),
                color = Color.White,
                style = MaterialTheme.typography.h4
            )

            Divider(
                modifier = Modifier.padding(
                    vertical = dimensionResource(R.dimen.margin_padding_normal),
                ),
                thickness = 1.dp,
            )

        }
    }
}

/**
 * Shows one definition row with termTranslation above a smaller green termName, next to an arrow
 * icon button. Null fields are shown as empty strings.
 */
@Composable
fun TranslationSuggestionItem(
    definitionTranslationPojo: DefinitionTranslationPojo,

    ) {


    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        Column() {

            Text(
                text = definitionTranslationPojo.termTranslation ?: "",
            )
            Text(
                text = definitionTranslationPojo.termName ?: "",
                modifier = Modifier.padding(top = 6.dp, bottom = 10.dp),
                color = green100,
                fontSize = 10.sp
            )
        }

        IconButton(
            content = {
                Icon(
                    modifier = Modifier
                        .size(12.dp),
                    painter = rememberVectorPainter(image = Icons.Default.ArrowForward),
                    contentDescription = "arrow forward",
                )
            },
            onClick = { },

            )

    }
}


/**
 * Renders the suggestion card alone inside the app theme, using a sample result.
 */
@Preview(showBackground = true, name = "PreviewTranslationSuggestions")
@Composable
fun PreviewTranslationSuggestions() {
    BriraLinTheme {
        TranslationSuggestionCard(
            TranslationResult(
                0, "I mi nuh ave money"
            )
        )
    }
}
