/*
 * Holds one search-result article as read from JSON by a Moshi-generated adapter, with every field
 * defaulting to an empty string so that absent keys give "" rather than null.
 */
package com.zenmenix.android.component_search.search.service

import com.squareup.moshi.JsonClass

/**
 * Unlike the other fields, uiType is non-null, so a JSON null for it fails parsing instead of
 * being stored.
 */
@JsonClass(generateAdapter = true)
data class Article(
    var contentId: String? = "",
    var appContentId: String? = "",
    var articleId: String? = "",
    var source: String? = "",
    var title: String? = "",
    var summary: String? = "",
    var author: String? = "",
    var channel: String? = "",
    var url: String? = "",
    var text: String? = "",
    var pid: String? = "",
    var category: String? = "",
    var type: String? = "",
    var status: String? = "",
    var subtype: String? = "",
    var keyword: String? = "",
    var copyFlag: String? = "",
    var referId: String? = "",
    var parentName: String? = "",
    var org: String? = "",
    var picture: String? = "",
    var time: String? = "",
    var magazineId: String? = "",
    var updateTime: String? = "",
    var appArticleType: String? = "",
    var appChannelId: String? = "",
    var appCategoryId: String? = "",
    var channelObject: String? = "",
    var cornerMark: String? = "",
    var groupPicture: String? = "",
    var uiType: String = "",
    var titleNoFont: String? = "",
) {
    /**
     * These four body properties are outside the constructor, so equals, hashCode, toString and
     * copy ignore them, and copy() leaves them at "".
     */
    var uid: String = ""
    var tabFrom: String = "" // 跳转来源列表
    var impPosition: String = "" // 列表中的位置
    var sessionId: String = ""
}
