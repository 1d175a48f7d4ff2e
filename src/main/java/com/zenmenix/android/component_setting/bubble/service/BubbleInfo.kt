/*
 * Moshi model of a bubble record: string fields for type, place id, timing, edition and status,
 * plus a nested BubblePlace. Only createTime and bubblePlace lack defaults, so JSON without them
 * fails to parse.
 */
package com.zenmenix.android.component_setting.bubble.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BubbleInfo(
    val id: String = "",
    val bubbleType: String? = "",
    val urlTextContent: String? = "",
    val cxBubblePlaceId: String? = "",
    val endType: String? = "",
    val startTime: String? = "",
    val endTime: String? = "",
    val edition: String? = "",
    val editionCode: String? = "",
    val platform: String? = "",
    val status: String? = "",
    val proposer: String? = "",
    val operator: String? = "",
    val createTime: String,
    val bubblePlace: BubblePlace
)
