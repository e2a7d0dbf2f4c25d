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
 * Stateless composable lambdas, each built once and shared; the same set as the log-in screen with
 * the two labels swapped.
 */
internal object `ComposableSingletons$SignUpEmailScreenKt` {
    internal var lambda_1: @Composable RowScope.() -> Unit = {}

    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.sign_up))
    }

    /**
     * Log-in label in blue300; the sign-up label above keeps the default text colour.
     */
    internal var lambda_3: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.log_in), color = blue300)
    }

    internal var lambda_4: @Composable () -> Unit = {
        SignUpEmailScreen({}, navigationActions = JptNavigationActions(rememberNavController()))
    }

    internal var lambda_5: @Composable () -> Unit = {
        SignUpEmailScreen({}, navigationActions = JptNavigationActions(rememberNavController()))
    }
}
