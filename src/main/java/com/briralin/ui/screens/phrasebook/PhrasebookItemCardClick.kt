/*
 * Provides a zero-argument, Unit-returning click handler singleton whose invoke does nothing.
 */
package com.briralin.ui.screens.phrasebook

import kotlin.jvm.internal.Lambda

@Suppress("unused")
internal object PhrasebookItemCardClick : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

    }
}
