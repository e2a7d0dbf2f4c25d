/*
 * Wraps composable content in a Material theme whose colour set is one of two fixed palettes,
 * chosen by the darkTheme flag.
 */
package com.briralin.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColorPalette = lightColors(
    primary = green500,
    primaryVariant = green900,
    secondary = green900
)

private val DarkColorPalette = darkColors(
    primary = green400,
    primaryVariant = green900,
    secondary = Color(0xFF10240F)
)

/**
 * darkTheme defaults to the system dark-mode setting read during composition, so a preview or test
 * can force either palette by passing it.
 */
@Composable
fun BriraLinTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(
        colors = if (darkTheme) DarkColorPalette else LightColorPalette,
        content = content
    )
}
