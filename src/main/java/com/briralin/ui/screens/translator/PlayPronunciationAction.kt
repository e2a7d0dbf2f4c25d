/*
 * A click handler that plays a term's pronunciation through playTermPronunciation. It passes along
 * the context, the translator view model and the sound icon tint state.
 */
package com.briralin.ui.screens.translator

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.briralin.ui.viewmodels.TranslatorViewModel

class PlayPronunciationAction(
    private val audioFile: String?,
    private val context: Context,
    private val translatorViewModel: TranslatorViewModel,
    private val soundIconTint: MutableState<Color>
) : Function0<Unit> {
    override fun invoke() {
        // When audioFile is null, invoking this does nothing.
        audioFile?.let {
            playTermPronunciation(context, translatorViewModel, it, soundIconTint)
        }
    }
}
