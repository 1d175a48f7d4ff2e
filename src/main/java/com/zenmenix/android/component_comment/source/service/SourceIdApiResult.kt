package com.zenmenix.android.component_comment.source.service

import com.squareup.moshi.JsonClass

/**
 * 获取某资源下的评论结果
 *
 * @param msg 错误信息
 * @param data SourceIdCommentInfo
 * @param comment_count 评论数量
 */
@JsonClass(generateAdapter = true)
data class SourceIdApiResult(
    var code: Int = -1,
    var msg: String? = "",
    var data: SourceIdCommentInfo? = null,
    var comment_count: String? = "0"
)
