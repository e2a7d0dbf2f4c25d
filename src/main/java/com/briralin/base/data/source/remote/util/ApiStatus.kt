/*
 * Lists the four states an ApiResult subclass reports as its status.
 */
package com.briralin.base.data.source.remote.util

enum class ApiStatus {
    SUCCESS , ERROR, ERROR_WITH_RESULT, LOADING
}
