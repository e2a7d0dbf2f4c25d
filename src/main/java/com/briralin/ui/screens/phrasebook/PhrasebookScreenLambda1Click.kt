package com.briralin.ui.screens.phrasebook

import kotlin.jvm.internal.Lambda

/**
 * Shared no-op share handler; pressing share triggers nothing here.
 */
@Suppress("unused")
internal object PhrasebookScreenLambda1Click : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

    }
}
