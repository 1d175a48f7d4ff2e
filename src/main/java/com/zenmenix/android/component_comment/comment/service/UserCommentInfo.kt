/*
 * Wraps the CommentInfo records that UserCommentInfoJsonAdapter reads and writes under the key
 * list.
 */
package com.zenmenix.android.component_comment.comment.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCommentInfo(
    var list: List<CommentInfo>? = null
)
