/*
 * A single term as returned together with its one definition object, added to the fields inherited
 * from BaseTermGson.
 */
package com.briralin.base.data.source.remote.vo.gson.dictionary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.briralin.base.data.source.remote.vo.gson.dictionary.definition.TermDefinitionGson

class TermGson : BaseTermGson() {

    @SerializedName("definition_gson")
    @Expose
    var definitionGson: TermDefinitionGson? = null

}
