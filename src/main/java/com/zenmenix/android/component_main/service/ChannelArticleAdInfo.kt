/*
 * Holds one ad entry's settings as JSON fields; ChannelArticleAdInfoJsonAdapter keeps the -1 Int
 * defaults for any key missing from the JSON.
 */
package com.zenmenix.android.component_main.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelArticleAdInfo(
    var ad_id: Int = -1,
    var ad_position: Int = -1,
    var ad_type: Int = -1,
    var category_id: Int = -1,
    var channel_id: Int = -1,
    var proportion: String = "",
    var ad_rate:String = "",
    var is_articlead: Int = -1,
    var topic_id: String = ""
)
