/*
 * Builds the home screen of a translator app in Jetpack Compose: a scaffold with top and bottom
 * bars, a language switcher, a card that leads to translation by typing, pasting or speaking, and
 * a banner shown only on tall screens. HomeScreen owns one JptLanguageSwitcher plus two
 * MutableState<Int> copies of its source and target string resource ids. LanguageSwitcher writes
 * both copies after each swap, and TranslatorCard reads the source copy for its placeholder and
 * the switcher's translationMode when it navigates. Speech input goes through askSpeechInput,
 * which starts the system recognizer with a launcher registered in TranslatorCard; that launcher's
 * callback sends the first recognized phrase to the result screen.
 */
package com.briralin.ui.screens.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.briralin.R
import com.briralin.base.models.ads.AdViewModel
import com.briralin.base.models.session.SessionViewModel
import com.briralin.base.models.translator.JptLanguageSwitcher
import com.briralin.base.utilities.Logga
import com.briralin.ui.common.AdaptiveInlineBanner
import com.briralin.ui.navigation.BottomNavigationBar
import com.briralin.ui.navigation.DefaultTopAppBar
import com.briralin.ui.navigation.JptNavigationActions
import com.briralin.ui.screens.translator.TranslatorHostTypes
import com.briralin.ui.theme.BriraLinTheme
import com.briralin.ui.theme.gray100
import com.briralin.ui.theme.gray200
import com.briralin.ui.theme.gray400
import com.briralin.ui.theme.gray50
import com.briralin.ui.theme.green500
import com.briralin.ui.theme.lightGray50
import java.util.Locale

/**
 * Both view models default to Hilt-provided instances, while scrollState has no default, so the
 * caller must create and hold the scroll state and pass it in.
 */
@Composable
fun HomeScreen(
    openDrawer: () -> Unit,
    navController: NavController,
    navActions: JptNavigationActions,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    sessionViewModel: SessionViewModel = hiltViewModel(),
    adViewModel: AdViewModel = hiltViewModel(),
    scrollState: ScrollState
) {
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { DefaultTopAppBar(R.string.tb_site_name, openDrawer) },
        bottomBar = {
            BottomNavigationBar(
                navController = navController,
                navActions = navActions
            )
        }
    ) { padding ->
        val jptCurrentLanguageState = remember { JptLanguageSwitcher() }
        // These states copy the switcher's values once, when first remembered; Compose redraws the
        // language labels only when these states change, so every call to switch() must be
        // followed by writing both values back, as LanguageSwitcher does.
        val sourceLanguage = remember { mutableStateOf(jptCurrentLanguageState.sourceLanguage) }
        val translatedLanguage = remember { mutableStateOf(jptCurrentLanguageState.translatedLanguage)}

        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(id = R.dimen.horizontal_margin)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LanguageSwitcher(jptCurrentLanguageState, sourceLanguage, translatedLanguage)
                Spacer(Modifier.height(16.dp))
                TranslatorCard(jptCurrentLanguageState, sourceLanguage, navActions)

                // The greeting appears only for a logged-in session and shows the name returned by
                // userName() inside fixed English text.
                if (sessionViewModel.isLoggedIn()) {
                    Spacer(Modifier.height(30.dp))
                    Text(
                        text = "Welcome, ${sessionViewModel.userName()}",
                        modifier = Modifier.fillMaxWidth(),
                        color = gray50,
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                Spacer(Modifier.height(16.dp))
            }
            // screenHeightDp is measured in dp, and the comparison is strict: a 640 dp screen
            // shows the banner, while a screen of exactly 600 dp only logs an error and shows no
            // banner.
            val configuration = LocalConfiguration.current
            val screenHeight = configuration.screenHeightDp
            if (screenHeight > 600) {
                AdaptiveInlineBanner(100)
            } else {
                Logga.e("Can't show banner add, screen height($screenHeight) is too small")
            }

        }
    }
}

