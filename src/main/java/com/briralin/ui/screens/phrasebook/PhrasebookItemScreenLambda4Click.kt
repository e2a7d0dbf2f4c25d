package com.briralin.ui.screens.phrasebook

import kotlin.jvm.internal.Lambda

/**
 * Separate no-op handler object, not shared with PhrasebookItemScreenLambda3Click.
 */
@Suppress("unused")
internal object PhrasebookItemScreenLambda4Click : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

    }
}
