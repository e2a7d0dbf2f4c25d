/*
 * Drives the app's Compose screens under Robolectric on a fixed 411 by 891 dp screen. It checks
 * that Patois and English input is translated, and that a result can be played, copied, shared and
 * found again in history. It also checks that the home mic and paste buttons answer with toasts.
 * Each test opens its own MainActivity scenario inside use, so the activity is closed when the
 * test ends. The clipboard, toasts, started activities and MediaPlayer are read through
 * Robolectric shadows, not real services.
 */
package com.briralin

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TranslateTest {
    /**
     * An empty rule launches no activity, so each test starts MainActivity itself and uses the
     * rule only to find, click and wait on nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Goes through the activity's OnBackPressedDispatcher on its own thread, so any registered
     * back callbacks run as they would for a real back press.
     */
    private fun ActivityScenario<MainActivity>.pressBack() = onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun patoisPhraseSuggestsAndTranslatesToEnglish() {
        compose.launchHome().use { scenario ->
            compose.onNodeWithText("Patois").performClick()
            compose.waitForText("Write Patois text here")
            compose.translate("wah gwaan", "what's going on") { scenario.pressBack() }
            compose.waitForText("what's going on")
            // The dictionary matched, so its definitions are listed under the card.
            compose.waitForText("Example Sentences")
            // The term has asset audio: the volume icon hands it to MediaPlayer.
            val played = mutableListOf<DataSource>()
            // Set before the click, because ShadowMediaPlayer asks this provider when a data
            // source is set. Each source is recorded and reported as a 500 ms clip with no
            // preparation delay.
            ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(500, 0) }
            compose.onNodeWithContentDescription("Pronunciation").performClick()
            // Exactly one recorded source means the icon asked for playback once. The 20 second
            // limit covers loading the audio off the main thread.
            compose.waitUntil(20_000) { played.size == 1 }
            // The back arrow runs the interstitial step (nothing loaded) and returns Home.
            compose.onNodeWithContentDescription("Go back").performClick()
            compose.waitForText("Write English text here")
        }
    }

    @Test
    fun englishSentenceTranslatesWordByWordAndIsCopiedSharedAndKeptInHistory() {
        compose.launchHome().use {
            compose.translate("the child eat food", "Di pickney nyam bickle")
            compose.waitForDescription("Copy")
            compose.onNodeWithContentDescription("Copy").performClick()
            val clipboard = context.getSystemService(ClipboardManager::class.java)
            // The expected text starts with a space because the word-by-word translator returns it
            // that way (see DataLayerTest). The copied text is the raw result, not trimmed.
            assertEquals(" Di pickney nyam bickle", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
            assertEquals("Translation Copied!", ShadowToast.getTextOfLatestToast())

            compose.onNodeWithContentDescription("Share").performClick()
            // nextStartedActivity pops the most recent intent the app started, so it must be read
            // straight after the Share click.
            val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser wraps the real send intent as its EXTRA_INTENT, so the shared text is
            // checked on the inner intent.
            val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertEquals(" Di pickney nyam bickle", share.getStringExtra(Intent.EXTRA_TEXT))

            compose.onNodeWithContentDescription("History").performClick()
            compose.waitForText("the child eat food")
        }
    }

    @Test
    fun homeMicAndPasteButtons() {
        compose.launchHome().use {
            // No speech recognizer is installed here.
            compose.onNodeWithText("Speak").performClick()
            assertEquals("Speech not available", ShadowToast.getTextOfLatestToast())
            compose.onNodeWithText("Paste").performClick()
            // The clipboard is still empty at this point, so Paste only shows a toast.
            assertEquals("Nothing to Paste!", ShadowToast.getTextOfLatestToast())
            context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", "nyam"))
            // Patois is picked before Paste so that the pasted "nyam" is read as Patois and comes
            // out as "eat".
            compose.onNodeWithText("Patois").performClick()
            compose.onNodeWithText("Paste").performClick()
            compose.waitForText("eat")
            // onAllNodesWithText does not fail when the word shows in more than one node, unlike
            // onNodeWithText.
            compose.onAllNodesWithText("nyam")[0].assertExists()
        }
    }
}
