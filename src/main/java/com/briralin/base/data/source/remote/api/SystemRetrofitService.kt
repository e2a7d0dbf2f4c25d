/*
 * Retrofit endpoints for term definitions, terms looked up by ID list, and translation-history
 * upload. The suspend methods return a Response whose non-2xx status the caller must check. The
 * Call methods send nothing until the returned Call is executed or enqueued.
 */
package com.briralin.base.data.source.remote.api

import com.briralin.base.data.source.remote.vo.gson.ApiResponseGson
import com.briralin.base.data.source.remote.vo.gson.dictionary.TermGson
import com.briralin.base.data.source.remote.vo.gson.dictionary.definition.TermDefinitionListingGson
import com.briralin.base.data.source.remote.vo.gson.translator.TranslationHistoriesGson
import com.briralin.base.data.source.remote.vo.post.TermDefinitionIDsPost
import com.briralin.base.data.source.remote.vo.post.TermIDsPost
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SystemRetrofitService
{
    @GET(value = "terms/definitions/{term_details_id}")
    suspend fun getTermDefinition(
        @Path("term_details_id") term_details_id:Int
    ): Response<ApiResponseGson<TermGson>>

    // Retrofit appends per_page after the fixed limit: id 5 with offset 2 gives
    // terms/definitions/latest/5?limit=8&per_page=2.
    @GET(value = "terms/definitions/latest/{term_details_id}?limit=8")
    fun getTermLatestDefinition(
        @Path("term_details_id") term_details_id:Int,
        @Query("per_page") offset:Int
    ): Call<ApiResponseGson<TermDefinitionListingGson>>

    // The ID list goes in the JSON body, while limit and per_page go in the query string.
    @POST(value="terms/definitions/ids?limit=8")
    fun getTermDefinitionByIDs(
        @Body termDefinitionIDsPost:TermDefinitionIDsPost,
        @Query("per_page") offset:Int
    ): Call<ApiResponseGson<TermDefinitionListingGson>>

    @POST(value="terms/ids?limit=8")
    fun getTermsByIDs(
        @Body termIDsPost:TermIDsPost,
        @Query("per_page") offset:Int
    ): Call<ApiResponseGson<TermDefinitionListingGson>>

    // Uploads a whole batch of histories in one request, and the response wraps only a Boolean.
    @POST(value = "translator/add_translation/by_array_history")
    suspend fun submitTranslationHistory(
        @Body trans_histories: TranslationHistoriesGson
    ): Response<ApiResponseGson<Boolean>>
}
