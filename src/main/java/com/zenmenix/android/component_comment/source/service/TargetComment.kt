package com.zenmenix.android.component_comment.source.service

import com.squareup.moshi.JsonClass

/**
 * @param comment_id 评论id
 * @param user User
 */
@JsonClass(generateAdapter = true)
data class TargetComment(
    var comment_id: Int = 0,
    var user: User? = null
)
