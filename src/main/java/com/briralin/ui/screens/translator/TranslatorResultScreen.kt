/*
 * Shows the result of one translation: a header with the source text, a green card with the
 * translated text and its actions, and a lazy list of definitions. On first composition the screen
 * asks TranslatorViewModel to produce the result, then reads oneShotTranslationResult at
 * composition time; the card and the list appear only once the fields they need are non-null. The
 * favorite icon and its enabled flag are held by the screen and passed down, so the card's heart
 * button calls back into the screen's save lambda. Pronunciation reuses one MediaPlayer stored on
 * the view model and a tint state that is green while audio plays.
 */
package com.briralin.ui.screens.translator

import android.app.Activity
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.Intent
import android.media.MediaPlayer
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.tasks.Task
import com.briralin.R
import com.briralin.base.data.source.local.entities.translation.UserTranslationFavoritesEntity
import com.briralin.base.data.source.local.vo.dictionary.DefinitionTranslationPojo
import com.briralin.base.models.TranslationResult
import com.briralin.base.models.session.SessionViewModel
import com.briralin.base.models.translator.JptLanguageSwitcher
import com.briralin.base.models.translator.JptTranslationMode
import com.briralin.base.models.user.UserViewModel
import com.briralin.base.utilities.JpUtil
import com.briralin.base.utilities.Logga
import com.briralin.ui.common.BackPressScreenHandler
import com.briralin.ui.common.DefinitionsListItem
import com.briralin.ui.navigation.JptNavigationActions
import com.briralin.ui.theme.gray100
import com.briralin.ui.theme.gray400
import com.briralin.ui.theme.green100
import com.briralin.ui.theme.green500
import com.briralin.ui.theme.lightGray200
import com.briralin.ui.viewmodels.RawSourceText
import com.briralin.ui.viewmodels.ReviewViewModel
import com.briralin.ui.viewmodels.TranslatorViewModel
import java.util.Locale

/**
 * The TranslatorResultScreen is the composable where a session of the translation is being fetched to the
 * users preview after the translation go through is fetched
 *
 * @param sourceText is the text entered by the user
 * @param jptTranslationMode is the language pair mode
 * @param translatorViewModel is the ViewModel for the Translator UI
 * @param navActions are the navigation actions from the router
 * @param onBack is the callback for clicking the back arrow
 *
 * */

