/*
 * Describes a phrase category, where name, uri and thumbnail must be supplied and id defaults to
 * 0.
 */
package com.briralin.base.data.source.local.vo.dictionary

class PhraseTypePojo(
    var id: Int = 0,
    var name: String,
    var uri: String,
    var thumbnail: String
)
