/*
 * Plain mutable holder for one ad entry, with non-null defaults everywhere except tag, so JSON
 * decoding can start from an empty instance and overwrite fields.
 */
package com.zenmenix.android.component_topic.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdInfo {
    var ad_id: String = ""
    var category_id: String = ""
    var ad_position: Int = 0
    var ad_type: String = ""
    var channel_id: String = ""
    var topic_id: String = ""
    var is_articlead: String = "0"
    var proportion: String = ""
    var ad_rate: String = "1"
    var tag: Any? = null
    var slot: Int = 0
    var isShown: Boolean = false
}
