/*
 * Walks through the drawer and the bottom bar in the running app. Each drawer entry for a screen
 * must show that screen's own content, and each link entry must start a VIEW intent with the
 * expected address, read from Robolectric's record of started activities. A final check counts
 * banner-ad log lines. The second test checks that the tab for the current screen is marked
 * selected, including after Back.
 */
package com.briralin

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NavigationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Entries are matched only inside the drawer sheet, which carries a pane title, so a screen
     * title or tab with the same text is not tapped instead.
     */
    private val inDrawer = hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle))

    /** Opens the drawer, taps the entry (text or icon label) and waits until the drawer has closed. */
    private fun tapInDrawer(label: String) {
        compose.onNodeWithContentDescription("Open menu").performClick()
        // The close action existing shows the drawer is open.
        compose.waitForDescription("Close navigation menu")
        compose.onNode(inDrawer and (hasText(label) or hasContentDescription(label))).performClick()
        // The close action vanishing marks the drawer as fully closed; tapping before then could
        // hit the sheet while it is still sliding away.
        compose.waitUntil(20_000) {
            compose.onAllNodesWithContentDescription("Close navigation menu").fetchSemanticsNodes().isEmpty()
        }
        compose.waitForIdle()
    }

    /**
     * Bottom-bar tabs are the selectable nodes, which keeps them apart from headings with the same
     * text.
     */
    private fun tab(label: String) = compose.onNode(hasText(label) and isSelectable())

    @Test
    fun drawerReachesEveryScreenAndOpensTheLinks() {
        compose.launchHome().use {
            // Each screen's own content (not the title, which the drawer repeats).
            listOf(
                "Phrasebook" to "Greetings",
                "Latest" to "Latest Additions",
                "History" to "Delete all",
                "Log In" to "Log in with",
                "About Us" to "About Jamaican Patwah",
                "Translator" to "Write English text here",
            ).forEach { (entry, content) ->
                tapInDrawer(entry)
                // Either text or a content description counts, because some expected content is an
                // icon label.
                val shown = hasText(content, substring = true) or hasContentDescription(content)
                compose.waitUntil(20_000) { compose.onAllNodes(shown).fetchSemanticsNodes().isNotEmpty() }
                // On screen, not pushed out by the banner below it.
                compose.onAllNodes(shown).onFirst().assertIsDisplayed()
            }
            // The shadow application records started activities instead of launching them.
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            listOf(
                "Rate Us" to "https://play.google.com/store/apps/details?id=com.briralin",
                "Website" to "https://translator-app.example",
                "Facebook" to "https://www.facebook.com/ExampleTranslatorPage",
                "Instagram" to "https://www.instagram.com/exampletranslatorpage",
            ).forEach { (entry, url) ->
                tapInDrawer(entry)
                // nextStartedActivity takes the oldest recorded start, so each link tap is paired
                // with its own intent.
                val intent = app.nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, intent.action)
                assertEquals(url, intent.dataString)
            }
        }
        // The banners of Home and the list screens were composed and asked for an ad.
        assertTrue(ShadowLog.getLogsForTag("tuff-tuff-ad").count { it.msg.startsWith("Loading banner ad") } >= 4)
    }

    @Test
    fun bottomBarTabsNavigateAndMarkTheCurrentOne() {
        compose.launchHome().use { scenario ->
            tab("Translator").assertIsSelected()
            tab("Favourites").assertIsNotSelected()
            tab("Phrasebook").assertIsNotSelected()

            tab("Phrasebook").performClick()
            compose.waitForText("Greetings")
            // System Back from Phrasebook returns to Home, whose tab is then selected again.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("Write English text here")
            tab("Translator").assertIsSelected()

            // Logged out, the favourites screen hands on to login.
            tab("Favourites").performClick()
            compose.waitForText("Log in with")
        }
    }
}
