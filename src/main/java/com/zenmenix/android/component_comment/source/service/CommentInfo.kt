package com.zenmenix.android.component_comment.source.service

import com.squareup.moshi.JsonClass

/**
 * Fields absent from JSON keep these defaults, but a JSON null for a nullable field gives null
 * instead of the default.
 */
@JsonClass(generateAdapter = true)
data class CommentInfo(
        var user_name: String? = "",//留言用户名称
        var user_avatar: String? = "",//用户图像图标链接
        var comment_id: String = "",//留言ID
        var op: String = "0",//反对数量
        var sp: String = "0",//支持数量
        var reply_count: String = "",//回复该留言的总数量
        var create_time: Long = 0L,//留言发布时间
        var comment_content: String? = "",//发布内容
        var city: String? = "",//发布地址
        var reply: CommentInfo? = null,
        var spFlag: Int = 1, // 0：未支持   1：支持
        var opFlag: Int = 1, // 0：未反对   1：反对
        var isEnable: Boolean = true,
)
