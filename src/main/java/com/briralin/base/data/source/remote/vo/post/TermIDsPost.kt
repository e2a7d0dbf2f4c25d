/*
 * Request body with a list of term ids, empty by default; the property name becomes the JSON key.
 */
package com.briralin.base.data.source.remote.vo.post

data class TermIDsPost(
    var term_ids: List<Int> = emptyList()
)