/**
 * The source label, the arrow icon and the target label all share one click handler, so tapping
 * any of the three swaps the translation direction.
 */
@Composable
fun LanguageSwitcher(
    jptCurrentLanguageState: JptLanguageSwitcher,
    sourceLanguage: MutableState<Int>,
    translatedLanguage: MutableState<Int>,
    onLanguageSwitcherOnClick: () -> Unit = {}
) {
    // The order matters: switch() runs first, then the new ids are copied into the states, and
    // only then is the optional callback called, so the callback already sees the swapped
    // languages.
    val onSwitchClick = {
        jptCurrentLanguageState.switch()
        sourceLanguage.value = jptCurrentLanguageState.sourceLanguage
        translatedLanguage.value = jptCurrentLanguageState.translatedLanguage
        onLanguageSwitcherOnClick()
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Button(
            onClick = onSwitchClick,
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = green500,
                contentColor = lightGray50
            )
        ) {
            // sourceLanguage holds a string resource id, not text, so the label is resolved here
            // on every recomposition.
            Text(stringResource(sourceLanguage.value))
        }

        Spacer(Modifier.width(10.dp))
        IconButton(onClick = onSwitchClick) {
            Icon(
                painterResource(id = R.drawable.ic_arrow_right_icon),
                contentDescription = stringResource(id = R.string.switch_language_btn),
                tint = MaterialTheme.colors.onPrimary
            )
        }
        Spacer(Modifier.width(10.dp))

        Button(
            onClick = onSwitchClick,
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (isSystemInDarkTheme()) gray400 else lightGray50,
                contentColor = if (isSystemInDarkTheme()) gray100 else green500
            )
        ) {
            Text(stringResource(translatedLanguage.value))
        }
    }
}


/**
 * The card offers three ways into translation: tapping the placeholder opens typing mode, Paste
 * opens the result screen if the clipboard holds text, and Speak starts speech recognition.
 */
@Composable
fun TranslatorCard(
    jptCurrentLanguageState: JptLanguageSwitcher,
    sourceLanguage: MutableState<Int>,
    navActions: JptNavigationActions,
) {
    val clipboardManager = LocalClipboardManager.current
    val text = remember { mutableStateOf("") }
    val context = LocalContext.current

    // The launcher is registered during composition, as the activity result API requires, and is
    // then handed to askSpeechInput from the click handler. The handler itself cannot register
    // one.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // EXTRA_RESULTS holds candidate phrases ordered by confidence, and only the first
                // is used; missing data, a missing extra or an empty list all become an empty
                // string via orEmpty.
                val spokenText = activityResult.data
                    ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull().orEmpty()
                // A blank phrase, including the empty string from a missing result, shows a toast
                // instead of navigating.
                if (spokenText.isNotBlank()) {
                    Logga.i("text speech: $spokenText")
                    // Unlike the paste path below, this call passes false and the recognized
                    // phrase itself.
                    navActions.navigateToTranslationScreen(TranslatorHostTypes.RESULT,
                        jptCurrentLanguageState.translationMode.name, false, spokenText)
                } else {
                    Toast.makeText(context, "Nothing Found", Toast.LENGTH_SHORT).show()
                }
            } else {
                // Any code other than RESULT_OK, including RESULT_CANCELED when the user dismisses
                // the recognizer, ends here with a generic toast and a logged code.
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                Logga.e("ActivityFor result failed, resultCode: ${activityResult.resultCode}")
            }
        }
    )

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius))
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.horizontal_margin_x)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // No text is edited on this card; the whole 170 dp area is a button that navigates to
            // the typing screen in the current translation mode.
            TextButton(
                onClick = {
                    navActions.navigateToTranslationScreen(TranslatorHostTypes.TYPING,
                        jptCurrentLanguageState.translationMode.name)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(170.dp),
            ) {
                // adding stringResource to button text
                val phLabel = stringResource(R.string.pl_write) + " " + stringResource(sourceLanguage.value) +
                        " " + stringResource(R.string.pl_text_here) + "..."

                Text(
                    text = phLabel,
                    modifier = Modifier.fillMaxSize(),
                    color = gray100
                )
            }
            Spacer(Modifier.height(5.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ){
                TranslatorButton(R.drawable.ic_paste_icon, R.string.label_paste) {
                    // Only the presence of clipboard text is checked; the text is not passed on,
                    // and the call below passes true and no phrase.
                    val clipboardText = clipboardManager.getText()

                    if (clipboardText != null) {
                        navActions.navigateToTranslationScreen(TranslatorHostTypes.RESULT, jptCurrentLanguageState.translationMode.name, true)
                    } else {
                        Toast.makeText(context, "Nothing to Paste!", Toast.LENGTH_SHORT).show()
                        // This branch is reached only when the clipboard text is null, so the log
                        // message always ends in null.
                        Logga.e("nothing to paste: $clipboardText")
                    }
                }
                Spacer(Modifier.width(10.dp))

                TranslatorButton(R.drawable.ic_microphone_icon, R.string.label_speak) {
                    Logga.e("sound click")
                    // The recognition result does not come back here; it arrives asynchronously in
                    // the launcher's onResult above.
                    askSpeechInput(context, launcher)
                }
            }
        }
    }
}

