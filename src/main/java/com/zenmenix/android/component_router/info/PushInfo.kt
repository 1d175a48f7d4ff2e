/*
 * Holds eight mutable fields, each defaulting to 0 or an empty string; Moshi reads and writes it
 * through PushInfoJsonAdapter.
 */
package com.zenmenix.android.component_router.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushInfo(
    var article_type: Int = 0,
    var topic_id: String = "",
    var article_id: String = "",
    var url: String = "",
    var magazine_id: String = "",
    var article_title: String = "",
    var isHttp: Int = 0,
    var oneline_news_code: String = ""
)
