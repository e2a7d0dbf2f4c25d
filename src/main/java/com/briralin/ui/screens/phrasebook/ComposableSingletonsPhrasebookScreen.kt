package com.briralin.ui.screens.phrasebook

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared instances for the phrasebook screen's two lambdas. Fields are var, so each getter returns
 * whatever was last assigned.
 */
@Suppress("UndocumentedPublicClass", "UNCHECKED_CAST", "ObjectPropertyName", "FunctionName")
object ComposableSingletonsPhrasebookScreen {

    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1664600719, false, PhrasebookScreenLambda1) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-798743161, false, PhrasebookScreenLambda2) as Function2<Composer, Int, Unit>

    fun `getLambda_1$app_release`(): Function2<Composer, Int, Unit> = lambda_1

    fun `getLambda_2$app_release`(): Function2<Composer, Int, Unit> = lambda_2
}
