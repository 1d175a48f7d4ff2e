/*
 * Holds one ad's settings as mutable fields with defaults, so parsed JSON that lacks a key keeps
 * the default. AdInfoJsonAdapter reads and writes it under these exact field names.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdInfo {
    // 广告id
    var ad_id: String = ""

    // 广告栏目
    var category_id: String = ""

    // 广告位置
    var ad_position: String = ""

    // 广告类型
    var ad_type: String = ""

    // 频道id
    var channel_id: String = ""

    // 专题id
    var topic_id: String = ""

    var is_articlead: String = "0"

    var proportion: String = ""

    var ad_rate: String = "1"

    // 标签
    var tag: Any? = null

    var slot: Int = 0

    var isShown: Boolean = false
}
