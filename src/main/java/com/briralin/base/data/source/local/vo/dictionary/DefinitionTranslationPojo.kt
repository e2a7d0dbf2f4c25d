/*
 * Carries a term's definition and translation together with a lexical name and a location split
 * into folder path and file name, all nullable.
 */
package com.briralin.base.data.source.local.vo.dictionary

class DefinitionTranslationPojo(
    var termDetailsId: Int? = null,
    var termId: Int? = null,
    var termName: String? = null,
    var termDefinition: String? = null,
    var termTranslation: String? = null,
    var egSentences: String? = null,
    var lexicalName: String? = null,
    var folderPath: String? = null,
    var fileName: String? = null
)
