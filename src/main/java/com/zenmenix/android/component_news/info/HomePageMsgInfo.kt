/*
 * Mutable JSON model for a home-page message whose fields start as zero or empty strings.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

/**
 * 首页消息
 */
@JsonClass(generateAdapter = true)
class HomePageMsgInfo {

    var article_type = 0
    var action = 0
    var isHttp = 0//是否超链接
    var url = ""//超链接
    var title = ""
    var id = ""
    var sessionId = ""
    var ts = 0L
}
