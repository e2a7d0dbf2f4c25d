/*
 * Renders one lazy-list row by reading the item at the given index and showing it as a definitions
 * list item.
 */
package com.briralin.ui.screens.translator

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.briralin.base.data.source.local.vo.dictionary.DefinitionTranslationPojo
import com.briralin.ui.common.DefinitionsListItem

class DefinitionItemContent(
    private val items: List<Any?>
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Every entry in items must be a DefinitionTranslationPojo, or this cast throws.
        DefinitionsListItem(items[index] as DefinitionTranslationPojo)
    }
}
