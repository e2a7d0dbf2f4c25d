/*
 * Shows a portrait-locked setup screen with a logo, a progress bar and a status message while the
 * view model's initialization flow runs. SetUpScreen holds the percent and message as remembered
 * state, animates the percent into the bar, and copies each collected progress update into that
 * state. On success it records setup completion and navigates home; on errors it only logs.
 * LockScreenOrientation uses findActivity to reach the hosting Activity, forces the requested
 * orientation, and restores the previous one when it leaves composition.
 */
package com.briralin.ui.screens.setup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.briralin.R
import com.briralin.base.setup.SetupViewModel
import com.briralin.base.utilities.Logga
import com.briralin.ui.navigation.JptNavigationActions
import com.briralin.ui.theme.BriraLinTheme

@Composable
fun SetUpScreen(
    model: SetupViewModel = hiltViewModel(),
    navActions: JptNavigationActions,
) {
    // The bar's progress ranges from 0 to 1, so 0.1f shows it 10% filled before the first update
    // arrives.
    var progress_percent by remember { mutableStateOf(0.1f) }
    var progress_message by remember { mutableStateOf("Please Wait...") }

    LockScreenOrientation(
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    )

    // Glides toward the latest target instead of jumping, for example from 0.1 to 0.5 over the
    // standard progress animation spec.
    val animatedProgress = animateFloatAsState(
        targetValue = progress_percent,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    ).value

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_logo),
            modifier = Modifier.width(90.dp),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_padding_xnormal)))

        LinearProgressIndicator(
            progress = animatedProgress
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_padding_xnormal)))
        Text(text = progress_message, color = Color.Black)
    }



    // Because the key is the constant true, the collection starts once on entering composition, is
    // not restarted by recomposition, and is cancelled when the screen leaves composition.
    LaunchedEffect(true) {
        model.initializeApp().collect { progress ->
            Logga.i(
                "-------------------------------------------------------"
            )
            Logga.i(
                "............ ${progress.progress_message} .................."
            )
            Logga.i(
                "-------------------------------------------------------"
            )
            // Writing these state values recomposes the text and retargets the bar's animation.
            progress_percent = progress.progress_percent
            progress_message = progress.progress_message
            // Check and Update UI
            if (progress.hasCompletedSuccessfully()) {
                Logga.i("Setup completed Successfully!")
                // Completion is recorded before navigating away.
                model.updateSetupCompletionStatus(true)
                Logga.i("------->>> TO  HOMEPAGE")
                navActions.navigateHome(true)
            } else if (progress.hasCompletedWithErrors()) {
                // Errors are only logged, so the screen keeps showing the last percent and
                // message.
                Logga.e("Oops! Setup has fail")
            }
        }
    }
}


@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    // Keyed on Unit, so a later change to the orientation argument is not reapplied.
    DisposableEffect(Unit) {
        // Without a reachable Activity, it returns a no-op disposer and leaves orientation
        // untouched.
        val activity = context.findActivity() ?: return@DisposableEffect onDispose {}
        // The previous requested orientation is saved so that onDispose can restore it.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            // restore original orientation when view disappears
            activity.requestedOrientation = originalOrientation
        }
    }
}

/**
 * Unwraps ContextWrapper layers recursively through baseContext until it finds an Activity, and
 * returns null once it reaches a context that is neither.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}




@Preview(name = "SetUpScreen", showBackground = true)
@Composable
fun PreviewSetUpScreen() {
    // The theme wraps no content, so the preview renders only the background.
    BriraLinTheme {
    }
}

@Preview(name = "SetUpScreen Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewSetUpScreenDark() {
    // The dark-mode preview also has empty content and shows only the night-mode background.
    BriraLinTheme {
    }
}
