/*
 * Decides when to pre-load an in-app review through the Play review API, and records when a review
 * was last asked for. preWarmReview collects stored app statistics. Only when the launch count,
 * days since install and days since the last request all pass their thresholds does it request a
 * ReviewInfo into reviewInfoState, which is Compose state the UI can observe. notifyAskedForReview
 * stores today's epoch-day number under the last-asked preference key.
 */
package com.briralin.ui.viewmodels

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.briralin.base.utilities.DataStoreManager
import com.briralin.base.utilities.Logga

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ReviewViewModel @Inject constructor(
        val reviewManager: ReviewManager,
        private val dataStoreManager: DataStoreManager,
        @ApplicationContext private val context: Context
) : ViewModel() {

    /* ======== Pre-warm  ======== */
    var reviewInfoState: ReviewInfo? by mutableStateOf(null)
        /**
         * Written only from the review task's completion callback, and null until a request
         * succeeds.
         */
        private set

    private val fakeReviewManager = FakeReviewManager(context)

    val currentReviewManager = reviewManager

    fun preWarmReview() {

        viewModelScope.launch(Dispatchers.IO) {

            // Each new preference emission re-runs all checks. return@collect skips only that
            // emission and does not stop the collection.
            dataStoreManager.appStatsPreferencesFlow.collect { statPrefs ->

                //Prerequisite: The total times of app launches is 5 or greater
                if (statPrefs.appTotalLaunch < 5) {
                    Logga.e("App total launch time is ${statPrefs.appTotalLaunch}, Require 5 or greater launch time to ask for review")
                    return@collect
                }
                //Prerequisite: The days since app-install is 5 or greater days ago
                val appFirstInstalledDate = if (statPrefs.appInstalledDay > 0) statPrefs.appInstalledDay else TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
                val daysSinceAppInstall = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) - appFirstInstalledDate
                if (daysSinceAppInstall < 5) {
                    Logga.e("Days Since App Install is $daysSinceAppInstall, Require 5 or greater days to ask for review")
                    return@collect
                }
                //Prerequisite: The days since last asked to review by in-app review API is 3 or greater days
                val dayLastAskForReview = if (statPrefs.dayLastAskForReview > 0) statPrefs.dayLastAskForReview else TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
                val daysSinceLastAskForReview = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) - dayLastAskForReview
                // A stored value of 0 or less means no earlier request, so the gap check is
                // bypassed. Example: last asked on day 19002 and today is 19004 gives 2, which is
                // under 3, so there is no pre-warm.
                if (statPrefs.dayLastAskForReview > 0 && daysSinceLastAskForReview < 3) {
                    Logga.e("Days Since last ask for review is $daysSinceLastAskForReview, [the actual day is ${statPrefs.dayLastAskForReview}] Require 5 or greater days gap to ask for review repeatedly")
                    return@collect
                }

                //Prewarm only if has not happened yet
                if (reviewInfoState == null) {
                    Logga.i("Loading pre-warm review...")
                    val response: Task<ReviewInfo> = currentReviewManager.requestReviewFlow()
                    // The result arrives later through this listener, after the collect block for
                    // this emission has already returned.
                    response.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            reviewInfoState = task.result
                            Logga.i("Successfully loaded pre-warm review...")
                        } else {
                            Logga.e("Failed Loading pre-warm review...")
                        }
                    }
                } else {
                    Logga.e("Failed pre-warm loading.  reviewInfo: ${reviewInfoState}")
                }
            }
        }
    }

    fun notifyAskedForReview() {
        // Store today as the day of the last review request
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the same epoch-day unit that preWarmReview subtracts from today's day number.
            val currentDayTime = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
            dataStoreManager.updatePrefValue(currentDayTime, DataStoreManager.JptPreferencesKeyTypes.DAY_LAST_ASK_FOR_REVIEW)
        }
    }
}
