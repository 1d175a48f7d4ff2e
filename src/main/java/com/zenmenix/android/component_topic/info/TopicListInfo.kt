/*
 * Holds a topic with its category lists, ads and a string-to-int page map, all nullable and
 * starting as null.
 */
package com.zenmenix.android.component_topic.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TopicListInfo {
        var topic: TopicInfo? = null
        var list: MutableList<TopicCategoryListInfo>? = null
        var android_ad:MutableList<AdInfo>? = null
        var categoryPageMap:MutableMap<String, Int>? = null
}
