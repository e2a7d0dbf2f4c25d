/*
 * Adapts an item-based key selector to an index-based one over items.
 */
package com.briralin.ui.screens.translator

class ItemKeyFunction(
    private val key: ((Any?) -> Any),
    private val items: List<Any?>
): Function1<Int,Any?> {

    override fun invoke(index: Int): Any = key(items[index])
}
