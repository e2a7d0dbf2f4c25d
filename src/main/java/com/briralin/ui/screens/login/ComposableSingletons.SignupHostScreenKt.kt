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
internal object `ComposableSingletons$SignupHostScreenKt` {
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.email))
    }

    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.log_in), color = blue300)
    }

    /**
     * The two rememberNavController() calls give separate controllers, so the navigation actions
     * do not act on the second argument. lambda_4 is identical.
     */
    internal var lambda_3: @Composable () -> Unit = {
        SignUpHostScreen({}, rememberNavController(), JptNavigationActions(rememberNavController()))
    }

    internal var lambda_4: @Composable () -> Unit = {
        SignUpHostScreen({}, rememberNavController(), JptNavigationActions(rememberNavController()))
    }
}
