package com.zenmenix.android.component_mine.bubble.service

import com.squareup.moshi.JsonClass

/**
 * 气泡点击后的返回值 info
 */
@JsonClass(generateAdapter = true)
data class BubbleClickedInfo(val id: String? = "", val endType: String? = "")
