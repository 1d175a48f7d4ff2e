/*
 * Describes one bubble place and its nested child places; every property has a default, so Moshi
 * can build it from partial JSON.
 */
package com.zenmenix.android.component_mine.bubble.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BubblePlace(
    val id: String = "",
    val position: String? = "",
    val positionName: String? = "",
    val createTime: String? = "",
    val level: String? = "",
    val parentId: String? = "",
    val cxBubblePlaceList: List<BubblePlace> = emptyList()
)
