/*
 * Shared Compose building blocks for screens: a back-press hook, plain and card list rows, a
 * centered empty-state message, and two overloads that lay out a dictionary entry.
 * BackPressScreenHandler ties a remembered callback to the activity's back dispatcher for as long
 * as the caller stays in composition, which lets a screen supply its own back behaviour. The list
 * rows and entry layouts keep no state of their own and draw only on their arguments, theme
 * colours and resources. Each preview wraps one of these in BriraLinTheme so it renders with the
 * app's typography and colours.
 */
package com.briralin.ui.common

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briralin.R
import com.briralin.base.data.source.local.vo.dictionary.DefinitionDetailsPojo
import com.briralin.base.data.source.local.vo.dictionary.DefinitionTranslationPojo
import com.briralin.base.utilities.JpUtil
import com.briralin.base.utilities.parseHtml
import com.briralin.ui.theme.gray100
import com.briralin.ui.theme.gray200
import com.briralin.ui.theme.green500
import com.briralin.ui.theme.BriraLinTheme

/**
 * Common functionality between screens
 */

@Composable
fun BackPressScreenHandler(
    backPressedDispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // Holds the newest onBackPressed lambda, so the long-lived callback below calls whatever the
    // latest recomposition passed in without being registered again.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)

    // Remembered so the same callback instance survives recompositions; without remember a new
    // object would be built on every recomposition, and the registered callback would no longer be
    // the one this composable holds.
    val backCallback = remember {
        // Created enabled, so while registered it takes back presses from the dispatcher instead
        // of letting default handling run.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    // Keyed on the dispatcher: when it changes, onDispose removes the callback from the old one,
    // then the effect adds it to the new one. With a null dispatcher nothing is added.
    DisposableEffect(backPressedDispatcher) {
        backPressedDispatcher?.addCallback(backCallback)
        // Runs when the caller leaves composition or the key changes, so back presses stop
        // reaching this screen once it is gone.
        onDispose {
            backCallback.remove()
        }
    }
}

/**
 * Text-only row with the title above a smaller gray subtitle. The subtitle's 18dp bottom padding
 * makes the gap to the next row.
 */
@Composable
fun RtListItem(title: String, subtitle: String, icon: Int? = null, iconLabel: Int? = null, onClick: (() -> Unit)? = null) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            //left column
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    title,
                )
                Text(
                    subtitle,
                    fontSize = 12.sp,
                    color = gray200,
                    modifier = Modifier.padding(top = 5.dp, bottom = 18.dp)
                )
            }
        }
}

/**
 * Same two-line layout as RtListItem, inside a Card with 10dp inner padding.
 */
@Composable
fun RtCardListItem(title: String, subtitle: String, icon: Int, iconLabel: Int, onClick: () -> Unit) {
    Card {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            //left column
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    title,
                )
                Text(
                    subtitle,
                    fontSize = 12.sp,
                    color = gray200,
                    modifier = Modifier.padding(top = 5.dp, bottom = 18.dp)
                )
            }
        }
    }
}

/**
 * Fills all available space and centers an 18dp-wide gray icon above the title, for screens whose
 * list has nothing to show.
 */
@Composable
fun EmptyListResult(title: String, icon: Int) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "",
            tint = gray100,
            modifier = Modifier.width(18.dp)
        )
        Text(
            title,
            color = gray100,
            fontSize = 15.sp,
            modifier = Modifier.padding(top = 10.dp)
        )
    }
}

/**
 * Lays out a DefinitionDetailsPojo: the term name as a green heading, then the added date, English
 * translation, definition and example sentences, each present only when its field is non-null, and
 * a closing divider.
 */
