/*
 * Holds a raw text string together with a JptTranslationMode value.
 */
package com.briralin.ui.viewmodels

import com.briralin.base.models.translator.JptTranslationMode

data class RawSourceText(
        val rawText: String,
        val jptTranslationMode: JptTranslationMode
)
