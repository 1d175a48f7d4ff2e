/*
 * Carries a comment count, defaulting to -1, and an optional comment list.
 */
package com.zenmenix.android.component_comment.source.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsInfo(
        var comment_count: Int = -1,
        var comments: List<Comment>? = null
)
