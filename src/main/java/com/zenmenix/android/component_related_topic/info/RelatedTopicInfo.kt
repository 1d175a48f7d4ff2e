/*
 * JSON-mapped model with a followed flag, picture string, name, info text and tab list, defaulting
 * to false, empty strings and an empty list.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
class RelatedTopicInfo {
    var followed: Boolean = false
    var pics: String = ""
    var name: String = ""
    var info: String = ""
    var tabs: List<RelatedTopicTabInfo> = ArrayList()
}
