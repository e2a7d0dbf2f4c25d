/*
 * Links a user to a translation with the date added, and names the table and its columns in the
 * companion object.
 */
package com.briralin.base.data.source.local.entities.translation

import java.util.Date

class UserTranslationFavoritesEntity( translationId: Int =0,
                                      userId: Int = 0,
                                      date_added: Date =Date()
                                    ){

    /**
     * Both keys are non-null and default to 0.
     */
    var translationId:Int  =translationId
    var userId: Int = userId
    var date_added: Date = date_added

    companion object{
        const val TABLE_NAME = "user_translation_favorites"
        const val COL_TRANSLATION_ID = "translation_id"
        const val COL_USER_ID = "user_id"
        const val COL_DATE_ADDED = "date_added"
    }

}
