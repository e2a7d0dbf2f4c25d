package com.briralin.ui.screens.phrasebook

import kotlin.jvm.internal.Lambda

/**
 * Separate no-op handler object, not shared with PhrasebookScreenLambda1Click.
 */
@Suppress("unused")
internal object PhrasebookScreenLambda2Click : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

    }
}
