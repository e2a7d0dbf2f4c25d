/*
 * Renders one phrasebook definition as a card list item inside a lazy list, followed by a 7 dp
 * gap.
 */
package com.briralin.ui.screens.phrasebook

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.briralin.R
import com.briralin.base.data.source.local.vo.dictionary.DefinitionDetailsPojo
import com.briralin.base.utilities.JpUtil
import com.briralin.ui.common.RtCardListItem

/**
 * A null pojo, termName or termTranslation throws NullPointerException through the !! checks;
 * after the first check the pojo is treated as non-null. The translation goes through
 * JpUtil.parseHtml and toString to become plain subtitle text.
 */
@Suppress("unused")
internal val PhrasebookItemCard: @Composable LazyItemScope.(DefinitionDetailsPojo?) -> Unit =
    { pojo ->
        RtCardListItem(
            title = pojo?.termName!!,
            subtitle = JpUtil.parseHtml(pojo.termTranslation!!).toString(),
            icon = R.drawable.ic_empty_heart_icon,
            iconLabel = R.string.label_favourite,
            onClick = PhrasebookItemCardClick
        )
        Spacer(modifier = Modifier.height(7.dp))
    }
