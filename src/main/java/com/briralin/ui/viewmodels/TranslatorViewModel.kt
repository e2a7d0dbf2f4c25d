/*
 * Translates source text with the machine translator in two ways: a one-shot request that saves
 * non-blank results to user history and publishes them as Compose state, and a debounced stream.
 * For the stream, callers push text through emitRawSourceText, and collectRawTextStream must
 * already be running so that each settled text is translated and emitted on translationStream. All
 * translation work runs on the IO dispatcher in viewModelScope. Any assigned media player is
 * released when the ViewModel is cleared.
 */
package com.briralin.ui.viewmodels

import android.media.MediaPlayer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briralin.base.models.TranslationResult
import com.briralin.base.models.translator.JpMachineTranslator
import com.briralin.base.models.user.UserRepository
import com.briralin.base.utilities.Logga
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@HiltViewModel
class TranslatorViewModel @Inject constructor(
    private val machineTranslator: JpMachineTranslator,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Released and set to null in cleanUp when the ViewModel is cleared.
     */
    var mediaplayer: MediaPlayer? = null

    var currentSourceText: String = ""

    /** Holds the latest one-shot translation result. */
    private val oneShotTranslationResultState = mutableStateOf<TranslationResult?>(null)

    /**
     * Has no replay or buffer, so text emitted while collectRawTextStream is not collecting is
     * dropped.
     */
    private val rawTextFlow: MutableSharedFlow<RawSourceText> = MutableSharedFlow()

    val oneShotTranslationResult get() = oneShotTranslationResultState.value

    private fun setOneShotTranslationResult(translationResult: TranslationResult) {
        oneShotTranslationResultState.value = translationResult
    }

    // Translates the source text, saves non-blank results to history and publishes the one-shot result
    fun setOneShotTranslationResult(rawSourceText: RawSourceText) {
        viewModelScope.launch(Dispatchers.IO) {
            val translationResult = machineTranslator.translate(
                rawtext = rawSourceText.rawText,
                jptTranslationMode = rawSourceText.jptTranslationMode
            )

            var historyId: Int? = null
            // Only non-blank translations are stored, so historyId stays null for empty results.
            if (!translationResult.translatedText.isNullOrBlank()) {
                historyId = userRepository.insertTranslationHistory(
                    translationResult
                )?.toInt()
            }

            // Keeps an id the translator already set; otherwise it takes the history row id, which
            // may still be null.
            if (translationResult.translationId == null) {
                translationResult.translationId = historyId
            }

            setOneShotTranslationResult(translationResult)
        }
    }

    fun emitRawSourceText(rawSourceText: RawSourceText) {
        viewModelScope.launch(Dispatchers.IO) {
            rawTextFlow.emit(rawSourceText)
        }
    }

    // Collects from the input SharedFlow, debounces the raw source text, translates it and emits the result for collection by UI
    fun collectRawTextStream() {
        // Each call starts another collector, so calling it twice translates every settled text
        // twice.
        viewModelScope.launch(Dispatchers.IO) {
            // Only the last text emitted within one second of quiet is translated; quickly
            // emitting "a", "ab" and "abc" translates just "abc".
            rawTextFlow.debounce(1000)
                .collect { rawSourceText ->

                    val translationResult = machineTranslator.translate(
                        rawtext = rawSourceText.rawText,
                        jptTranslationMode = rawSourceText.jptTranslationMode
                    )

                    translationStreamFlow.emit(translationResult)
                }
        }
    }

    private fun cleanUp() {
        Logga.i("Releasing media player...")
        mediaplayer?.release()
        mediaplayer = null
    }

    override fun onCleared() {
        super.onCleared()
        cleanUp()
    }

    /**
     * Results emitted while nothing collects translationStream are lost.
     */
    private val translationStreamFlow: MutableSharedFlow<TranslationResult> = MutableSharedFlow()
    var translationStream: Flow<TranslationResult> = translationStreamFlow
}
