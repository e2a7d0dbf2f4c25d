/*
 * Holds a term, its translation, a combined term-and-sibling text and translated text, plus three
 * flags that default to false.
 */
package com.briralin.base.data.source.local.vo.dictionary

class WordTranslationPojo(
    var termName: String? = null,
    var termTranslation: String? = null,
    var term_and_sibling: String? = null,
    var translatedText: String? = null,
    var siblingsNotUsed: Boolean = false,
    var sibling1Used: Boolean = false,
    var sibling2Used: Boolean = false
)
