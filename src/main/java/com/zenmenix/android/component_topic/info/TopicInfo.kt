/*
 * Holds one topic's text, sharing and image fields plus a tag map as mutable properties.
 * TopicInfoJsonAdapter keeps their defaults for keys missing from the JSON.
 */
package com.zenmenix.android.component_topic.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TopicInfo {
        var id: String = ""
        var title: String = ""
        var summary: String = ""
        var share_url: String = ""
        var share_summary: String = ""
        var share_title: String = ""
        var image_url: String = ""
        var showCategory: Int = 0
        var isDownload: String? = null
        var adtag:String? = null
        var tags: MutableMap<String, String> = mutableMapOf()
        var listImgNew:String? = ""
}
