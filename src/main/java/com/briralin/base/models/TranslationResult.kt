/*
 * Holds one translation outcome: a type id, the source text, and optional translated text,
 * definitions and id.
 */
package com.briralin.base.models

import com.briralin.base.data.source.local.vo.dictionary.DefinitionTranslationPojo

data class TranslationResult(
    var translationTypesId: Int,
    var originalText: String,
    var translatedText: String? = "",
    var definitionListing: List<DefinitionTranslationPojo>? = null,
    var translationId: Int? = null
)
