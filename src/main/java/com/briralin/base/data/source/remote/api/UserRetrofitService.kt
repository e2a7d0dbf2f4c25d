/*
 * Retrofit endpoints for login, OAuth login, registration, backup download and access-token
 * renewal. All of them are POST suspend functions returning a Response whose status the caller
 * must check.
 */
package com.briralin.base.data.source.remote.api

import com.briralin.base.data.source.remote.vo.gson.ApiResponseGson
import com.briralin.base.data.source.remote.vo.gson.user.UserBackUpGson
import com.briralin.base.network.vo.gson.user.UserGson
import com.briralin.base.network.vo.post.UserLoginOauthPost
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface UserRetrofitService
{
    @POST(value="login/oauth")
    suspend fun loginUserWithOauth(
        @Body userLoginOauthPost: UserLoginOauthPost
    ): Response<ApiResponseGson<UserGson>>

    // Registration and both logins send the same UserLoginOauthPost body type.
    @POST(value="register")
    suspend fun registerUser(
        @Body userLoginOauthPost: UserLoginOauthPost
    ): Response<ApiResponseGson<UserGson>>

    @POST(value="login")
    suspend fun loginUser(
        @Body userLoginOauthPost: UserLoginOauthPost
    ): Response<ApiResponseGson<UserGson>>

    @POST(value="me/backup/index/translation_favorites_only")
    suspend fun getUserBackup(
    ): Response<ApiResponseGson<UserBackUpGson>>

    // FormUrlEncoded sends refresh_token as a form field rather than JSON, and user_id fills the
    // path segment.
    @FormUrlEncoded
    @POST(value="system/new_access_token/index/{user_id}")
    suspend fun getNewAccessToken(
           @Path("user_id") user_id:Int,
           @Field("refresh_token") refreshToken: String
    ): Response<ApiResponseGson<String>>
}
