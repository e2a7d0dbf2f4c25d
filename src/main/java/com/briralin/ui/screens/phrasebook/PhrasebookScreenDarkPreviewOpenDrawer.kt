package com.briralin.ui.screens.phrasebook

import kotlin.jvm.internal.Lambda

/**
 * Separate no-op drawer handler object, not shared with PhrasebookScreenPreviewOpenDrawer.
 */
@Suppress("unused")
internal object PhrasebookScreenDarkPreviewOpenDrawer : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

    }
}
