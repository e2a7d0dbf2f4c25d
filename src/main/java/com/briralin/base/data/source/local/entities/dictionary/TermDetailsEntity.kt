/*
 * Holds one row of the term_details table as a plain class with no Room annotations, so its
 * companion supplies the table name, column names and a positional INSERT statement for writing
 * rows by hand. A new instance defaults to lexical id 1, priority "0" as a string and the time it
 * was created.
 */
package com.briralin.base.data.source.local.entities.dictionary

import java.util.Date

/**
 * corresponds to the term_details table in offline sqlite db
 */

class TermDetailsEntity(
    var termDetailsId: Int = 0,
    var termId: Int = 0,
    var termDefinition: String? = null,
    var termTranslation: String? = null,
    var egSentences: String? = null,
    var lexicalId: Int = 1,
    var translationPriority: String = "0",
    var date_added: Date? = Date()
) {

    companion object {
        const val TABLE_NAME = "term_details"
        const val COL_TERM_DETAILS_ID = "term_detail_id"
        const val COL_TERM_ID = "term_id"
        const val COL_TERM_DEFINITION = "term_definition"
        const val COL_TERM_TRANSLATION = "term_translation"
        const val COL_EG_SENTENCES = "eg_sentences"
        const val COL_TERM_AND_SIBLING = "term_and_sibling"
        const val COL_TERM_AND_SIBLING2 = "term_and_sibling2"
        const val COL_LEXICAL_ID = "lexical_id"
        const val COL_TRANSLATION_PRIORITY = "translation_priority"
        const val COL_DATE_ADDED = "date_added"

        /**
         * The eight placeholders bind in this column order: details id, term id, definition,
         * translation, example sentences, lexical id, priority, date added. Callers must bind
         * values in exactly that order.
         */
        var INSERT_SQL = "INSERT INTO $TABLE_NAME ($COL_TERM_DETAILS_ID, $COL_TERM_ID, $COL_TERM_DEFINITION, $COL_TERM_TRANSLATION, $COL_EG_SENTENCES, $COL_LEXICAL_ID, $COL_TRANSLATION_PRIORITY, $COL_DATE_ADDED)" +
                " VALUES (?, ?, ?, ?, ?, ?, ?, ?);"
    }
}
