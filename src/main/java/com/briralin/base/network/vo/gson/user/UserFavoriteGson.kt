/*
 * Gson model for one favorite translation, with a conversion to a local history entity. The fields
 * are nullable because Gson fills them by reflection. toTranslationHistoryEntity checks each field
 * and returns null when one is missing or invalid, so callers must handle null.
 */
package com.briralin.base.network.vo.gson.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.briralin.base.data.source.local.entities.translation.TranslationHistoryEntity
import com.briralin.base.utilities.Logga

class UserFavoriteGson {
    @SerializedName("translated_text")
    @Expose
    var translatedText: String? = null
    @SerializedName("translation_type_id")
    @Expose
    var translationTypeId: String? = null
    @SerializedName("original_text")
    @Expose
    var originalText: String? = null

    /**
     * For example, a type id of "3" becomes 3, while "abc" makes toInt throw. Null fields throw
     * IllegalArgumentException. Both are caught below, logged, and give null.
     */
    fun toTranslationHistoryEntity(userId: Int): TranslationHistoryEntity? {
        try {
            val translationTypeId = translationTypeId?.toInt()
                ?: throw IllegalArgumentException("translationTypeId cannot be null")
            val originalText = originalText
                ?: throw IllegalArgumentException("original text cannot be null")
            val translatedText = translatedText
                ?: throw IllegalArgumentException("translatedText cannot be null")
            return TranslationHistoryEntity(
                translationTypesId =  translationTypeId,
                originalText = originalText,
                translatedText = translatedText,
                userId = userId
                )
        } catch (e: Exception) {
            Logga.e(e)
            return null
        }
    }

}
