/*
 * Builds the Gson body for one translation history record by copying type id, original text and
 * translated text from a local TranslationHistoryEntity.
 */
package com.briralin.base.data.source.remote.vo.gson.translator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.briralin.base.data.source.local.entities.translation.TranslationHistoryEntity
import com.briralin.base.utilities.Logga

class TransHistoryGson {

    @SerializedName("translation_type_id")
    @Expose
    var translationTypeId: Int? = null

    @SerializedName("original_text")
    @Expose
    var originalText: String? = null

    @SerializedName("translated_text")
    @Expose
    var translatedText: String? = null

    @SerializedName("translation_api_source_id")
    @Expose
    var translationApiSourceId: Int? = null







    companion object {
        /**
         * Returns null only if copying from the entity throws, and the exception is then logged.
         */
        fun toGson(en: TranslationHistoryEntity): TransHistoryGson? {
            try{
                val t = TransHistoryGson()
                t.translationTypeId = en.translationTypesId
                t.originalText = en.originalText
                t.translatedText = en.translatedText
                // Every record built here gets api source id 3, whatever the entity holds.
                t.translationApiSourceId = 3
                return t
            }catch(e:Exception){
                Logga.e(e)
            }
            return null
        }
    }

}
