/*
 * Carries one comment with its article details and counters. Every property is mutable and has a
 * default: article_id defaults to an empty string and article_type to 1, and the generated adapter
 * relies on these defaults for absent keys.
 */
package com.zenmenix.android.component_comment.comment.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentInfo(
    var article_title: String? = null,
    var article_id: String? = "",
    var source_id: String? = null,
    var app_id: String? = null,
    var comment_content: String? = null,
    var time: Long = 0,
    var reply_count: Int = 0,
    var sp_count: Int = 0,
    var op_count: Int = 0,
    var isHttp: Int = 0,
    var oneline_news_code: String? = null,
    var article_type: Int = 1,
    var web_url: String? = null,
    var article_pic: String? = null,
    var comment_id: String? = null
)
