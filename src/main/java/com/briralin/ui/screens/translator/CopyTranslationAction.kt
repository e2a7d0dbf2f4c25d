/*
 * Copies the translated text of a translation result to the Compose clipboard, then shows a long
 * toast confirming the copy. It is a no-argument callable, so it can be passed directly as a click
 * handler.
 */
package com.briralin.ui.screens.translator

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.buildAnnotatedString
import com.briralin.base.models.TranslationResult

class CopyTranslationAction(
    private val clipboardManager: ClipboardManager,
    private val context: Context,
    private val translationResult: TranslationResult
): Function0<Unit> {

    override fun invoke() {
        with(
            clipboardManager
        ) {
            // The translated text must be non-null here, or the assertion throws before the toast
            // is shown.
            val annotatedString = buildAnnotatedString { append(translationResult.translatedText!!) }
            setText(annotatedString)
        }

        Toast.makeText(
            context,
            "Translation Copied!",
            Toast.LENGTH_LONG
        ).show()
    }
}
