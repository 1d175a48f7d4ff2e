/*
 * Holds one reading-history record; Moshi's generated adapter fills any property missing from the
 * JSON with the default declared here.
 */
package com.zenmenix.android.component_history.history.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class History(
    var id: String = "",
    var uid: String = "",
    var type: Int = 0,
    var newsId: String = "",
    var createDate: String = "",
    var title: String = "",
    var time: Long = 0,
    var isSelect: Boolean = false,
    var tabFrom: String? = null,
    var impPosition: String? = null,
    var sessionId: String? = null,
    var index: Int = 0
)
