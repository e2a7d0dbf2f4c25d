/*
 * Holds four composable lambdas for the phrasebook item screen as shared singletons: the top-bar
 * action slot, the per-definition card, and the light and dark previews. Each field wraps a lambda
 * declared in its own file with composableLambdaInstance. Each is then cast to the plain FunctionN
 * type whose last two parameters are the Composer and an Int. The getters return whatever each var
 * currently holds, so a reassignment is seen by every later caller.
 */
package com.briralin.ui.screens.phrasebook

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.briralin.base.data.source.local.vo.dictionary.DefinitionDetailsPojo

@Suppress("UndocumentedPublicClass", "UNCHECKED_CAST", "ObjectPropertyName", "FunctionName")
object ComposableSingletonsPhrasebookItemScreen {

    @JvmField
    var phrasebookItemTopBarActions: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1901462147, false, PhrasebookItemTopBarActions) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var phrasebookItemCard: Function4<LazyItemScope, DefinitionDetailsPojo?, Composer, Int, Unit> =
        composableLambdaInstance(-105445471, false, PhrasebookItemCard) as Function4<LazyItemScope, DefinitionDetailsPojo?, Composer, Int, Unit>

    @JvmField
    var phrasebookItemScreenPreview: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1814998737, false, PhrasebookItemScreenPreview) as Function2<Composer, Int, Unit>

    @JvmField
    var phrasebookItemScreenDarkPreview: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2013900185, false, PhrasebookItemScreenDarkPreview) as Function2<Composer, Int, Unit>

    fun getPhrasebookItemTopBarActions(): Function3<RowScope, Composer, Int, Unit> = phrasebookItemTopBarActions

    fun getPhrasebookItemCard(): Function4<LazyItemScope, DefinitionDetailsPojo?, Composer, Int, Unit> = phrasebookItemCard

    fun getPhrasebookItemScreenPreview(): Function2<Composer, Int, Unit> = phrasebookItemScreenPreview

    fun getPhrasebookItemScreenDarkPreview(): Function2<Composer, Int, Unit> = phrasebookItemScreenDarkPreview
}
