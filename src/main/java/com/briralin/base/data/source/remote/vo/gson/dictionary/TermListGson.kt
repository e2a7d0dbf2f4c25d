/*
 * A term whose definition_gson key holds a list, converted into one TermDetailsEntity per
 * definition.
 */
package com.briralin.base.data.source.remote.vo.gson.dictionary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.briralin.base.data.source.local.entities.dictionary.TermDetailsEntity
import com.briralin.base.data.source.remote.vo.gson.dictionary.definition.TermDefinitionGson
import com.briralin.base.utilities.Logga

class TermListGson : BaseTermGson() {

    @SerializedName("definition_gson")
    @Expose
    var definitionGson: List<TermDefinitionGson>? = null

    /**
     * Returns null only when definitionGson is null. If a conversion yields null or throws, the
     * error is logged and the entries added so far are returned: with three definitions and the
     * second failing, the result holds just the first.
     */
    fun toTermDetailsEntityList(): List<TermDetailsEntity>? {
        var list: MutableList<TermDetailsEntity>? = null
        try {
            val definitions = definitionGson
            if (definitions != null) {
                val result = ArrayList<TermDetailsEntity>()
                // Assigned before the loop so the catch path still returns what was built before
                // the failure.
                list = result
                for (gson in definitions) {
                    val entity = gson.toTermDetailsEntity()
                        ?: throw IllegalArgumentException("toTermDetailsEntity conversion failed, value is null")
                    result.add(entity)
                }
            }
        }
        catch (e: Exception){
            Logga.e(e)
        }
        return list

    }

}
