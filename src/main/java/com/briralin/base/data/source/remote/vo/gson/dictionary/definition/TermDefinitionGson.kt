/*
 * Holds one dictionary term definition as Gson reads it from snake_case JSON keys, and converts it
 * into two local forms: a DefinitionDetailsPojo through the companion map, and a TermDetailsEntity
 * through toTermDetailsEntity. Both conversions pass the added-date string through
 * JpUtil.parseMySQLDate, but only the entity conversion rejects missing values.
 */
package com.briralin.base.data.source.remote.vo.gson.dictionary.definition

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.briralin.base.data.source.local.entities.dictionary.TermDetailsEntity
import com.briralin.base.data.source.local.vo.dictionary.DefinitionDetailsPojo
import com.briralin.base.utilities.JpUtil
import com.briralin.base.utilities.Logga
import com.briralin.base.utilities.parseMySQLDate

class TermDefinitionGson {

    companion object {

        /**
         * Copies fields one to one with no null checks, so nullable ids and texts pass straight
         * through, and a missing date reaches the parser as an empty string rather than null;
         * username, votes, version, lexicalId and translationPriority are not carried over.
         */
        fun map(g: TermDefinitionGson): DefinitionDetailsPojo {

            return DefinitionDetailsPojo(
                    g.termDetailsId,
                    g.termId,
                    g.termName,
                    g.termDefinition,
                    g.termTranslation,
                    g.egSentences,
                    JpUtil.parseMySQLDate(g.datedAdded ?: "")
            )
        }
    }

    @SerializedName("term_details_id")
    @Expose
    var termDetailsId: Int? = null

    @SerializedName("term_id")
    @Expose
    var termId: Int? = null

    @SerializedName("user_id")
    @Expose
    var user_Id: Int? = null

    @SerializedName("addby_user_id")
    @Expose
    var userId: Int? = null

    @SerializedName("term_definition")
    @Expose
    var termDefinition: String? = null

    @SerializedName("term_translation")
    @Expose
    var termTranslation: String? = null

    @SerializedName("eg_sentences")
    @Expose
    var egSentences: String? = null

    @SerializedName("lexical_id")
    @Expose
    var lexicalId: Int? = null

    @SerializedName("dated_added")
    @Expose
    var datedAdded: String? = null


    @SerializedName("version")
    @Expose
    var version: String? = null


    @SerializedName("username")
    @Expose
    var username: String? = null

    @SerializedName("votes_up")
    @Expose
    var votesUp: String? = null

    @SerializedName("votes_down")
    @Expose
    var votesDown: String? = null

    @SerializedName("translation_priority")
    @Expose
    var translationPriority: String? = null

    @SerializedName("term_name")
    @Expose
    var termName: String? = null


    /**
     * Requires termDetailsId, termId, lexicalId, datedAdded and a non-null parsed date, and throws
     * inside the try when any is missing, while definition, translation and example sentences may
     * stay null and a missing translationPriority becomes "0"; for example, JSON lacking
     * lexical_id yields null instead of an entity.
     */
    fun toTermDetailsEntity(): TermDetailsEntity? {
        try {
            return TermDetailsEntity(
                    termDetailsId ?: throw IllegalArgumentException("termDetailsId cannot be null"),
                    termId ?: throw IllegalArgumentException("Term Id cannot be null"),
                    termDefinition,
                    termTranslation,
                    egSentences,
                    lexicalId ?: throw IllegalArgumentException("lexicalId cannot be null"),
                    translationPriority ?: "0",
                    JpUtil.parseMySQLDate(datedAdded ?: throw IllegalArgumentException("date added cannot be null")) ?: throw IllegalArgumentException("date added cannot be null")
            )

        }catch (e:Exception){
            // Any exception, including those thrown above for missing fields, is logged and
            // swallowed here, so callers only ever see null.
            Logga.e(e)
        }

        return null


    }
}