@Composable
fun TranslatorResultScreen(
    sourceText: AnnotatedString,
    jptTranslationMode: JptTranslationMode,
    scrollState: ScrollState,
    translatorViewModel: TranslatorViewModel,
    navActions: JptNavigationActions,
    onBack: () -> Unit,
    sessionViewModel: SessionViewModel = hiltViewModel(),
    reviewViewModel: ReviewViewModel = hiltViewModel(),
    userViewModel: UserViewModel = hiltViewModel()
) {
    // Used for the error toast and, cast to Activity, for launching the in-app review flow.
    val context: Context = LocalContext.current
    val oneShotTranslationResult: TranslationResult? = translatorViewModel.oneShotTranslationResult
    // Rebuilt on every composition from the mode; it supplies the string resource ids for the
    // source and translated language labels.
    val jptLanguageSwitcher: JptLanguageSwitcher = JptLanguageSwitcher().setCurrentTranslationMode(jptTranslationMode)

    /// For Favorite button
    val heartIcon: MutableState<Int> = rememberSaveable { mutableStateOf(R.drawable.ic_empty_heart_icon) }
    // Saved with heartIcon across recreation, so a result already saved keeps its full heart and
    // its disabled button and cannot be saved twice.
    val isButtonEnabled: MutableState<Boolean> = rememberSaveable { mutableStateOf(true) }

    /// Intercepts back pressed
    BackPressScreenHandler(
        onBackPressed = onBack
    )

    // Logged-in users save the current translation; anyone else is sent to login. The !! on
    // oneShotTranslationResult holds because this lambda is only reachable from the card, which is
    // only composed when the result is non-null.
    val onClickSaveToFavorites: () -> Unit =  {

        if(sessionViewModel.isLoggedIn()) {

            // Without a translationId there is nothing to link the favorite to, so the user gets a
            // toast; the icon stays empty and the button stays enabled, leaving a retry possible.
            if (oneShotTranslationResult!!.translationId != null) {
                userViewModel.saveUserTranslationFavorites(

                    UserTranslationFavoritesEntity().apply {

                        translationId = oneShotTranslationResult.translationId!!
                        userId = sessionViewModel.userId()!!
                    }
                )
                /// Flips the Favorite Icon Button and disables it
                heartIcon.value = R.drawable.ic_full_heart_icon
                // The button flips as soon as the save is issued, not when it completes.
                isButtonEnabled.value = false
            }else{
                Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show()
                Logga.e("oneShotTranslationResult?.translationId is null")
            }

        }else{
            Logga.i("redirecting to login page...")
            // The button state is left untouched, so after logging in the user can tap it again.
            navActions.navigateLogin()
        }
    }

    /// Asks user for an in app review
    LaunchedEffect(key1 = reviewViewModel.reviewInfoState) {

        // The effect restarts each time reviewInfoState changes; it is expected to be null at
        // first, until preWarmReview produces one, and only then is the review flow launched.
        if (reviewViewModel.reviewInfoState != null) {
            Logga.e("Asking user for a in app review... ")

            // launchReviewFlow needs the hosting Activity, so LocalContext is cast to Activity
            // here.
            reviewViewModel.currentReviewManager
                .launchReviewFlow(context as Activity, reviewViewModel.reviewInfoState!!)
                .addOnCompleteListener { _: Task<Void> ->
                    // Notified whatever the outcome of the review flow
                    reviewViewModel.notifyAskedForReview()
                }
        } else {
            Logga.e("Can't ask for review, reviewInfoState is null")
        }
    }

    // A constant key runs this once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = true) {

        // Only the plain string of the source text is passed on, paired with the current language
        // mode.
        translatorViewModel.setOneShotTranslationResult(RawSourceText(sourceText.text, jptTranslationMode))

        reviewViewModel.preWarmReview()
    }

    /// The screen's composable
    Column {

        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colors.surface)
                .padding(30.dp)
                .fillMaxWidth()
        ) {

            Text(
                text = stringResource(jptLanguageSwitcher.sourceLanguage),
                modifier = Modifier.padding(bottom = 10.dp),
                color = gray100,
                style = MaterialTheme.typography.caption
            )

            Text(
                text = sourceText,
                style = MaterialTheme.typography.h3
            )
        }

        // Until the view model has a result, only the source header is shown.
        if (oneShotTranslationResult != null) {
            /// The card only shows once the translated text is not empty
            if (!oneShotTranslationResult.translatedText.isNullOrEmpty()) {
                // Receives the screen's favorite state objects, so changes made by the save lambda
                // redraw the card's heart.
                TranslatorResultCard(
                    translationResult = oneShotTranslationResult,
                    jptLanguageSwitcher = jptLanguageSwitcher,
                    translatorViewModel = translatorViewModel,
                    iconButtonSrc = heartIcon,
                    iconButtonEnable = isButtonEnabled,
                    saveToFavoritesOnClick = onClickSaveToFavorites
                )
            }

            // Checked separately from the translated text, so definitions can show even when the
            // card does not.
            if (oneShotTranslationResult.definitionListing != null) {
                // The property is not smart-cast after the check, so !! restates the null check
                // just made.
                TranslatorResultDefinitionsList(
                    definitionTranslationPojos = oneShotTranslationResult.definitionListing!!,
                    scrollState = scrollState
                )
            }
        }
    }
}

/// Displays the translated text with the favorite, pronunciation, copy and share actions

