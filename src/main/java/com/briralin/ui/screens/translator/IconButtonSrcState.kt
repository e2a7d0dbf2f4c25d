/*
 * A factory that returns a new mutable state on each call, starting with the empty-heart drawable
 * id.
 */
package com.briralin.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.briralin.R

object IconButtonSrcState : Function0<MutableState<Int>> {
    override fun invoke() = mutableStateOf(R.drawable.ic_empty_heart_icon)
}
