package com.zenmenix.android.component_comment.source.service

import com.squareup.moshi.JsonClass

/**
 * @param user_id 用户id
 * @param user_name 用户名
 * @param user_logo 用户logo（头像）
 */
@JsonClass(generateAdapter = true)
data class User(
    var user_id: String? = "",
    var user_name: String? = "",
    var user_logo: String? = ""
)
