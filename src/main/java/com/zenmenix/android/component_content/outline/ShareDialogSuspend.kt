/*
 * Gathers share data from the current web page and opens the Share component's dialog when any
 * data was found. Scripts hand page values to the zenmenix interface and trigger jsCXShowShare(7).
 * After a 200 ms wait, it reads jsData and pendingShareInfo from the fragment's JS bridge. The
 * dialog gets fixed platforms and settings, whichever jsData keys are present, and a ShareCallback
 * for the outcome.
 */
package com.zenmenix.android.component_content.outline

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.view.xgvideo.VideoEnabledWebView
import kotlinx.coroutines.delay
import tracking.ClickTracker

internal class ShareDialogSuspend(private val webView: VideoEnabledWebView, private val fragment: AdOutLineFragment) {

	suspend operator fun invoke() {
		// Each script reads one page element by id and hands its text to the zenmenix bridge.
		ClickTracker.loadUrl(
			webView,
			"javascript:zenmenix.getTopbar(document.getElementById('__cxnewsapp_topbar').innerText)"
		)
		ClickTracker.loadUrl(
			webView,
			"javascript:zenmenix.getShareMode(document.getElementById('__cxnewsapp_sharemode').innerHTML)"
		)
		ClickTracker.loadUrl(
			webView,
			"javascript:zenmenix.getShareText(document.getElementById('__cxnewsapp_sharetext').innerText)"
		)
		ClickTracker.loadUrl(
			webView,
			"javascript:zenmenix.getShareImageUrl(document.getElementById('__cxnewsapp_sharephotourl').innerText)"
		)
		ClickTracker.loadUrl(
			webView,
			"javascript:zenmenix.getShareWXUrl(document.getElementById('__cxnewsapp_sharewxurl').innerText)"
		)
		ClickTracker.loadUrl(
			webView,
			"javascript:zenmenix.getShareWXThumbUrl(document.getElementById('__cxnewsapp_sharewxthumburl').innerText)"
		)
		ClickTracker.loadUrl(
			webView,
			"javascript:zenmenix.getShareWXTitle(document.getElementById('__cxnewsapp_sharewxtitle').innerText)"
		)
		ClickTracker.loadUrl(
			webView,
			"javascript:zenmenix.getShareWXText(document.getElementById('__cxnewsapp_sharewxtext').innerText)"
		)
		ClickTracker.loadUrl(
			webView,
			"javascript:jsCXShowShare(7)"
		)
		// The pause gives the queued scripts time to run before the bridge is read. Nothing here
		// confirms that they have finished.
		delay(200)
		// If getJsBridge() returns null, both values are null and no dialog is shown.
		val jsData = fragment.getJsBridge()?.jsData
		val pendingShareInfo = fragment.getJsBridge()?.pendingShareInfo
		// The dialog is shown only when jsData exists or pendingShareInfo is non-empty. Otherwise
		// the method ends without calling the Share component.
		if (jsData != null || (pendingShareInfo != null && pendingShareInfo.isNotEmpty())) {
			ComponentBus
				.with<Unit>("Share", "showShareDialog")
				.apply {
                    params["platforms"] = ArrayList<String>().apply {
						add("Wechat")
						add("WechatMoments")
						add("SinaWeibo")
					}
                    // Matches the 7 passed to jsCXShowShare and the "7" used when tracking the
                    // share result.
                    params["shareType"] = 7
                    params["fragmentManager"] = fragment.childFragmentManager
                    params["redPacket"] = 0
                    params["isGetShareInfoFromLocal"] = true

					// Only keys with non-null values are copied. A missing key leaves its param
					// unset rather than empty.
					jsData?.let {
						it["shareText"]?.let { value ->
                            params["shareText"] = value
						}

						it["shareImageUrl"]?.let { value ->
                            params["shareImageUrl"] = value
						}

						it["shareWXUrl"]?.let { value ->
                            params["shareWXUrl"] = value
						}

						it["shareWXThumbUrl"]?.let { value ->
                            params["shareWXThumbUrl"] = value
						}

						it["shareWXTitle"]?.let { value ->
                            params["shareWXTitle"] = value
						}

						it["shareWXText"]?.let { value ->
                            params["shareWXText"] = value
						}

						it["firstBigImgUrl"]?.let { value ->
                            params["firstBigImgUrl"] = value
						}

						it["htmlTitle"]?.let { value ->
                            params["htmlTitle"] = value
						}

					}

                    // A null current URL is sent as an empty string, so this param is always set.
                    params["currentUrl"] = fragment.getCurrentUrl() ?: ""

					// The page's hasTopbar value is forwarded under the name hasShareInfo.
					jsData?.let {
						it["hasTopbar"]?.let { value ->
                            params["hasShareInfo"] = value
						}
					}

                    params["shareInfo"] = pendingShareInfo!!

                    // The callback holds the fragment and web view so the share outcome can reach
                    // both.
                    params["shareCallback"] = ShareCallback(fragment, webView)
				}
				.call()

		}

	}
}
