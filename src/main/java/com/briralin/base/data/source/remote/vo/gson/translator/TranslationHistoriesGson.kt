/*
 * Wraps translation history records under the trans_histories key, with an empty list as the
 * default instead of null.
 */
package com.briralin.base.data.source.remote.vo.gson.translator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TranslationHistoriesGson {

    @SerializedName("trans_histories")
    @Expose
    var trans_histories: List<TransHistoryGson> = ArrayList()

}
