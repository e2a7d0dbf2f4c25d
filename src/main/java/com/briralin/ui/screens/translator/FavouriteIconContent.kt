/*
 * Draws a 20dp-wide icon whose image comes from a shared, mutable drawable-id state. The favourite
 * label is its content description.
 */
package com.briralin.ui.screens.translator

import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.briralin.R

class FavouriteIconContent(
    private val iconButtonSrc: MutableState<Int>
) {

    @Composable
    operator fun invoke() {
        // Reading iconButtonSrc.value during composition makes this icon recompose whenever
        // another holder of the same state assigns a new drawable id.
        Icon(
            painterResource(iconButtonSrc.value),
            stringResource(R.string.label_favourite),
            Modifier.width(20.dp)
        )
    }
}
