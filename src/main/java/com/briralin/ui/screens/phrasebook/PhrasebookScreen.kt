/*
 * Shows the phrasebook categories as a grid of clickable image cards with a banner ad underneath.
 * PhraseBookScreen observes the category list from DictionaryViewModel. It draws one PhraseItem
 * per entry, and a tap passes that entry's id to navActions.navigateToPhrasebookItem. PhraseItem
 * turns each category's thumbnail name into a drawable at runtime. The two previews render the
 * screen inside BriraLinTheme.
 */
package com.briralin.ui.screens.phrasebook

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.briralin.R
import com.briralin.base.models.ads.AdViewModel
import com.briralin.ui.common.AdaptiveAnchorBanner
import com.briralin.ui.navigation.DefaultTopAppBar
import com.briralin.ui.navigation.JptNavigationActions
import com.briralin.ui.theme.BriraLinTheme
import com.briralin.ui.theme.gray200
import com.briralin.ui.theme.gray50
import com.briralin.ui.viewmodels.DictionaryViewModel

/**
 * The view models default to Hilt instances and the scaffold state to a remembered one, so callers
 * need only supply the drawer callback and navigation actions.
 */
@Composable
fun PhraseBookScreen(
    openDrawer: () -> Unit,
    navActions: JptNavigationActions,
    dictionaryViewModel: DictionaryViewModel = hiltViewModel(),
    adViewModel: AdViewModel = hiltViewModel(),
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {
    // The category list starts as an empty list, so the grid is blank until the LiveData first
    // emits and then recomposes with the categories.
    Scaffold(
        topBar = {
            DefaultTopAppBar(
                title = R.string.nav_phrasebook,
                openDrawer = openDrawer
            )
        },
        scaffoldState = scaffoldState,
        content = {
            val phrasebookCategories by dictionaryViewModel.getPhraseCategories().observeAsState(listOf())

            Column(modifier = Modifier.fillMaxSize()) {

                // Adaptive(115.dp) fits as many columns of at least 115 dp as the width allows:
                // 350 dp after padding gives three columns, 340 dp gives two. weight(1f) gives the
                // grid the height left over in the Column, which keeps the banner below it on
                // screen.
                LazyVerticalGrid(
    columns = GridCells.Adaptive(115.dp),
    modifier = Modifier
        .fillMaxWidth()
        .weight(1f),
    contentPadding = PaddingValues(dimensionResource(R.dimen.margin_padding_normal)),
) {
    // Each card is bound to one category's name, thumbnail and id, and the id is what the click
    // navigates with.
    items(
        items = phrasebookCategories
    ) { pojo ->
        PhraseItem(
            title = pojo.name,
            imageRes = pojo.thumbnail,
            onClick = {
                navActions.navigateToPhrasebookItem(pojo.id)
            }
        )
    }
}
                // Placed after the grid, so it sits at the bottom of the Column.
                AdaptiveAnchorBanner()
            }
        }
    )
}

@Composable
fun PhraseItem(
    title: String,
    imageRes: String,
    onClick: () -> Unit
) {
    // Read here because the drawable lookup below needs the app's resources and package name.
    val context = LocalContext.current
    // imageRes must be the name of a drawable in this app's package; getIdentifier returns 0 when
    // no drawable has that name, and the empty icon is shown instead. Keying remember on imageRes
    // repeats the lookup only when the name changes.
    val drawableId = remember(imageRes) {
        // Cache the drawable ID lookup
        context.resources.getIdentifier(imageRes, "drawable", context.packageName).takeIf { it != 0 } ?: R.drawable.ic_empty
    }
    
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius))
    // clickable comes before padding, so the 15 dp bottom and end gap also responds to taps.
    // Padding only the bottom and end separates each card from the neighbours to its right and
    // below.
    Card(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(bottom = 15.dp, end = 15.dp),
        shape = shape
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_padding_xnormal)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed at 60 dp wide, so thumbnails of different sizes line up in the cards.
            Image(
                painter = painterResource(id = drawableId),
                contentDescription = "",
                modifier = Modifier.width(60.dp)
            )
            // The colour follows the system dark setting instead of the theme: gray50 in dark
            // mode, gray200 otherwise.
            Text(
                text = title,
                modifier = Modifier.padding(top = 10.dp),
                color = if (isSystemInDarkTheme()) gray50 else gray200,
                fontSize = 14.sp
            )
        }
    }
}

@Composable
@Preview
fun PreviewPhraseBookScreen() {
    BriraLinTheme {
        // Only the required arguments are passed; the navigation actions wrap a controller
        // remembered for the preview.
        PhraseBookScreen(
            openDrawer = {},
            navActions = JptNavigationActions(rememberNavController())
        )
    }
}

@Composable
@Preview
fun PreviewPhraseBookScreenDark() {
    BriraLinTheme {
        PhraseBookScreen(
            openDrawer = {},
            navActions = JptNavigationActions(rememberNavController())
        )
    }
}
