package com.zenmenix.android.component_comment.source.service

import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so any missing key still parses. The ap_count and op_count counts are
 * strings.
 */
@JsonClass(generateAdapter = true)
data class Comment (
    var create_time: String? = null,
    var is_good: Int = 0,//是否为评论神帖
    var comment_id: Int = 0,//评论id
    var reply_count: Int = 0,//回复数量
    var ip_location: String? = null,//所在地
    var is_top: Int = 0,//是否属于置顶状态
    var ap_count: String = "0",//喜欢数量
    var is_choice: Int = 0,//是否为选中热评
    var article_id: Int = 0,//文章id
    var like: Boolean = false,//是否喜欢
    var dislike: Boolean = false,//是否不喜欢
    var op_count: String = "0",//不喜欢数量
    var unit: Int = 0,//单位
    var comment_content: String? = "",//评论内容
    var user: User? = null,//评论者相关信息
    var app_id: Int = 0,//应用id
    var sub_comments: List<Reply>? = null,//评论回复
    var apFlag: Int = 1,
    var opFlag: Int = 1,
	var showReplySize: Int = 2//显示的回复数量
) {

}
