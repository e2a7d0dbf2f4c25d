/*
 * Converts a Retrofit response's error body into an ApiResponseGson through the Retrofit
 * instance's own converter, logging and returning null when the response is null or conversion
 * fails.
 */
package com.beltato.network.util

import com.briralin.base.data.source.remote.vo.gson.ApiResponseGson
import com.briralin.base.utilities.Logga
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

class RetrofitUtils {

    companion object {
        fun convertErrorBodytoApiResponseGson(
            retrofit: Retrofit,
            response: Response<*>?,
        ): ApiResponseGson<*>? {
            if (response == null) {
                Logga.e("response's data is null")
                return null
            }

            // Looks up the converter registered for ApiResponseGson with no annotations, so
            // parsing follows the instance's converter factories.
            val converter: Converter<ResponseBody, ApiResponseGson<*>> =
                retrofit.responseBodyConverter(
                    ApiResponseGson::class.java,
                    arrayOfNulls<Annotation>(0),
                )
            return try {
                val body = response.errorBody()
                // Retrofit keeps error bodies in memory, so closing first doesn't stop the conversion
                response.errorBody()?.close()
                converter.convert(body)
            } catch (e: Exception) {
                // Any exception from conversion is logged together with the error body and becomes
                // null instead of propagating.
                Logga.e("convertErrorBodytoApiResponseGson error : ${e.fillInStackTrace()}\n ${response.errorBody()}")
                null
            }
        }
    }
}
