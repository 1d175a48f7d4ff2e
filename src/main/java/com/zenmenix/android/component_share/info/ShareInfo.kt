/*
 * Share payload with empty-string defaults. Its picUrl uses the JSON key pic_url, and url is the
 * only property that can be reassigned.
 */
package com.zenmenix.android.component_share.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareInfo (
    val title: String = "",
    val text: String = "",
    var url: String = "",
    @Json(name = "pic_url") val picUrl: String = ""
)
