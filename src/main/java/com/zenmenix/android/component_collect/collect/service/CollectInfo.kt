/*
 * Holds one collected item's record for JSON via Moshi, whose paired adapter maps each JSON key to
 * the property of the same spelling.
 */
package com.zenmenix.android.component_collect.collect.service

import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses CollectInfoJsonAdapter and its defaults for missing keys.
 */
@JsonClass(generateAdapter = true)
data class CollectInfo (
    var id: String? = null,
    var oneline_news_code: String? =null,
    var action: Int = 0,
    var article_type: Int = 0,
    var title: String? = "",
    var summary: String? = "",
    var pics: String? = null,
    var author_img: String? = null,
    var author_name: String? = "",
    var web_url: String? = null,
    var comment_num: Int = 0,
    var icon_tag: Int = 0,
    var isFree: Int = 0,
    var collect_time: Long = 0,
    var tag_image: String? = null,
    var tabFrom: String? = null,
    var impPosition: String? = null,
    var sessionId: String? =null,
    var index: Int = 0,
    var isHttp: Int = 0,
)
