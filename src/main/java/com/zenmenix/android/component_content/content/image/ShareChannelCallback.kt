/*
 * Handles the outcome of a share to a platform: logs a channel statistics event, then reports
 * success or failure back through the fragment.
 */
package com.zenmenix.android.component_content.content.image

import cn.britelor.component_bus.ComponentBus

import com.zenmenix.android.lib_core.api.ApiResult

/**
 * (apiResult, platformName)->Unit share callback.
 */
internal class ShareChannelCallback(private val fragment: ImageFragment) : (ApiResult<Unit>, String) -> Unit {
    override fun invoke(apiResult: ApiResult<Unit>, platformName: String) {
        // An empty platform name skips the statistics event but still runs the result handling
        // below.
        if (platformName.isNotEmpty()) {
            ComponentBus.with("Statistics", "setCountEvent").let { request ->
                request.params["eventId"] = "shareToChannel"
                request.params["map"] = buildMap {
                    put("articleId_var", fragment.articleId.toString())
                    put("articleTitle_var", fragment.title.toString())
                    put("articleChannelName_var", fragment.channelName.toString())
                    put("articleChannelId_var", fragment.channelId.toString())
                    put("sharechannelName_var", platformName.toString())
                }
                request.callSync()
            }
        }

        if (apiResult.isSuccess()) {
            // "GeneratedImage" only opens the poster dialog; other platforms report detail code 1
            // and award points.
            if (platformName == "GeneratedImage") {
                fragment.showPosterDialog()
            } else {
                fragment.reportShareEventDetail(1, platformName, "1")
                fragment.sendUserPoints(platformName)
            }
            // Runs for every successful share, whatever the platform.
            fragment.reportArticleActionSimple(4)
        } else {
            // Failures report code 2 and award no points.
            fragment.reportShareEventDetail(2, platformName, "1")
        }
    }
}
