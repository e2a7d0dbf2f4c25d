package com.briralin

import android.view.ViewGroup
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario

fun ComposeTestRule.waitForText(text: String, substring: Boolean = true) = waitUntil(20_000) {
    onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
}

fun ComposeTestRule.waitForDescription(description: String) = waitUntil(20_000) {
    onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty()
}

/** Launches the app the way Android does; MainActivity sets its content once DataStore has answered. */
fun ComposeTestRule.launchMain(): ActivityScenario<MainActivity> =
    ActivityScenario.launch(MainActivity::class.java).also { scenario ->
        waitUntil(20_000) {
            var shown = false
            scenario.onActivity { shown = it.findViewById<ViewGroup>(android.R.id.content)!!.childCount > 0 }
            shown
        }
    }

/** Launches the app and waits for Home (after the first launch's setup). */
fun ComposeTestRule.launchHome(): ActivityScenario<MainActivity> =
    launchMain().also { waitForText("Write English text here") }

/** From Home: taps the card, types the text, waits for the live suggestion, then leaves with Go (or [leave]). */
fun ComposeTestRule.translate(text: String, suggestion: String, leave: () -> Unit = { onNode(hasSetTextAction()).performImeAction() }) {
    onNodeWithText("text here", substring = true).performClick()
    onNode(hasSetTextAction()).performTextInput(text)
    waitForText(suggestion)
    leave()
}

/** Opens the drawer and taps the entry with the given label. */
fun ComposeTestRule.openFromDrawer(label: String) {
    onNodeWithContentDescription("Open menu").performClick()
    waitForText(label)
    onNodeWithText(label).performClick()
}
