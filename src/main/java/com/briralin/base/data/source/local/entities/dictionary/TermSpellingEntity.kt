package com.briralin.base.data.source.local.entities.dictionary

/**
 * corresponds to the term_spelling table in offline sqlite db
 */
// class blueprint for a row in the database
class TermSpellingEntity(
    var id: Int = 0,
    var termId: Int = 0,
    var spellingName: String? = null
) {

    companion object {
        const val TABLE_NAME = "term_spelling"
        const val COL_SPELLING_ID = "spelling_id"
        const val COL_TERM_ID = "term_id"
        const val COL_SPELLING_NAME = "spelling_name"

        /**
         * spelling_id is left out, so the database assigns it. The two placeholders take the term
         * id and then the spelling.
         */
        var INSERT_SQL = "INSERT INTO $TABLE_NAME ($COL_TERM_ID, $COL_SPELLING_NAME) VALUES (?, ?);"
    }
}
