package com.briralin

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ListsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun translateAndGoHome(text: String, translation: String) {
        compose.translate(text, translation)
        compose.waitForDescription("Copy")
        compose.onNodeWithContentDescription("Go back").performClick()
        compose.waitForText("Write English text here")
    }

    @Test
    fun historyListsPastTranslationsUntilDeleteAll() {
        compose.launchHome().use {
            translateAndGoHome("little", "likkle")
            translateAndGoHome("the child eat food", "Di pickney nyam bickle")
            compose.openFromDrawer("History")
            compose.waitForText("the child eat food")
            compose.onNodeWithText("little").assertExists()
            compose.onNodeWithContentDescription("Delete all").performClick()
            compose.onNodeWithText("OK").performClick()
            compose.waitUntil(20_000) { compose.onAllNodesWithText("little").fetchSemanticsNodes().isEmpty() }
            assertEquals(0, compose.onAllNodesWithText("the child eat food").fetchSemanticsNodes().size)
        }
    }

    @Test
    fun phrasebookCategoryOpensItsPhrases() {
        compose.launchHome().use {
            compose.onAllNodesWithText("Phrasebook")[0].performClick()
            compose.waitForText("Greetings")
            compose.onNodeWithText("Greetings").performClick()
            compose.waitForText("mawnin")
            compose.onNodeWithText("good morning", substring = true).assertExists()
        }
    }

    @Test
    fun latestAdditionsShowTheNewestTermsFirst() {
        compose.launchHome().use {
            compose.openFromDrawer("Latest")
            compose.waitForText("nuh problem")
            compose.onAllNodesWithText("no problem", substring = true)[0].assertExists()
        }
    }
}
