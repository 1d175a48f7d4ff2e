/*
 * Mutable holder for one news list response; list fields stay null when their key is absent, while
 * strings and nested objects keep their initial values.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewsListInfo {
    var list: List<ArticleInfo>? = null
    var header: List<ArticleInfo>? = null
    var android_ad_513: List<AdInfo>? = null
    var next_page_url: String = ""
    var group: String = ""
    var abtag: String = ""
    var power: String = ""
    var auth: NewsAuthInfo = NewsAuthInfo()
    var txtgroup: FreeChannelDocBean = FreeChannelDocBean()
}
