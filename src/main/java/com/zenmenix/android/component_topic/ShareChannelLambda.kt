/*
 * Logs a share of a topic to a named channel as a statistics event, with the topic id and title,
 * the channel name and a fixed method label.
 */
package com.zenmenix.android.component_topic

import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_topic.info.TopicInfo

internal class ShareChannelLambda(
    private val topicInfo: TopicInfo
) : (String) -> Result<Unit> {
    override fun invoke(platformName: String): Result<Unit> {
        return with(ComponentBus.with("Statistics", "event")) {
            params["eventId"] = "shareToChannel"
            params["map"] = mutableMapOf<String, Any>().apply {
                put("topicId_var", topicInfo.id)
                put("topicTitle_var", topicInfo.title)
                put("sharechannelName_var", platformName)
                put("sharingMethod", "专题分享")
            }
            // Returning this makes the with block yield the request, so callSync runs after all
            // parameters are set and its result is returned.
            this
        }.callSync<Unit>()
    }
}
