/*
 * Wraps a typed API reply: status code, optional error object, success flag and a payload of type
 * T, each filled from its annotated key.
 */
package com.briralin.base.data.source.remote.vo.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResponseGson<T> {

    @SerializedName("status_code")
    @Expose
    var statusCode: Int? = null

    @SerializedName("api_error_gson")
    @Expose
    var apiErrorGson: ApiErrorGson? = null

    /**
     * Starts as false, so a reply without is_successful reads as unsuccessful.
     */
    @SerializedName("is_successful")
    @Expose
    var isSuccessful: Boolean? = false

    @SerializedName("data")
    @Expose
    var data: T? = null

}
