/*
 * Holds one board entry that Moshi reads and writes through BoardInfoJsonAdapter. Properties
 * without defaults must appear in the JSON, while id and actionType fall back to -1 and uid falls
 * back to 0.
 */
package com.zenmenix.android.component_board.info

import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with BoardInfoJsonAdapter in the same package.
 */
@JsonClass(generateAdapter = true)
data class BoardInfo(
        var id: Int = -1,
        var uid: Int = 0,
        var type: Int,
        var title: String? = null,
        var content: String? = null,
        var imgUrl: String? = null,
        var actionUrl: String? = null,
        var acceptType: Int,
        var priority: Int,
        var position: Int,
        var channelId: String? = null,
        var popupCycle: Int,
        var startTime: Long,
        var endTime: Long,
        var buttonList: String? = null,
        var sessionId: String? = null,
        var actionType: Int = -1
)
