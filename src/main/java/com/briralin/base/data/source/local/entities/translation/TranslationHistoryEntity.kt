/*
 * Holds one translation record in mutable properties, each set from the constructor argument of
 * the same name. The companion object keeps the table and column names for this record as
 * constants.
 */
package com.briralin.base.data.source.local.entities.translation

import java.util.Date

class TranslationHistoryEntity(translationId: Int? = null,
                               translationTypesId: Int,
                               userId: Int?=null,
                               originalText: String,
                               translatedText: String,
                               messageSent: Int = 0,
                               date_added: Date = Date()
                                ){

    /**
     * This defaults to null, so a record can be built without an id. The same holds for userId.
     */
    var translationId:Int? = translationId
    var userId: Int? = userId
    var translationTypesId: Int = translationTypesId
    var originalText: String = originalText
    var translatedText: String = translatedText
    /**
     * This is stored as an Int with default 0. Its column constant below is named "sent", not
     * after this property.
     */
    var messageSent: Int = messageSent
    /**
     * This defaults to the moment the object is constructed.
     */
    var date_added: Date = date_added

    companion object{
        const val TABLE_NAME = "translation_history"
        const val COL_TRANSLATION_ID = "translation_id"
        const val COL_USER_ID = "user_id"
        const val COL_TRANSLATION_TYPES_ID = "translation_types_id"
        const val COL_ORIGINAL_TEXT = "original_text"
        const val COL_TRANSLATED_TEXT = "translated_text"
        const val COL_SENT = "sent"
        const val COL_DATE_ADDED = "date_added"
    }

}
