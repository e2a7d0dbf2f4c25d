/*
 * Checks the gating for interstitial ads and for the in-app review, both through the full app and
 * directly on AdViewModel and ReviewViewModel backed by a throwaway DataStore. The models write
 * their stats in the background, so results are read from log lines under the tuff-tuff tags and
 * from the stored stats, and waitFor idles the main looper until each expected state appears. The
 * direct tests seed the stats step by step and wait for every write before the next step, so the
 * stored values are checked in order.
 */
package com.briralin

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.briralin.base.models.ads.AdRepository
import com.briralin.base.models.ads.AdViewModel
import com.briralin.base.setup.SetupViewModel
import com.briralin.base.utilities.DataStoreManager
import com.briralin.base.utilities.DataStoreManager.AppStatsPreferences
import com.briralin.base.utilities.DataStoreManager.GoogleAdStatsPreferences
import com.briralin.ui.viewmodels.ReviewViewModel
import com.google.android.play.core.review.testing.FakeReviewManager
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AdsAndReviewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val tmp = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Day and minute numbers since the epoch, in the units the tests seed for the install day, the
     * last review ask and the minute an ad was last shown.
     */
    private val today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
    private val minuteNow = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis())

    /**
     * Opens a DataStore on a file in the rule's temporary folder, so the app's own preferences
     * stay untouched and the file is removed after the test; each test calls this once.
     */
    private fun testDataStore() =
        DataStoreManager(PreferenceDataStoreFactory.create { File(tmp.root, "test.preferences_pb") })

    /**
     * Substring match over every message logged under the tag so far; ShadowLog keeps them until
     * it is cleared.
     */
    private fun logged(tag: String, message: String) =
        ShadowLog.getLogsForTag(tag).any { message in it.msg }

    /** Waits for background work (IO writes, main-thread Task listeners). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls every 10 ms for up to 30 seconds and idles the main looper each round so posted
        // callbacks get to run; on timeout, check throws IllegalStateException naming what was
        // awaited.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Runs one translation from Home and expects both the ad step and the review step to start
     * when the result screen is reached.
     */
    @Test
    fun resultScreenRunsTheAdAndReviewSteps() {
        compose.launchHome().use { scenario ->
            // The stats a review needs, stored through the app's own setup view model.
            scenario.onActivity {
                // Five launches and an install day five days back are stored before translating,
                // so the review conditions are met when the result screen checks them.
                ViewModelProvider(it)[SetupViewModel::class.java]
                    .updateAppStats(AppStatsPreferences(appInstalledDay = today - 5, appTotalLaunch = 5))
            }
            compose.onNodeWithText("text here", substring = true).performClick()
            compose.onNode(hasSetTextAction()).performTextInput("the child eat food")
            compose.waitForText("Di pickney nyam bickle")
            // The IME action leaves the input for the result screen, and that screen starts the ad
            // and review steps.
            compose.onNode(hasSetTextAction()).performImeAction()
            // First ad attempt: counted and stamped, too early to load.
            compose.waitUntil(20_000) { logged("tuff-tuff-ad", "Too early to load ad") }
            // The review gates pass and the app's ReviewManager is asked; with no Play Store here
            // it answers with a failure, which the app only logs.
            compose.waitUntil(20_000) { logged("tuff-tuff", "Loading pre-warm review") }
            // waitFor idles the main looper directly, so the listener that reports the store's
            // answer gets to run.
            waitFor("the store's answer") { logged("tuff-tuff", "Failed Loading pre-warm review") }
            // Ends once the result is shown: closing the app mid-translation leaves the Room
            // paging of later tests in this JVM stuck loading.
            compose.waitForDescription("Copy")
            compose.waitForIdle()
        }
    }

    /**
     * Passes seeded stats to loadInterstitialAd and reads the count back, which in each case here
     * is stored as the passed count plus one: 0 to 1, 5 to 6, 3 to 4, 7 to 8. A count of 5 with
     * only five minutes gone is refused, and so are 3 and 7 after eleven minutes, while 10 after
     * eleven minutes is asked for.
     */
    @Test
    fun interstitialLoadsOnlyAfterTenMinutesOnEveryFifthAttempt() {
        val manager = testDataStore()
        val model = AdViewModel(context, AdRepository(manager))
        val tag = "tuff-tuff-ad"
        fun asked() = logged(tag, "** Loading interstitialAd")
        fun stored() = runBlocking { manager.googleAdStatsPreferencesFlow.first() }

        // First attempt: counted, the minute stamped, too early.
        model.loadInterstitialAd(GoogleAdStatsPreferences(attemptedShownCount = 0, minutesLastShown = 0))
        // minutesLastShown of 0 means never shown; after this call the stored value holds the
        // current minute.
        waitFor("the first attempt to be stored") { stored().attemptedShownCount == 1 && stored().minutesLastShown > 0 }
        assertTrue(stored().minutesLastShown >= minuteNow)
        assertTrue(logged(tag, "Too early to load ad"))

        // Each count is written in the background; waiting for each keeps the writes in order.
        model.loadInterstitialAd(GoogleAdStatsPreferences(attemptedShownCount = 5, minutesLastShown = minuteNow - 5))
        waitFor("attempt 6 to be stored") { stored().attemptedShownCount == 6 }
        model.loadInterstitialAd(GoogleAdStatsPreferences(attemptedShownCount = 3, minutesLastShown = minuteNow - 11))
        // The refusal is logged before the call returns, so it is checked before the write is
        // awaited.
        assertTrue(logged(tag, "Not enough ad load attempts(3)"))
        waitFor("attempt 4 to be stored") { stored().attemptedShownCount == 4 }
        model.loadInterstitialAd(GoogleAdStatsPreferences(attemptedShownCount = 7, minutesLastShown = minuteNow - 11))
        assertTrue(logged(tag, "attemptedShownCount(7) is not 5 previous attempts"))
        // Nothing has been asked for yet, so the earlier count of 5 with only five minutes gone
        // loaded no ad either.
        assertFalse(asked())
        waitFor("attempt 8 to be stored") { stored().attemptedShownCount == 8 }

        // Over 10 minutes and the 10th attempt: the stand-in is asked (and never fills it).
        model.loadInterstitialAd(GoogleAdStatsPreferences(attemptedShownCount = 10, minutesLastShown = minuteNow - 11))
        assertTrue(asked())
        assertTrue(logged(tag, "onAdFailedToLoad"))
        // After the failure callback the loading flag is back to false and no ad is held, and the
        // show step below depends on that state.
        assertEquals(false, model.isLoadinginterstitialAd)
        assertNull(model.interstitialAd)

        // Nothing loaded: showing does nothing.
        model.showInterstitialAd(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertTrue(logged(tag, "Can't show interstitialAd, it wasn't loaded"))
    }

    /**
     * Expects pre-warming only when there are at least five launches, the install is at least five
     * days old and the last ask is at least three days back or never (0): 4 launches are refused
     * and 5 pass, 4 days are refused and 5 pass, a last ask 2 days back is refused and 3 days back
     * passes.
     */
    @Test
    fun reviewIsPreWarmedOnlyAfterFiveLaunchesFiveDaysAndThreeDaysSinceTheLastAsk() {
        val manager = testDataStore()
        // Writes all three stats in one update and blocks until they are stored.
        fun seed(launches: Int, installedDay: Long, lastAsk: Long) = runBlocking {
            manager.updatePreferences(AppStatsPreferences(installedDay, launches, lastAsk))
        }
        // Waits for the refusal reason to be logged, then idles the main looper so that any late
        // review request would land before the assertion that none did.
        fun refused(model: ReviewViewModel, reason: String) {
            waitFor(reason) { logged("tuff-tuff", reason) }
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(model.reviewInfoState)
        }

        // preWarmReview is called once on this model; each later seed is expected to be judged
        // again as the stored stats change.
        val first = ReviewViewModel(FakeReviewManager(context), manager, context)
        seed(launches = 4, installedDay = today - 10, lastAsk = 0)
        first.preWarmReview()
        refused(first, "App total launch time is 4")
        seed(launches = 5, installedDay = today - 4, lastAsk = 0)
        refused(first, "Days Since App Install is 4")
        // Never asked (0) and the other two met: the review info is requested.
        seed(launches = 5, installedDay = today - 5, lastAsk = 0)
        waitFor("review info") { first.reviewInfoState != null }

        // Records today as the last ask, so the second model must refuse until three days have
        // passed.
        first.notifyAskedForReview()
        waitFor("today stored") { runBlocking { manager.appStatsPreferencesFlow.first().dayLastAskForReview } == today }

        val second = ReviewViewModel(FakeReviewManager(context), manager, context)
        // Cleared so the refusal lines matched below can only come from the second model.
        ShadowLog.clear()
        second.preWarmReview()
        refused(second, "Days Since last ask for review is 0")
        seed(launches = 5, installedDay = today - 5, lastAsk = today - 2)
        refused(second, "Days Since last ask for review is 2")
        seed(launches = 5, installedDay = today - 5, lastAsk = today - 3)
        waitFor("review info") { second.reviewInfoState != null }
    }
}
