/*
 * Holds one page of terms from a paged list reply: the terms plus limit, offset, the next offset
 * and the first, previous and next links, all nullable and left null when their key is absent.
 */
package com.briralin.base.data.source.remote.vo.gson.dictionary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BaseTermListGson {

    @SerializedName("base_term_list_gson")
    @Expose
    var baseTermListGson: List<BaseTermGson>? = null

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

    @SerializedName("previous_href")
    @Expose
    var previousHref: String? = null

    @SerializedName("next_href")
    @Expose
    var nextHref: String? = null

}
