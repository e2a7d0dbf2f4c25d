/*
 * Pairs a term id, which defaults to 0, with an optional name.
 */
package com.briralin.base.data.source.local.vo.dictionary

class TermNamePojo(
    var termId: Int = 0,
    var termName: String? = null
)
