/*
 * Holds one article record for JSON conversion; every property has a default, so the generated
 * Moshi adapter can build one even when keys are missing.
 */
package com.zenmenix.android.component_focus.focus.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleInfo(
    var aType: Int = 0,
    var article_type: Int = 0,
    var author_name: String = "",
    var comment_num: Int = 0,
    var icon_tag: Int = 0,
    var id: String = "",
    var isFree: Int = 0,
    var pics: String = "",
    var summary: String = "",
    var tag_img: String = "",
    var time: Long = 0,
    var title: String = "",
    var web_url: String = ""
)
