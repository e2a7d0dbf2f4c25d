package com.briralin.ui.screens.favourites

import android.content.res.Configuration
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.briralin.R
import com.briralin.base.models.session.SessionViewModel
import com.briralin.base.models.user.UserViewModel
import com.briralin.base.utilities.Logga
import com.briralin.ui.common.DeleteDialog
import com.briralin.ui.navigation.JptDestinations
import com.briralin.ui.navigation.JptNavigationActions
import com.briralin.ui.navigation.TopAppBarWithDeleteAll
import com.briralin.ui.theme.BriraLinTheme

/**
 * FavouritesScreen displays the saved translations marked as favourite.
 *
 * @param openDrawer Opens app drawer.
 * @param navActions Actions for navigation.
 * @param navController Navigation controller.
 * @param userViewModel Returns a ViewModel for User data.
 * @param scaffoldState Returns a ScaffoldState interface providing controls and events for scaffold.
 * @param modifier Provides modifications for Compose UI elements.
 */
@Composable
fun FavouritesScreen(
    openDrawer: () -> Unit,
    navActions: JptNavigationActions,
    navController: NavController,
    modifier: Modifier = Modifier,
    userViewModel: UserViewModel = hiltViewModel(),
    sessionViewModel: SessionViewModel = hiltViewModel(),
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {
    // rememberSaveable keeps the confirm dialog open across rotation and activity recreation,
    // where plain remember would reset it to false.
    var showDeleteAllDialog by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        sessionViewModel.setAsAccountPage(navActions, JptDestinations.FAVOURITES_ROUTE)
    }

    Scaffold(scaffoldState = scaffoldState,
        topBar = {
            TopAppBarWithDeleteAll(R.string.nav_favourites, openDrawer) {
                // The delete-all button only opens the confirm dialog; nothing is removed until it
                // is confirmed.
                showDeleteAllDialog = true
            }
        },
        content = { padding ->

            Logga.i("Loading favourites items for userId()...")
            val userSavedFavourites = remember { userViewModel.getUserSavedTranslation() }.collectAsLazyPagingItems()

            LazyColumn(modifier = Modifier
                .padding(padding)
                .padding(dimensionResource(R.dimen.horizontal_margin)),
                horizontalAlignment = Alignment.CenterHorizontally) {

                // Paging items can be null while a page is still loading, so the row shows empty
                // texts rather than failing until the data arrives.
                items(count = userSavedFavourites.itemCount) { index ->
                    val history = userSavedFavourites[index]
                    ComposableSingletonsFavouritesScreen.favouriteListItem(this, history)
                    // The spacer follows every card, including the last one, so the list ends with
                    // a trailing gap.
                    Spacer(modifier = Modifier.height(
                        dimensionResource(id = R.dimen.interface_item_spacing)))
                }
            }

            // handle delete all click
            if (showDeleteAllDialog) {
                // Every way out of the dialog clears the flag; deletion happens only through
                // onPositiveClick, and the flag is cleared after the delete call is made.
                DeleteDialog(
                    title = "Delete Favourites?",
                    desc = "Are you sure you want to Delete All saved translations",
                    onDismiss = { showDeleteAllDialog = false },
                    onNegativeClick = { showDeleteAllDialog = false },
                    onPositiveClick = {
                        userViewModel.deleteAllUserFavorites()
                        showDeleteAllDialog = false
                    }
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewFavouritesScreen() {
    BriraLinTheme() {
        // Each rememberNavController() call holds its own instance, so navActions and
        // navController here are separate controllers.
        FavouritesScreen(openDrawer = { },
            navActions = JptNavigationActions(rememberNavController()),
            navController = rememberNavController()
        )
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
    showSystemUi = true
)
@Composable
fun PreviewFavouritesScreenDark() {
    BriraLinTheme() {
        FavouritesScreen(openDrawer = { },
            navActions = JptNavigationActions(rememberNavController()),
            navController = rememberNavController()
        )
    }
}
