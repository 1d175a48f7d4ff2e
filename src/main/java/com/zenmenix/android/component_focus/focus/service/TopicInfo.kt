/*
 * Holds one topic tag record for a user. Any property missing from the JSON takes its default
 * here, and isFollowed defaults to true.
 */
package com.zenmenix.android.component_focus.focus.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicInfo(
    var id: Int = 0,
    var uid: Int = 0,
    var tagId: String = "",
    var createTime: String? = null,
    var tagName: String? = null,
    var tagUrl: String? = null,
    var updateTime: String? = null,
    var status: Int = 0,
    var updateTimeLong: Long = 0L,
    var isFollowed: Boolean = true
) {

}
