/*
 * Builds a Compose screen that shows a paged list of term definitions under a top app bar, with an
 * anchored banner below the list. The Scaffold supplies the top bar and the content padding. Its
 * content collects the view model's paging flow into LazyPagingItems and draws each loaded entry
 * in a weighted LazyColumn. Two previews render the screen in light and dark mode.
 */
package com.briralin.ui.screens.latest

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Configuration.UI_MODE_TYPE_NORMAL
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.briralin.R
import com.briralin.base.models.ads.AdViewModel
import com.briralin.ui.common.AdaptiveAnchorBanner
import com.briralin.ui.navigation.DefaultTopAppBar
import com.briralin.ui.theme.BriraLinTheme
import com.briralin.ui.viewmodels.DictionaryViewModel

/**
 * The latest addition screen shows a paged list of term
 * definitions with an anchored banner ad below it.
 * It features:
 *      1. a TopAppBar titled with the latest addition string.
 *      2. the **key** in the [LazyPagingItems] which here,
 *         is [DictionaryViewModel.getLatestTermDefinitions].
 */
@Composable
fun LatestAdditionScreen(
    openDrawer: () -> Unit,
    navController: NavController,
    dictionaryViewModel: DictionaryViewModel = hiltViewModel(),
    adViewModel: AdViewModel = hiltViewModel(),
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {
    // The content lambda remembers the flow from getLatestTermDefinitions, so every recomposition
    // collects the same flow object instead of starting collection on a new one.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            DefaultTopAppBar(
                title = R.string.latest_addition,
                openDrawer = openDrawer
            )
        },
        content = { padding ->
            val lazyPhrasebookItems =
                remember { dictionaryViewModel.getLatestTermDefinitions() }.collectAsLazyPagingItems()
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The list gets the Scaffold's inner padding plus horizontal_margin on all sides.
                // Its weight(1F) gives it only the height left after the banner is measured, so
                // the banner stays visible however long the list grows.
                LazyColumn(
                    modifier = Modifier
                        .padding(padding)
                        .padding(dimensionResource(id = R.dimen.horizontal_margin))
                        .weight(1F)
                        .fillMaxWidth()
                ) {
                    // Reading lazyPhrasebookItems[index] also lets paging load pages near that
                    // index. A null result means the slot is not loaded yet, so that slot draws
                    // nothing for now.
                    items(count = lazyPhrasebookItems.itemCount) { index ->
                        val item = lazyPhrasebookItems[index] ?: return@items
                        // The item's LazyItemScope receiver and the non-null definition are passed
                        // on to draw one row.
                        ComposableSingletonsLatestAdditionScreen.latestAdditionListItem(this, item)
                    }

                }
                // The banner is declared after the list in the Column, so it sits below it.
                AdaptiveAnchorBanner()
            }
        }
    )
}

/**
 * Both previews pass a no-op drawer callback and a fresh nav controller, and leave the view models
 * to their hiltViewModel defaults.
 */
@Preview(showSystemUi = false)
@Composable
fun PreviewLatestAdditionScreen() {
    BriraLinTheme {
        LatestAdditionScreen(openDrawer = {}, navController = rememberNavController())
    }
}

/**
 * The night flag is OR-ed with the normal UI type to render the dark variant, and showBackground
 * draws a background behind it.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES or UI_MODE_TYPE_NORMAL, showBackground = true)
@Composable
fun PreviewLatestAdditionScreenDark() {
    BriraLinTheme {
        LatestAdditionScreen(openDrawer = {}, navController = rememberNavController())
    }
}
