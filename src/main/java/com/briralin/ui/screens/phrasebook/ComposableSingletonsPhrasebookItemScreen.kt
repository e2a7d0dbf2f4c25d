package com.briralin.ui.screens.phrasebook

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.briralin.base.data.source.local.vo.dictionary.DefinitionDetailsPojo

/**
 * Each composable lambda of the item screen lives here as one instance, created when this object
 * first loads, so every caller reuses it instead of allocating a new one per composition.
 */
@Suppress("UndocumentedPublicClass", "UNCHECKED_CAST", "ObjectPropertyName", "FunctionName")
object ComposableSingletonsPhrasebookItemScreen {

    /**
     * Each cast appends the Composer and Int parameters composable functions take on the JVM, so
     * the lambda's own signature must match this shape.
     */
    @JvmField
    var lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1901462147, false, PhrasebookItemScreenLambda1) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_2: Function4<LazyItemScope, DefinitionDetailsPojo?, Composer, Int, Unit> =
        composableLambdaInstance(-105445471, false, PhrasebookItemScreenLambda2) as Function4<LazyItemScope, DefinitionDetailsPojo?, Composer, Int, Unit>

    @JvmField
    var lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1814998737, false, PhrasebookItemScreenLambda3) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2013900185, false, PhrasebookItemScreenLambda4) as Function2<Composer, Int, Unit>

    fun `getLambda_1$app_release`(): Function3<RowScope, Composer, Int, Unit> = lambda_1

    fun `getLambda_2$app_release`(): Function4<LazyItemScope, DefinitionDetailsPojo?, Composer, Int, Unit> = lambda_2

    fun `getLambda_3$app_release`(): Function2<Composer, Int, Unit> = lambda_3

    fun `getLambda_4$app_release`(): Function2<Composer, Int, Unit> = lambda_4
}
