/*
 * Moshi-serialized result holding a success flag and a message, both defaulted.
 */
package com.zenmenix.android.component_comment.dialog.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendCommentInfo (
    var success: Boolean = false,
    var message: String = ""
) {

}
