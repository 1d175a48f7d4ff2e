package com.zenmenix.android.component_fm.column.service

import com.squareup.moshi.JsonClass

/**
 * Keys missing from the JSON keep these defaults, e.g. is_articlead "0" and ad_rate "1".
 */
@JsonClass(generateAdapter = true)
class AdInfo {
    var ad_id = ""
    var category_id = ""
    var ad_position = ""
    var ad_type = ""
    var channel_id = ""
    var topic_id = ""
    var is_articlead = "0"
    var proportion = ""
    var ad_rate = "1"
    var tag: Any? = null
    var slot = 0
    var isShown = false
}
