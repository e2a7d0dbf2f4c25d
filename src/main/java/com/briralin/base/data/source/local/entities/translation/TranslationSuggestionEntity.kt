/*
 * Holds one suggested translation with its id and creation date, plus the table and column names
 * as companion constants.
 */
package com.briralin.base.data.source.local.entities.translation

import java.util.Date

class TranslationSuggestionEntity( id: Int? = null,
                                   suggestedTranslation: String? = null,
                                   date_added: Date = Date()
){

    var id:Int? = id
    var suggestedTranslation: String? = suggestedTranslation
    var date_added: Date = date_added

    companion object{
        const val TABLE_NAME = "translation_suggestions"
        const val COL_SUGGESTION_ID = "suggestion_id"
        /**
         * The id property pairs with COL_SUGGESTION_ID, whose column name differs from the
         * property name.
         */
        const val COL_suggested_translation = "suggested_translation"
        const val COL_DATE_ADDED = "date_added"
    }

}
