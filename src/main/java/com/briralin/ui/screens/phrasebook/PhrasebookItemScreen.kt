/*
 * Shows one phrasebook category: a header with its thumbnail and title, then a paged list of its
 * phrases, inside a scaffold with a back-enabled top bar and a banner at the bottom. Both data
 * sources are keyed by phraseTypeId. The category flow is collected in an effect that writes into
 * local state, which triggers recomposition of the header. The paging flow is turned into
 * LazyPagingItems, and each entry is rendered by PhrasebookItemCard.
 */
package com.briralin.ui.screens.phrasebook

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

import com.briralin.R
import com.briralin.ui.common.AdaptiveAnchorBanner
import com.briralin.ui.navigation.TopAppBarWithoutDrawer
import com.briralin.ui.theme.BriraLinTheme
import com.briralin.ui.viewmodels.DictionaryViewModel

/**
 * This is the screen that will show us, the phrase book items.
 * @param phraseTypeId: item id that will help query phrases.
 */
@Composable
fun PhraseBookItemScreen(
    onBack: () -> Unit,
    phraseTypeId: Int,
    dictionaryViewModel: DictionaryViewModel = hiltViewModel(),
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {
    // The content lambda receives the scaffold's inner padding, which the outer Column applies
    // first so nothing sits under the top bar.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBarWithoutDrawer(
                null,
                onBack = onBack,
                actions = PhrasebookItemTopBarActions
            )
        }
    ) {padding ->

        //Get Phrase Type and their id
        val context = LocalContext.current
        // The title stays empty until the first category emission arrives.
        var phraseBookTitle by remember { mutableStateOf("") }
        // This placeholder icon is shown until a matching thumbnail is found, and it stays if the
        // thumbnail name resolves to no drawable.
        var phraseBookImg by remember { mutableStateOf(R.drawable.ic_empty_heart_icon) }

        // The constant key starts the effect once when the screen enters composition, so a new
        // phraseTypeId passed to the same instance does not restart it. The collection keeps
        // running, and every emission overwrites the title and image, until the composable leaves.
        LaunchedEffect(true){
            dictionaryViewModel.getPhraseBookType(phraseTypeId).collect{ phraseType ->
                phraseBookTitle = phraseType.name
                // Maps the thumbnail name to a drawable id in this package. getIdentifier returns
                // 0 when no drawable has that name, and the image shown so far stays.
                phraseBookImg = context.resources.getIdentifier(
                    phraseType.thumbnail,
                    "drawable",
                    context.getPackageName()).takeIf { it != 0 } ?: phraseBookImg
            }
        }

        //Get Phrase Book Items
        val lazyPhrasebookItems = dictionaryViewModel.getPhrasebook(phraseTypeId).collectAsLazyPagingItems()

        // Scaffold padding is applied before the horizontal margin, so the margin is added inside
        // the area below the top bar.
        Column(modifier = Modifier
            .padding(padding)
            .padding(dimensionResource(R.dimen.horizontal_margin))
            .fillMaxWidth()){
            Column(
                modifier = Modifier
            )
            {

                // The image and title are centred vertically against each other, whatever height
                // the title text takes.
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription marks the thumbnail as decorative, since the title
                    // beside it already names the category.
                    Image(
                        painter = painterResource(phraseBookImg),
                        contentDescription = null,
                        modifier = Modifier.width(35.dp)
                    )

                    Text(
                        text = phraseBookTitle,
                        modifier = Modifier.padding(start = 15.dp, bottom = 15.dp),
                        style = MaterialTheme.typography.h5
                    )
                }


                Spacer(Modifier.height(dimensionResource(R.dimen.horizontal_margin_x)))

                // weight(1f) gives the list only the height left after the header, spacer and
                // banner, so the banner stays visible below it.
                LazyColumn(Modifier.weight(1f)){
                    // Indexing LazyPagingItems asks paging to load nearby pages. It can return
                    // null for an item not loaded yet, and the card receives that null.
                    items(count = lazyPhrasebookItems.itemCount){index ->
                        PhrasebookItemCard(this, lazyPhrasebookItems[index])
                    }
                }
                AdaptiveAnchorBanner(padding = 16)

            }
        }
    }
}


/**
 * showBackground draws a background in the preview pane behind whatever the theme wraps.
 */
@Preview(showBackground = true)
@Composable
fun PreviewPhraseBookItemScreen() {
    BriraLinTheme() {
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewPhraseBookItemScreenDark() {
    BriraLinTheme() {
    }
}
