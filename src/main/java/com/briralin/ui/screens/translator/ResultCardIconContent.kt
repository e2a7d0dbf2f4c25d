/*
 * Draws the icon for one result card item at 18dp wide. It takes its drawable from the item's
 * icon, its content description from the item's title string and its tint from the item.
 */
package com.briralin.ui.screens.translator

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class ResultCardIconContent(
    private val item: ResultCardItem
) {
    @Composable
    operator fun invoke() {
        // Both icon and title are resource ids, so they must refer to an existing drawable and an
        // existing string.
        Icon(
            painterResource(item.icon),
            stringResource(item.title),
            Modifier.width(18.dp),
            tint = item.iconTint
        )
    }
}
