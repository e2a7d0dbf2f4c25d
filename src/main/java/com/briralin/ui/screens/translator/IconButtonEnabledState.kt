/*
 * A factory that creates a new mutable Compose state on each call, starting as true.
 */
package com.briralin.ui.screens.translator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object IconButtonEnabledState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
