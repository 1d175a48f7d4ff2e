/*
 * Holds one page of TopicInfo results plus integer page fields; each property defaults to null or
 * zero when missing.
 */
package com.zenmenix.android.component_focus.focus.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicListInfo(
    var data: List<TopicInfo>? = null,
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var pages: Int = 0,
    var size: Int = 0,
    var total: Int = 0
) {
}
