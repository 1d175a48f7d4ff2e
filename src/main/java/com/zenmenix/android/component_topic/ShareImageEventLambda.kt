/*
 * Records a statistics event when sharing a topic as an image succeeds, with the topic id and
 * title, the channel name and fixed entry and method labels; a failed result sends nothing.
 */
package com.zenmenix.android.component_topic

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.api.ApiResult

internal class ShareImageEventLambda(
    private val topicId: String,
    private val topicTitle: String
) : (ApiResult<Unit>, String, String) -> Unit {
    fun onShareImageResult(apiResult: ApiResult<Unit>, platformName: String, imageUri: String) {
        if (apiResult.isSuccess) {
            // A new request is built on each successful share, so parameters never carry over
            // between calls.
            val param = ComponentBus.with("Statistics", "event")
            param.params["eventId"] = "shareImageToChannel"
            param.params["map"] = mutableMapOf<String, Any>().apply {
                put("topicId_var", topicId)
                put("topicTitle_var", topicTitle)
                put("imageShareChannelName_var", platformName)
                put("imageShareEntry_var", "生成图片按钮")
                put("sharingMethod", "专题分享")
            }
            // The event is sent synchronously and its result is discarded.
            param.callSync()
        }
    }

    /**
     * Delegating here lets the object be passed wherever the three-argument function type is
     * expected.
     */
    override fun invoke(apiResult: ApiResult<Unit>, platformName: String, imageUri: String) =
        onShareImageResult(apiResult, platformName, imageUri)
}
