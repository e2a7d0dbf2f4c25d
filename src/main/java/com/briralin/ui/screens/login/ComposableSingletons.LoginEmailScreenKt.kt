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
internal object `ComposableSingletons$LoginEmailScreenKt` {
    /**
     * Empty row content; draws nothing.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {}

    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.log_in))
    }

    internal var lambda_3: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.sign_up), color = blue300)
    }

    /**
     * Renders the screen with a no-op callback and a fresh nav controller; lambda_5 repeats this.
     */
    internal var lambda_4: @Composable () -> Unit = {
        LoginEmailScreen({}, JptNavigationActions(rememberNavController()))
    }

    internal var lambda_5: @Composable () -> Unit = {
        LoginEmailScreen({}, JptNavigationActions(rememberNavController()))
    }
}
