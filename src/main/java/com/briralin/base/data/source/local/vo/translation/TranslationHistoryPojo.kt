/*
 * Holds one translation's ids with its source text and translated text.
 */
package com.briralin.base.data.source.local.vo.translation

class TranslationHistoryPojo(
var translationId: Int,
var translationTypesId: Int,
var originalText: String,
var translatedText: String
)
