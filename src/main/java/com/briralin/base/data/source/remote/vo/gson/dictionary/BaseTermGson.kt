/*
 * Carries a dictionary term as received from the API and turns it into local types: toTermEntity
 * builds the stored TermEntity, while the companion's mapName and mapInfo build the lighter
 * TermNamePojo and TermInfoPojo. The class is open, and TermGson and TermListGson extend it with
 * definition data.
 */
package com.briralin.base.data.source.remote.vo.gson.dictionary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.briralin.base.data.source.local.entities.dictionary.TermEntity
import com.briralin.base.data.source.local.vo.dictionary.TermInfoPojo
import com.briralin.base.data.source.local.vo.dictionary.TermNamePojo
import com.briralin.base.utilities.Logga
import com.briralin.base.utilities.parseMySQLDate

open class BaseTermGson {

    @SerializedName("term_id")
    @Expose
    var termId: Int? = null

    @SerializedName("term_name")
    @Expose
    var termName: String? = null

    @SerializedName("pronunciation")
    @Expose
    var pronunciation: String? = null

    @SerializedName("term_class_id")
    @Expose
    var termClassId: Int? = null

    @SerializedName("term_class_name")
    @Expose
    var termClassName: String? = null

    @SerializedName("user_id")
    @Expose
    var userId: String? = null

    @SerializedName("views")
    @Expose
    var views: String? = null

    @SerializedName("date_added")
    @Expose
    var dateAdded: String? = null

    @SerializedName("username")
    @Expose
    var username: String? = null

    @SerializedName("version")
    @Expose
    var version: String? = null

    @SerializedName("term_audio")
    @Expose
    var termAudio: String? = null

    @SerializedName("term_spellings")
    @Expose
    var termSpellings: List<String>? = null

    @SerializedName("term_photo")
    @Expose
    var termPhoto: String? = null

    /**
     * Returns null rather than throwing when termId, termClassId or dateAdded is missing or
     * dateAdded cannot be parsed, and when views is not a whole number; the cause is logged
     * through Logga first. termName and pronunciation may be null and pass straight through.
     */
    fun toTermEntity(): TermEntity? {
        try {
            val termId = termId
                ?: throw IllegalArgumentException("Term Id cannot be null")

            val termClassId = termClassId
                ?: throw IllegalArgumentException("Term Class Id cannot be null")

            // A missing view count becomes 0, and "42" becomes 42, but text such as "1.5k" makes
            // toInt throw NumberFormatException, which the catch below turns into a null result.
            val numViews = views?.toInt() ?: 0

            val dateAdded = dateAdded?.parseMySQLDate()
                ?: throw IllegalArgumentException("date added cannot be null")

            return TermEntity(
                termId = termId,
                classId = termClassId,
                termName = termName,
                pronunciation = pronunciation,
                views = numViews,
                date_added = dateAdded
            )
        }
        catch (e: Exception){
            Logga.e(e)
            return null
        }
    }


    companion object {

        /**
         * A null termId maps to 0 here, whereas toTermEntity rejects it.
         */
        fun mapName(t: BaseTermGson): TermNamePojo {
            return TermNamePojo(t.termId ?: 0, t.termName)
        }

        /**
         * Never fails: null ids become 0, and class name, term name, pronunciation and audio URL
         * are copied as they are, nulls included.
         */
        fun mapInfo(t: BaseTermGson): TermInfoPojo {
            return TermInfoPojo(
                termId = t.termId ?: 0,
                classId = t.termClassId ?: 0,
                className = t.termClassName,
                termName = t.termName,
                pronunciation = t.pronunciation,
                // parent and children keep their defaults, returns non detailed term
                audioUrl = t.termAudio
            )

        }
    }

}
