package com.briralin.ui.screens.phrasebook

import kotlin.jvm.internal.Lambda

/**
 * Separate no-op handler object, not shared with PhrasebookItemScreenPreviewBack.
 */
@Suppress("unused")
internal object PhrasebookItemScreenDarkPreviewBack : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

    }
}
