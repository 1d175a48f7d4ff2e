/*
 * Holds one reply to a comment as a mutable data class. Its default values fill in any key the
 * JSON leaves out, because ReplyJsonAdapter builds it through Kotlin's default-argument
 * constructor.
 */
package com.zenmenix.android.component_comment.source.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reply(
    var like: Boolean = false,
    var dislike: Boolean = false,
    var ap_count: String = "0",
    var is_choice: Int = 0,
    var op_count: String = "0",
    var unit: Int = 0,
    var create_time: String? = null,
    var is_good: Int = 0,
    var target_comment: TargetComment? = null,
    var comment_content: String? = "",
    var comment_id: Int = 0,
    var reply_count: Int = 0,
    var user: User? = null,
    var ip_location: String? = null,
    var apFlag: Int = 1,
    var opFlag: Int = 1
)
