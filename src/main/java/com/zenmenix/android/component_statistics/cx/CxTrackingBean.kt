/*
 * Holds one tracking record as nullable string fields plus an optional index, which
 * CxTrackingBeanJsonAdapter reads from and writes to JSON.
 */
package com.zenmenix.android.component_statistics.cx

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CxTrackingBean(
    var uid: String? = "",
    var event_id: String?,
    var article_id: String?,
    var article_type: String?,
    var tab_from: String?,
    var app_channel: String?,
    var imp_positions: String?,
    var index: Int?,
    var session_id: String?,
    var status: String?,
    var session_duration: String?,
    var source_session_id: String?,
    var open_type: String?,
    var ex1: String?,
    var ex2: String?,
    var ex3: String?,
    var ex4: String?,
    var ex5: String?
) {
    /**
     * Because this property is declared outside the constructor, it starts as "" and the adapter
     * assigns it after construction.
     */
    var log_time: String = ""
}
