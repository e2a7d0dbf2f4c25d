package com.briralin.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.briralin.R
import com.briralin.base.models.session.SessionViewModel

// Composable lambdas hoisted to singletons for the top bars and the drawer.
@Suppress("ObjectPropertyName")
object ComposableSingletons {

    @Suppress("ObjectPropertyName")
    object AppTopBarsKt {
        /**
         * The string is used as the icon's accessibility description and is looked up from
         * resources during composition.
         */
        internal var lambda_1: @Composable () -> Unit = { // NOSONAR
            Icon(
                painterResource(R.drawable.ic_history_icon),
                stringResource(R.string.nav_history)
            )
        }

        internal var lambda_2: @Composable () -> Unit = { // NOSONAR
            Icon(
                painterResource(R.drawable.delete),
                stringResource(R.string.deleteAll)
            )
        }

        /**
         * Empty RowScope content; the row gets no children.
         */
        internal var lambda_3: @Composable RowScope.() -> Unit = { }

        internal var lambda_4: @Composable () -> Unit = { // NOSONAR
            Icon(
                Icons.Filled.Menu,
                contentDescription = stringResource(R.string.open_drawer)
            )
        }

        internal var lambda_5: @Composable RowScope.() -> Unit = { }

        internal var lambda_6: @Composable () -> Unit = { // NOSONAR
            Icon(
                Icons.Filled.ArrowBack,
                contentDescription = stringResource(R.string.menu_back)
            )
        }

        internal var lambda_7: @Composable () -> Unit = { // NOSONAR
            DefaultTopAppBar(R.string.tb_site_name, { })
        }

        /**
         * Reads lambda_7 each time it runs, so reassigning lambda_7 also changes what this Surface
         * shows.
         */
        internal var lambda_8: @Composable () -> Unit = { // NOSONAR
            Surface(content = lambda_7)
        }

        internal var lambda_9: @Composable () -> Unit = { // NOSONAR
            TranslatorTopAppBar({ }, { })
        }

        /**
         * Reads lambda_9 at call time, so a new value assigned to lambda_9 shows up here too.
         */
        internal var lambda_10: @Composable () -> Unit = { // NOSONAR
            Surface(content = lambda_9)
        }
    }

    @Suppress("ObjectPropertyName")
    object JptDrawerKt {
        /**
         * hiltViewModel needs a Hilt-aware ViewModelStoreOwner in the composition, so this only
         * works inside such a host.
         */
        internal var lambda_1: @Composable () -> Unit = { // NOSONAR
            AppDrawer(
                "home",
                {},
                JptNavigationActions(
                    rememberNavController()
                ),
                rememberScrollState(),
                {},
                viewModel = hiltViewModel<SessionViewModel>()
            )
        }

        /**
         * Reads lambda_1 at call time, so reassigning lambda_1 changes this Surface's content.
         */
        internal var lambda_2: @Composable () -> Unit = { // NOSONAR
            Surface(content = lambda_1)
        }

        internal var lambda_3: @Composable () -> Unit = { // NOSONAR
            AppDrawer(
                "home",
                {},
                JptNavigationActions(
                    rememberNavController()
                ),
                rememberScrollState(),
                {},
                viewModel = hiltViewModel<SessionViewModel>()
            )
        }

        /**
         * Reads lambda_3 at call time, so reassigning lambda_3 changes this Surface's content.
         */
        internal var lambda_4: @Composable () -> Unit = { // NOSONAR
            Surface(content = lambda_3)
        }
    }
}
