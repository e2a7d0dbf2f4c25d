/*
 * Two composables embed a Google Mobile Ads AdView in Compose through AndroidView. The anchored
 * variant sizes its banner from the current configuration and padding, and the inline variant also
 * passes a maximum height. Each asks the injected AdViewModel for the size and unit id, then
 * requests an ad.
 */
package com.briralin.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.briralin.base.models.ads.AdViewModel
import com.briralin.base.utilities.Logga

@Composable
fun AdaptiveAnchorBanner(padding: Int = 0, model: AdViewModel = hiltViewModel()) {
	// The factory captures this configuration but runs only when the view is first created, so
	// later configuration changes do not resize an existing banner.
	val configuration = LocalConfiguration.current

	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		AndroidView(
			factory = { context ->
				AdView(context).apply {
					// The size and the unit id must both be set before loadAd, and AdView accepts
					// its size only once.
					setAdSize(
						model.getAdaptiveAnchoredBannerSize(
							configuration,
							padding
						)
					)
					adUnitId = model.adaptiveBannerID
					Logga.i("Loading banner ad... ", "tuff-ad")
					loadAd(AdRequest.Builder().build())
				}
			},
			modifier = Modifier
				.fillMaxWidth()
		)
	}
}

@Composable
fun AdaptiveInlineBanner(maxHeight: Int = 0, padding: Int = 0, model: AdViewModel = hiltViewModel()) {
	val configuration = LocalConfiguration.current

	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		AndroidView(
			factory = { context ->
				AdView(context).apply {
					setAdSize(
						model.getAdaptiveInlineBannerSize(
							configuration,
							maxHeight,
							padding
						)
					)
					adUnitId = model.adaptiveBannerID
					Logga.i("Loading banner ad... ", "tuff-ad")
					loadAd(AdRequest.Builder().build())
				}
			},
			modifier = Modifier
				.fillMaxWidth()
		)
	}
}
