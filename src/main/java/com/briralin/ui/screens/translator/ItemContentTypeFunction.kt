/*
 * Adapts an item-based content-type lookup to an index-based one by applying it to items[index].
 */
package com.briralin.ui.screens.translator

class ItemContentTypeFunction (
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
): Function1<Int,Any?> {

    override fun invoke(index: Int): Any? = contentType(items[index])

}
