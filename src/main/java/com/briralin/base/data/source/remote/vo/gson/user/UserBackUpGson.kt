/*
 * Gson model of a backup that holds the user's translation favorites under the JSON key
 * translation_favorites; the list stays null when that key is absent.
 */
package com.briralin.base.data.source.remote.vo.gson.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.briralin.base.network.vo.gson.user.UserFavoriteGson

class UserBackUpGson {
    @SerializedName("translation_favorites")
    @Expose
    var translationFavorites: List<UserFavoriteGson>? = null
}
