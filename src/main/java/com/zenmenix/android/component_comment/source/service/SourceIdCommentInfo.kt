package com.zenmenix.android.component_comment.source.service

import com.squareup.moshi.JsonClass

/**
 * @param new CommentInfo数组
 * @param comment_count 评论数量
 */
@JsonClass(generateAdapter = true)
data class SourceIdCommentInfo(
    var new: List<CommentInfo>? = null,
    var comment_count: String? = "0"
)
