/*
 * Holds the user JSON that the account server returns and converts it into a UserEntity for the
 * local database. Every field is nullable, so a reply that lacks a key leaves that field null.
 */
package com.briralin.base.network.vo.gson.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.briralin.base.data.source.local.entities.user.UserEntity

/**
 * The user the account server returns on login or sign up, with the session's tokens.
 */
class UserGson {
    @SerializedName("user_id")
    @Expose
    var userId: Int? = null
    @SerializedName("username")
    @Expose
    var username: String? = null
    @SerializedName("email")
    @Expose
    var email: String? = null
    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null
    @SerializedName("refresh_token")
    @Expose
    var refreshToken: String? = null

    /**
     * Copies only these five fields, mapping the camelCase token properties onto UserEntity's
     * snake_case ones; no login date is passed.
     */
    fun toUserEntity(): UserEntity {
        return UserEntity(
            userId = userId,
            username = username,
            email = email,
            refresh_token = refreshToken,
            access_token = accessToken
        )
    }
}