@Composable
fun DefinitionsListItem(defPojo: DefinitionDetailsPojo) {
    Column(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.horizontal_margin_x)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // termName is forced non-null, so a pojo without a name throws NullPointerException during
        // composition.
        Text(
            defPojo.termName!!,
            style = MaterialTheme.typography.h4,
            color = green500,
            modifier = Modifier.padding(bottom = 10.dp)
        )

        // Tested for null before formatting, so an entry without a date skips the caption line
        // entirely.
        if (defPojo.date_added != null) {
            Text(
                JpUtil.prettyDate(defPojo.date_added),
                style = MaterialTheme.typography.caption,
                modifier = Modifier.padding(vertical = 5.dp)
            )
        }

        // This heading uses 10dp on both sides because it follows the name or date directly; the
        // later headings use 18dp on top to set them apart from the body text above.
        if (defPojo.termTranslation != null) {
            Text(
                stringResource(R.string.english_translation_title),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(vertical = 10.dp)
            )

            Text(
                defPojo.termTranslation!!.parseHtml(),
                style = MaterialTheme.typography.body2
            )
        }

        if (defPojo.termDefinition != null) {
            Text(
                stringResource(R.string.definition_title),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(top = 18.dp, bottom = 10.dp)
            )

            Text(
                defPojo.termDefinition!!.parseHtml(),
                style = MaterialTheme.typography.body2
            )
        }

        // Only null hides a section; any other value, even a blank one, still shows the heading
        // with its body.
        if (defPojo.egSentences != null){
            Text(
                stringResource(R.string.example_sentences_title),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(top = 18.dp, bottom = 10.dp)
            )

            Text(
                defPojo.egSentences!!.parseHtml(),
                style = MaterialTheme.typography.body2
            )
        }

        // The divider's 20dp vertical padding spaces entries apart when several of these items are
        // stacked in a list.
        Divider(color = gray100, thickness = 1.dp, modifier = Modifier.padding(vertical = 20.dp))
    }
}

/**
 * Overload for DefinitionTranslationPojo with the same layout minus the date line; a change to
 * spacing or section order has to be made in both overloads.
 */
@Composable
fun DefinitionsListItem(defPojo: DefinitionTranslationPojo) {
    Column(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.horizontal_margin_x)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // As in the other overload, a missing termName throws during composition.
        Text(
            defPojo.termName!!,
            style = MaterialTheme.typography.h4,
            color = green500,
            modifier = Modifier.padding(bottom = 10.dp)
        )

        if (defPojo.termTranslation != null) {
            Text(
                stringResource(R.string.english_translation_title),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(vertical = 10.dp)
            )

            Text(
                defPojo.termTranslation!!.parseHtml(),
                style = MaterialTheme.typography.body2
            )
        }

        if (defPojo.termDefinition != null) {
            Text(
                stringResource(R.string.definition_title),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(top = 18.dp, bottom = 10.dp)
            )

            Text(
                defPojo.termDefinition!!.parseHtml(),
                style = MaterialTheme.typography.body2
            )
        }

        if (defPojo.egSentences != null) {
            Text(
                stringResource(R.string.example_sentences_title),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(top = 18.dp, bottom = 10.dp)
            )

            Text(
                defPojo.egSentences!!.parseHtml(),
                style = MaterialTheme.typography.body2
            )
        }

        Divider(color = gray100, thickness = 1.dp, modifier = Modifier.padding(vertical = 20.dp))
    }
}

@Preview
@Composable
fun PreviewDefinitionsListItem() {
    BriraLinTheme {
        // Renders the details layout from a pojo built with its no-argument constructor.
        DefinitionsListItem(DefinitionDetailsPojo())
    }
}

@Preview
@Composable
fun PreviewListItem() {
    BriraLinTheme {
        RtListItem("title", "subtitle", R.drawable.ic_arrow_forward_12dp, R.string.preview_common_screens_data)
    }
}

@Preview
@Composable
fun PreviewCardListItem() {
    BriraLinTheme {
        // The trailing lambda is the onClick argument, given here as an empty block.
        RtCardListItem("Title", "Subtitle", R.drawable.ic_arrow_forward_12dp, R.string.preview_screen_title ) {}
    }
}

@Preview
@Composable
fun PreviewEmptyList() {
    BriraLinTheme {
        // Shows the empty state with the ic_empty drawable and a literal title.
        EmptyListResult(title = "No data", icon = R.drawable.ic_empty)
    }
}
