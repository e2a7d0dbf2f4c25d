/*
 * Request body with a list of term definition ids, empty by default; Gson uses the property name
 * as the JSON key.
 */
package com.briralin.base.data.source.remote.vo.post

data class TermDefinitionIDsPost(
    var term_definition_ids: List<Int> = emptyList()
)
