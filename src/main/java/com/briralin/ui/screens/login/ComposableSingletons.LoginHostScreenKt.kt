package com.briralin.ui.screens.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.rememberNavController
import com.briralin.R
import com.briralin.ui.navigation.JptNavigationActions
import com.briralin.ui.theme.blue300

/**
 * Stateless composable lambdas, each built once and shared by every caller.
 */
internal object `ComposableSingletons$LoginHostScreenKt` {
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.email))
    }

    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.sign_up), color = blue300)
    }

    /**
     * Each rememberNavController() call yields its own controller, so navigationActions drives a
     * different controller than the one passed second. lambda_4 repeats this.
     */
    internal var lambda_3: @Composable () -> Unit = {
        LoginHostScreen(
            {},
            rememberNavController(),
            navigationActions = JptNavigationActions(rememberNavController())
        )
    }

    internal var lambda_4: @Composable () -> Unit = {
        LoginHostScreen(
            {},
            rememberNavController(),
            navigationActions = JptNavigationActions(rememberNavController())
        )
    }
}