/**
 * desc is one string resource id used both as the icon's content description and as the visible 9
 * sp caption below it.
 */
@Composable
fun TranslatorButton(
    icon: Int,
    desc: Int,
    onClick: () -> Unit,
) {
    // The fixed 50 dp width with vertical-only content padding keeps the icon and caption stacked
    // in a narrow button.
    Button(
        onClick = onClick,
        modifier = Modifier.width(50.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isSystemInDarkTheme()) gray400 else lightGray50,
            contentColor = if (isSystemInDarkTheme()) gray100 else gray200
        ),
        contentPadding = PaddingValues(vertical = 5.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = stringResource(id = desc),
                modifier = Modifier.width(25.dp)
            )

            Text(
                text = stringResource(id = desc),
                fontSize = 9.sp
            )
        }
    }
}


/**
 * The preview builds two separate NavControllers, one for the bottom bar and one inside
 * JptNavigationActions, and lets the view models use their hiltViewModel defaults.
 */
@Preview(showBackground = true)
@Composable
fun PreviewHomeScreen() {
    BriraLinTheme {
        HomeScreen(openDrawer = {},  rememberNavController(),JptNavigationActions(
            rememberNavController()
        ), scrollState = rememberScrollState()
        )

    }
}

/**
 * This preview differs from the one above only by its name; its arguments are the same.
 */
@Preview("Dark theme", showBackground = true)
@Composable
fun PreviewHomeScreenDark() {
    BriraLinTheme {
        HomeScreen(openDrawer = {},  rememberNavController(),JptNavigationActions(
            rememberNavController()
        ), scrollState = rememberScrollState())
    }
}

/**
 * Launches the system speech recognizer, or shows a toast when it is unavailable.
 */
fun askSpeechInput(context: Context, launcher:  ManagedActivityResultLauncher<Intent, ActivityResult>) {
    // Availability is checked before any intent is built, so a device without a recognition
    // service gets a toast and a log line instead of a launch.
    if (!SpeechRecognizer.isRecognitionAvailable(context)) {
        Toast.makeText(context, "Speech not available", Toast.LENGTH_SHORT).show()
        Logga.e("Speech service not available")
    } else {
        // The intent asks for free-form dictation in the device's default locale, passed as a BCP
        // 47 tag such as "en-US", and shows "Talk" as the prompt.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            putExtra(RecognizerIntent.EXTRA_PROMPT, "Talk")
        }
        // Launching hands control to the recognizer activity; its result goes to the onResult
        // callback given when the launcher was registered.
        launcher.launch(intent)
    }
}