@Composable
fun TranslatorResultCard(
    translationResult: TranslationResult,
    jptLanguageSwitcher: JptLanguageSwitcher,
    translatorViewModel: TranslatorViewModel,
    iconButtonSrc: MutableState<Int>,
    iconButtonEnable: MutableState<Boolean>,
    saveToFavoritesOnClick: () -> Unit
) {
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    val context: Context = LocalContext.current

    /// For the share intent
    val shareIntent: Intent = Intent().apply {
        // A plain-text ACTION_SEND carrying only the translated text.
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, translationResult.translatedText)
        type = "text/plain"
    }
    // Wrapping in a chooser with a null title shows the app picker on every share instead of
    // reusing a default app.
    val shareIntentChoser = Intent.createChooser(shareIntent, null)

    /// For the Audio Pronunciation
    val audioFolderPath = translationResult.definitionListing?.getOrNull(0)?.folderPath
    val audioFileName = translationResult.definitionListing?.getOrNull(0)?.fileName
    // Audio exists only when the first definition has both a non-blank folder and file name; for
    // folder x and file y.mp3 the asset path becomes audio_pronunciations/x/y.mp3.
    val hasAudio: Boolean = translationResult.definitionListing != null &&
            !audioFolderPath.isNullOrBlank() &&
            !audioFileName.isNullOrBlank()

    // Stays null when hasAudio is false; the pronunciation item is then hidden, so its action is
    // never shown.
    var audioFile: String? = null
    if (hasAudio) {
        audioFile = "audio_pronunciations/$audioFolderPath/$audioFileName"
    }

    // Plain remember, not saveable: white at rest, green while a pronunciation plays, and back to
    // white after recreation.
    val soundIconTint: MutableState<Color> = remember { mutableStateOf(Color.White) }


    Column {

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.horizontal_margin_x),
                    vertical = dimensionResource(R.dimen.horizontal_margin)
                ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)),
            backgroundColor = green500
        ) {

            Column(modifier = Modifier.padding(dimensionResource(R.dimen.horizontal_margin))) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The language label is uppercased with the device's default locale.
                    Text(
                        text = stringResource(jptLanguageSwitcher.translatedLanguage).uppercase(Locale.getDefault()),
                        color = green100,
                        style = MaterialTheme.typography.caption
                    )

                    // Enabled is bound to the screen-owned flag, so once a save goes through the
                    // button stops responding.
                    IconButton(
                        onClick =  saveToFavoritesOnClick,
                        enabled = iconButtonEnable.value
                        ) {
                        // FavouriteIconContent returns a composable, which is invoked right away
                        // to draw the current heart resource.
                        FavouriteIconContent(iconButtonSrc)()
                    }
                }

                // The !! holds because the screen only composes this card when translatedText is
                // non-empty; the parsed HTML is displayed as its toString form.
                Text(
                    text = JpUtil.parseHtml(translationResult.translatedText!!).toString(),
                    modifier = Modifier.padding(
                        vertical = dimensionResource(R.dimen.horizontal_margin)
                    ),
                    style = MaterialTheme.typography.h3
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {

                    /// Pronounciation icon and button
                    val resultCardItems: List<ResultCardItem> = listOf(

                        ResultCardItem(
                            icon = R.drawable.ic__volume_icon,
                            title = R.string.label_pronunciation,
                            enabled = hasAudio,
                            iconTint = soundIconTint.value,
                            onClick = PlayPronunciationAction(audioFile, context, translatorViewModel, soundIconTint)
                        ),

                        ResultCardItem(
                            icon = R.drawable.ic__copy_icon,
                            title = R.string.label_copy,
                            onClick = CopyTranslationAction(
                                clipboardManager = clipboardManager,
                                context = context,
                                translationResult = translationResult
                            )
                        ),

                        /// Share icon and button
                        ResultCardItem(
                            icon = R.drawable.ic_share_icon,
                            title = R.string.label_share_pronun,
                            onClick = ShareAction(context, shareIntentChoser)
                        )
                    )


                    // Only the pronunciation item passes enabled, so without audio its button is
                    // left out entirely rather than drawn disabled.
                    for (item in resultCardItems) {

                        if (item.enabled) {
                            IconButton(onClick = item.onClick) {
                                ResultCardIconContent(item)()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fills the remaining space with one DefinitionsListItem per entry, on a background chosen by the
 * system dark theme setting.
 */
@Composable
fun TranslatorResultDefinitionsList(
    definitionTranslationPojos: List<DefinitionTranslationPojo>,
    scrollState: ScrollState
) {

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = if (isSystemInDarkTheme()) gray400 else lightGray200)
            .padding(10.dp)
    ) {

        // Items are keyed by position in the list.
        items(definitionTranslationPojos) { definitionTranslationPojo: DefinitionTranslationPojo ->
            DefinitionsListItem(definitionTranslationPojo)
        }
    }
}

/**
 * Plays an asset file through the view model's single MediaPlayer, turning the tint green during
 * playback and white again on completion or on any failure.
 */
fun playTermPronunciation(
    context: Context,
    translatorViewModel: TranslatorViewModel,
    audioFile: String,
    soundIconTint: MutableState<Color>
) {
    var afd: AssetFileDescriptor? = null
    try {
        val assetManager = context.assets
        // openFd throws when the asset is missing or stored compressed; that lands in the catch
        // below and restores the tint.
        afd = assetManager.openFd(audioFile)
        // The tint turns green only after the asset opened, so a missing file never leaves the
        // icon green.
        soundIconTint.value = Color.Green

        // A leftover player is stopped if still playing and then reset to its idle state, which
        // MediaPlayer requires before setDataSource can be called again.
        if (translatorViewModel.mediaplayer != null) {
            Logga.i("Media Player already exist, resetting it...")
            if (translatorViewModel.mediaplayer!!.isPlaying) {
                translatorViewModel.mediaplayer?.stop()
            }
            translatorViewModel.mediaplayer?.reset()
        } else {

            Logga.i("Creating new media player...")
            // Stored on the view model so it outlives this call and a later tap can stop and reuse
            // it.
            translatorViewModel.mediaplayer = MediaPlayer()
        }
        val mediaplayer = translatorViewModel.mediaplayer!!
        // Attached on every call, so completion resets this call's tint state, not a stale one.
        mediaplayer.setOnCompletionListener {
            soundIconTint.value = Color.White
        }
        /// Set the data source using the AssetFileDescriptor
        mediaplayer.setDataSource(
            afd.fileDescriptor, afd.startOffset, afd.length
        )
        // Prepared synchronously, so the calling thread waits until the local asset is ready to
        // play.
        mediaplayer.prepare()
        Logga.i("playing audio file: ... $audioFile")
        mediaplayer.start()

    } catch (e: Exception) {
        // Any failure from opening, setting the source, preparing or starting ends up here, and
        // the icon goes back to white.
        soundIconTint.value = Color.White
        Logga.e("Audio playback failed: ${e.fillInStackTrace()}")
    } finally {
        // Runs on success and failure alike; MediaPlayer does not need the descriptor kept open
        // once setDataSource has returned.
        afd?.close()
    }
}
