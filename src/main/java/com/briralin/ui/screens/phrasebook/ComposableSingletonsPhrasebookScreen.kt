/*
 * Wraps the phrasebook screen's light and dark preview lambdas with composableLambdaInstance as
 * @JvmField singletons. Each is cast to a Function2 of Composer and Int, and its getter returns
 * the field's current value.
 */
package com.briralin.ui.screens.phrasebook

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UndocumentedPublicClass", "UNCHECKED_CAST", "ObjectPropertyName", "FunctionName")
object ComposableSingletonsPhrasebookScreen {

    @JvmField
    var phrasebookScreenPreview: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1664600719, false, PhrasebookScreenPreview) as Function2<Composer, Int, Unit>

    @JvmField
    var phrasebookScreenDarkPreview: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-798743161, false, PhrasebookScreenDarkPreview) as Function2<Composer, Int, Unit>

    fun getPhrasebookScreenPreview(): Function2<Composer, Int, Unit> = phrasebookScreenPreview

    fun getPhrasebookScreenDarkPreview(): Function2<Composer, Int, Unit> = phrasebookScreenDarkPreview
}
