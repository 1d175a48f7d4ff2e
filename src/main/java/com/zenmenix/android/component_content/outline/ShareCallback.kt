/*
 * Handles the result of a share attempt for a named platform. On success it launches
 * ShareDoneSuspend in the fragment's lifecycle scope, which is tied to the fragment's lifecycle.
 * If the load status is 1, it also reports action 4.
 */
package com.zenmenix.android.component_content.outline

import androidx.lifecycle.lifecycleScope
import com.zenmenix.android.component_content.view.xgvideo.VideoEnabledWebView
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch

internal class ShareCallback(
    private val fragment: AdOutLineFragment,
    private val webView: VideoEnabledWebView
) : (ApiResult<Unit>, String) -> Unit {
    override fun invoke(result: ApiResult<Unit>, platformName: String) {
        if (result.isSuccess) {
            fragment.lifecycleScope.launch {
                ShareDoneSuspend(
                    fragment,
                    platformName,
                    webView
                ).invoke()
            }

            if (fragment.getLoadStatus() == 1) {
                fragment.callReportAction(4)
            }
        } else {
            // Code 2 marks a failed share, against ShareDoneSuspend's code 1 for success. The "7"
            // matches the shareType passed to the dialog.
            fragment.callTrackShare(
                2,
                platformName,
                "7"
            )
        }
    }
}
