/*
 * Moshi-mapped record with five defaulted constructor properties, plus four body properties that
 * HotNewsInfoJsonAdapter assigns after construction.
 */
package com.zenmenix.android.component_search.search.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotNewsInfo(
        var id: String = "",
        var title: String = "",
        var article_type: Int = 0,
        var web_url: String = "",
        var isHttp: Int = 0
){
    var uid = ""
    var tabFrom = ""
    var impPosition = ""
    var sessionId = ""
}
