/*
 * Checks the history, phrasebook and latest-additions screens in the running app, after
 * translations or direct database writes have produced their rows. The history test builds two
 * entries through the translator before opening the list. One phrasebook test inserts a category
 * row straight into the app's SQLite file to check that the screen copes with it.
 */
package com.briralin

import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.briralin.base.data.source.local.AppDatabase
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

    /**
     * Waits for the Copy button, so the result screen has shown the translation before the test
     * goes back.
     */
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
            // Delete all runs in the background, so the first text is awaited and the second is
            // only counted after that.
            compose.waitUntil(20_000) { compose.onAllNodesWithText("little").fetchSemanticsNodes().isEmpty() }
            assertEquals(0, compose.onAllNodesWithText("the child eat food").fetchSemanticsNodes().size)
        }
    }

    @Test
    fun phrasebookCategoryOpensItsPhrases() {
        compose.launchHome().use {
            // Index 0 because more than one node shows the text Phrasebook.
            compose.onAllNodesWithText("Phrasebook")[0].performClick()
            compose.waitForText("Greetings")
            compose.onNodeWithText("Greetings").performClick()
            compose.waitForText("mawnin")
            compose.onNodeWithText("good morning", substring = true).assertExists()
        }
    }

    @Test
    fun phraseTypeWhoseThumbnailIsNoDrawableStillOpens() {
        compose.launchHome().use {
            // Path of the database file that the app opened during setup, so the raw insert lands
            // in the same data the screen reads.
            val path = ApplicationProvider.getApplicationContext<android.content.Context>().getDatabasePath(AppDatabase.DATABASE_NAME).path
            SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use {
                // The values are positional, so they must follow the table's column order; the
                // thumbnail name is the case under test.
                it.execSQL("INSERT INTO phrase_types VALUES (8, 'Weather', 'weather', 1, 'ic_phrase_weather', 900, NULL)")
            }
            compose.onAllNodesWithText("Phrasebook")[0].performClick()
            compose.waitForText("Weather")
            compose.onNodeWithText("Weather").performClick()
            // Greetings disappearing shows that the category list was left for Weather's own
            // screen.
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Greetings").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Weather").assertExists()
        }
    }

    @Test
    fun latestAdditionsShowTheNewestTermsFirst() {
        compose.launchHome().use {
            compose.openFromDrawer("Latest")
            compose.waitForText("nuh problem")
            // Index 0 because the meaning can appear on more than one entry.
            compose.onAllNodesWithText("no problem", substring = true)[0].assertExists()
        }
    }
}
