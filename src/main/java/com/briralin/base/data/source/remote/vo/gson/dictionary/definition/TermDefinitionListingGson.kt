/*
 * Models one page of a paginated term listing, with its limit, offset and links to neighbouring
 * pages, and turns the embedded TermListGson items into TermEntity objects through
 * toTermsEntityList.
 */
package com.briralin.base.data.source.remote.vo.gson.dictionary.definition

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.briralin.base.data.source.local.entities.dictionary.TermEntity
import com.briralin.base.data.source.remote.vo.gson.dictionary.TermListGson
import com.briralin.base.utilities.Logga

class TermDefinitionListingGson {

    @SerializedName("limit")
    @Expose
    var limit: Int? = null

    @SerializedName("offset")
    @Expose
    var offset: Int? = null

    @SerializedName("next_offset")
    @Expose
    var nextOffset: Int? = null

    @SerializedName("first_href")
    @Expose
    var firstHref: String? = null

    @SerializedName("next_href")
    @Expose
    var nextHref: String? = null

    @SerializedName("previous_href")
    @Expose
    var previousHref: String? = null


    @SerializedName("terms_gson")
    @Expose
    var termsGson: List<TermListGson>? = null


    // On a failed conversion the entities converted so far are returned
    fun toTermsEntityList(): List<TermEntity>? {
        // Stays null when termsGson is null, so a missing array gives null while an empty array
        // gives an empty list.
        var list: ArrayList<TermEntity>? = null
        try {
            termsGson?.run {

                val result = ArrayList<TermEntity>()
                // Publishing the list before the loop lets the catch path return the items added
                // before the failing one.
                list = result
                for (g in this) {

                    val e = g.toTermEntity()

                    result.add(e ?: throw IllegalArgumentException("toTermEntity conversion failed, value is null"))
                }
            }
        }catch(e:Exception){
            Logga.e(e)

        }
        return list

    }
}
