/*
 * Completes a successful share. It tracks the platform with code 1 and type "7", then runs
 * __cxnewsapp_share_done(true) and showNativeShareCallBack(true) in that order.
 */
package com.zenmenix.android.component_content.outline

import com.zenmenix.android.component_content.view.xgvideo.VideoEnabledWebView
import tracking.ClickTracker

internal class ShareDoneSuspend(
    private val fragment: AdOutLineFragment,
    private val platformName: String,
    private val webView: VideoEnabledWebView
) {
    suspend operator fun invoke() {
		fragment.callTrackShare(
			1,
			platformName,
			"7"
		)
		ClickTracker.loadUrl(
			webView,
			"javascript:__cxnewsapp_share_done(true)"
		)
		ClickTracker.loadUrl(
			webView,
			"javascript:showNativeShareCallBack(true)"
		)
	}
}
