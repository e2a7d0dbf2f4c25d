/*
 * A mutable record of one result card action: icon and title resource ids, an enabled flag, a tint
 * and a click callback.
 */
package com.briralin.ui.screens.translator

import androidx.compose.ui.graphics.Color

data class ResultCardItem(
    var icon: Int,
    var title: Int,
    var enabled: Boolean = true,
    var iconTint: Color = Color.White,
    var onClick: () -> Unit
)
