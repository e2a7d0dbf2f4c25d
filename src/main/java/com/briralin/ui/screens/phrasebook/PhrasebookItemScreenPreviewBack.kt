/*
 * Supplies the empty zero-argument callback that the item screen preview passes as its back
 * handler.
 */
package com.briralin.ui.screens.phrasebook

import kotlin.jvm.internal.Lambda

@Suppress("unused")
internal object PhrasebookItemScreenPreviewBack : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

    }
}
