package com.briralin.base.models.ads

import android.app.Activity
import android.content.Context
import android.content.res.Configuration

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.briralin.base.utilities.DataStoreManager.GoogleAdStatsPreferences
import com.briralin.base.utilities.Logga

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AdViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val adRepository: AdRepository
) : ViewModel() {

    val adaptiveBannerID = "ca-app-pub-0000000000000000/1111111111"
    private val jpInterstitialAdId = "ca-app-pub-0000000000000000/2222222222"

    var interstitialAd by mutableStateOf<InterstitialAd?>(null)
        private set
    var isLoadinginterstitialAd by mutableStateOf<Boolean?>(false)
        private set

    fun showInterstitialAd(activity: Activity) {
        // Copied to a local so the null check holds for the whole block, since the property is
        // backed by mutable state.
        val interstitialAd = interstitialAd
        val logTag = "tuff-ad"
        if (interstitialAd != null) {
            Logga.i("Showing interstitialAd...", logTag)
            interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Logga.i("Ad was dismissed.", logTag)
                    // Clearing the ad lets loadInterstitialAd request a fresh one.
                    this@AdViewModel.interstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    Logga.e("Ad failed to show.", logTag)
                    this@AdViewModel.interstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Logga.i("Ad showed fullscreen content.", logTag)

                    // Restarts the 10-minute gap that loadInterstitialAd requires.
                    updateMinutesLastShown()
                }
            }
            interstitialAd.show(activity)
        } else {
            Logga.e("Can't show interstitialAd, it wasn't loaded", logTag)
        }
    }

    /**
     * Decides whether to fetch a new interstitial. Every call counts as one attempt. The checks
     * below use the count and timestamp from the adPref passed in, not the values written here.
     */
    fun loadInterstitialAd(adPref: GoogleAdStatsPreferences) {
        val logTag = "tuff-ad"
        // No new request is made while an ad is held. The dismiss and failed-to-show callbacks
        // clear it.
        if (interstitialAd != null) {
            Logga.e("interstitialAd already loaded", logTag)
            return
        }
        val attemptedShownCount = adPref.attemptedShownCount
        val minutesLastShown = adPref.minutesLastShown
        Logga.i("current google ad stats: adShownCount: $attemptedShownCount -- minutesLastShown: $minutesLastShown", logTag)
        // Saved asynchronously, so the checks below still see the old count.
        updateAttemptedAdShown(attemptedShownCount + 1)
        // A value below 1 means no show was ever recorded. Stamping now starts the 10-minute wait,
        // but this call still sees the old value and fails the check below.
        if (minutesLastShown < 1) {
            updateMinutesLastShown()
        }
        // Each rejection is thrown and caught below only to log its reason; no exception leaves
        // this method.
        try {
            val minutesNow = (TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()))
            val minutesSince = minutesNow - minutesLastShown
            Logga.i("$minutesSince minutes has passed since ad last shown", logTag)
            // Loads only after 10 minutes and on every fifth attempt. Counts 5, 10 and 15 pass; 6
            // to 9 do not. For example, last shown at minute 1000, now 1012, count 10 gives a
            // load.
            if (minutesSince >= 10 && minutesLastShown >= 1) {
                if (attemptedShownCount >= 5) {
                    if (attemptedShownCount % 5 == 0) {
                        loadInterstitialAdForReal()
                    } else {
                        throw Exception("attemptedShownCount($attemptedShownCount) is not 5 previous attempts, will only load ad for every 5 attempts. Make more attempts for load to continue...")
                    }
                } else {
                    throw Exception(
                        "Not enough ad load attempts($attemptedShownCount)" +
                                " were made, can't load right now"
                    )
                }
            } else {
                throw Exception("Too early to load ad, 10 minutes has not passed, (only $minutesSince has passed)")
            }
        } catch (ex: Exception) {
            Logga.e(" Ad load Error: " + ex.message, logTag)
        }
    }

    private fun loadInterstitialAdForReal() {
        Logga.i("** Loading interstitialAd...", "tuff-ad")
        // Reset to false in both load callbacks, so it stays true only while a request is pending.
        isLoadinginterstitialAd = true
        InterstitialAd.load(
            context,
            jpInterstitialAdId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    isLoadinginterstitialAd = false
                    var error =
                        "domain: ${adError.domain}, code: ${adError.code}, " + "message: ${adError.message}"
                    Logga.e("Interstitial ad:  onAdFailedToLoad:  " + adError.message, "tuff-ad")
                    Logga.e(error)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Logga.i("Interstitial Ad was loaded.", "tuff-ad")
                    this@AdViewModel.interstitialAd = interstitialAd
                    isLoadinginterstitialAd = false
                }
            }
        )

    }

    /**
     * Calculate the width of the ad, taking into account the padding in the
     * ad container.
     *
     * @param padding Extra padding in dp to subtract from the banner ad
     * container. Defaults to `0`.
     * @return The anchored adaptive ad size that should be used to load ads.
     */
    fun getAdaptiveAnchoredBannerSize(localeConfig: Configuration, padding: Int = 0): AdSize {
        // Determine the screen width (less decorations) to use for the
        // ad width.
        val adWidth = localeConfig.screenWidthDp - 2 * padding // Get adaptive ad size and return for setting on the ad view.
        // Width is the screen width minus padding on both sides. For example, 411 dp with padding
        // 16 gives 379 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * Calculate the width of the ad with the given maxHeight, taking into account the padding in the
     * ad container.
     *
     * @param maxHeight Maximum height in dp of the inline banner ad.
     * @param padding Extra padding in dp to subtract from the banner ad
     * container. Defaults to `0`.
     * @return The inline adaptive ad size that should be used to load ads.
     */
    fun getAdaptiveInlineBannerSize(
        localeConfig: Configuration,
        maxHeight: Int,
        padding: Int = 0
    ): AdSize {
        // Determine the screen width (less decorations) to use for the
        // ad width.
        val adWidth = localeConfig.screenWidthDp - 2 * padding // Get adaptive ad size and return for setting on the ad view.
        // Same width rule as the anchored banner, capped at maxHeight dp tall.
        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, maxHeight)
    }


    fun updateStats(
        attemptedShowCount: Int,
        minutuesLastShow: Long
    ) {
        // Preference writes run on the IO dispatcher in viewModelScope. Callers don't wait for
        // them, and pending writes are cancelled with the ViewModel.
        viewModelScope.launch(Dispatchers.IO) {
            Logga.i("Updating google ad pref; attemptedShowCount: $attemptedShowCount -- minutuesLastShow: $minutuesLastShow", "tuff-ad")
            adRepository.updateStats(
                GoogleAdStatsPreferences(
                    attemptedShownCount = attemptedShowCount,
                    minutesLastShown = minutuesLastShow
                )
            )
        }
    }


    fun updateAttemptedAdShown(newCount: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            adRepository.updateAttemptedAdShown(newCount)
        }
    }

    fun updateMinutesLastShown() {
        viewModelScope.launch(Dispatchers.IO) {
            Logga.i("Updating AdMinutesLastShown Preference", "tuff-ad")
            adRepository.updateMinutesLastShown()
        }
    }
}
