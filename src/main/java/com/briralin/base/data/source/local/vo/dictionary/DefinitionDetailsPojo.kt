/*
 * Holds one term's definition, translation and example sentences, with every field nullable.
 */
package com.briralin.base.data.source.local.vo.dictionary

import java.util.Date

class DefinitionDetailsPojo(
    var termDetailsId: Int? = null,
    var termId: Int? = null,
    var termName: String? = null,
    var termDefinition: String? = null,
    var termTranslation: String? = null,
    var egSentences: String? = null,
    var date_added: Date? = Date()
)
