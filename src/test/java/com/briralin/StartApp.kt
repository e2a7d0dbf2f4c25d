/*
 * Starts the account server, points the app at it, launches MainActivity and waits for the English
 * label, then writes the full semantics tree and a PNG screenshot under target/start. Native
 * graphics mode is what lets captureToImage render real pixels.
 */
package com.briralin

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import accountserver.AccountServer
import com.briralin.base.config.AppConfig
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches the app as Android would (JptApplication, then the launcher
 * MainActivity) with the account stand-in on 127.0.0.1, waits for Home after the first-launch
 * setup, and leaves target/start/screen.png and target/start/screen.txt. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val server = AccountServer()
        server.start()
        AppConfig.API_BASE_URL = server.baseUrl
        compose.launchMain().use {
            // Thirty seconds here to cover the first-launch setup before Home appears.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("English").fetchSemanticsNodes().isNotEmpty() }
            val out = File("target/start").apply { mkdirs() }
            // Int.MAX_VALUE sets no depth limit, so every node's text lands in the file.
            val texts = compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)
            File(out, "screen.txt").writeText(texts)
            // Only the text and description lines go to the console, trimmed of the tree's
            // indentation bars.
            println(texts.lines().filter { "Text = " in it || "ContentDescription = " in it }.joinToString("\n") { it.trim(' ', '|') })
            val bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
            // PNG is lossless, so the quality value of 100 has no effect.
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${File(out, "screen.png").absolutePath}")
        }
        server.stop()
    }
}
