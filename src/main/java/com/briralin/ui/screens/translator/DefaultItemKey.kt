/*
 * A key selector that ignores its item and returns null for every item.
 */
package com.briralin.ui.screens.translator

object DefaultItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
