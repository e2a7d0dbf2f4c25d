/*
 * Wraps an API outcome with a status, optional data and an optional message, and each subclass
 * fixes its own status.
 */
package com.briralin.base.data.source.remote.util

sealed class ApiResult<out T>(val status: ApiStatus, val data: T?, val message: String?)
{

    data class Success<out R>(val _data: R) : ApiResult<R>(ApiStatus.SUCCESS, _data, null)
    data class ErrorWithResult<out R>(val _data: R) : ApiResult<R>(ApiStatus.ERROR_WITH_RESULT, _data, null)
    /**
     * Typed as Nothing, so with out variance an Error fits any ApiResult<T>.
     */
    data class Error(val exception: String) : ApiResult<Nothing>(ApiStatus.ERROR, null, exception)
    data class Loading<out R>(val _data: R, val isLoading: Boolean) : ApiResult<R>(ApiStatus.LOADING, _data, null)
}
