package com.briralin.ui.screens.phrasebook

import kotlin.jvm.internal.Lambda

/**
 * No-op drawer handler; pressing the menu opens nothing here.
 */
@Suppress("unused")
internal object PhrasebookScreenPreviewOpenDrawer : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

    }
}
