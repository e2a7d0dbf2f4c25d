/*
 * Shows the saved translation history as a paged list inside a scaffold, with an ad banner beneath
 * it and a delete-all confirmation dialog. The top bar's delete-all action sets a saved dialog
 * flag. The dialog's buttons clear that flag, and only the positive button asks the view model to
 * delete all history. Rows come from the view model's paging flow and are collected as lazy paging
 * items.
 */
package com.briralin.ui.screens.history

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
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
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.briralin.R
import com.briralin.base.data.source.local.entities.translation.TranslationHistoryEntity
import com.briralin.base.models.user.UserViewModel
import com.briralin.base.utilities.Logga
import com.briralin.ui.common.AdaptiveAnchorBanner
import com.briralin.ui.common.DeleteDialog
import com.briralin.ui.navigation.TopAppBarWithDeleteAll
import com.briralin.ui.theme.BriraLinTheme

@Composable
internal fun HistoryScreen(
    openDrawer: () -> Unit,
    navController: NavController,
    modifier: Modifier = Modifier,
    model: UserViewModel = hiltViewModel(),
    state: ScaffoldState = rememberScaffoldState(),
) {
    // rememberSaveable stores this Boolean in saved instance state, so an open dialog stays open
    // across configuration changes such as rotation.
    var showDeleteAllDialog by rememberSaveable { mutableStateOf(false) }

    Scaffold(scaffoldState = state, topBar = {
        TopAppBarWithDeleteAll(
            title = R.string.nav_history,
            openDrawer = openDrawer,
            deleteAllOnclick = { showDeleteAllDialog = true })
    }) { padding ->
        Logga.i("Loading history items")
        // remember keeps one paging flow across recompositions; otherwise each recomposition would
        // call getTranslationHistory again and restart collection, dropping pages already loaded.
        val items: LazyPagingItems<TranslationHistoryEntity> =
            remember { model.getTranslationHistory() }.collectAsLazyPagingItems()

        Column {
            LazyColumn(
                modifier = Modifier
                    .padding(padding)
                    .padding(dimensionResource(id = R.dimen.horizontal_margin))
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                items(count = items.itemCount) { index ->
                    val translation = items[index] ?: return@items
                    ComposableSingletonsHistoryScreen.historyListItem(this, translation)
                }
            }

            AdaptiveAnchorBanner()
        }

        if (showDeleteAllDialog) {
            // Dismiss, cancel and confirm all clear the flag; confirm starts the deletion first,
            // then hides the dialog.
            DeleteDialog(title = "Delete History?",
                desc = "Are you sure you want to Delete All history items",
                onDismiss = { showDeleteAllDialog = false },
                onNegativeClick = { showDeleteAllDialog = false },
                onPositiveClick = {
                    model.deleteAllTranslationHistory()
                    showDeleteAllDialog = false
                })
        }
    }
}

@Composable
@Preview(name = "Light Mode", backgroundColor = 0xFFFFFFFF)
@Preview(
    name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, backgroundColor = 0xFF1B1C2E
)
internal fun PreviewHistoryScreen() {
    BriraLinTheme(darkTheme = false) {

    }
}

@Composable
@Preview(
    name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, backgroundColor = 0xFF1B1C2E
)
internal fun PreviewHistoryScreenDark() {
    BriraLinTheme(darkTheme = false) {

    }
}
