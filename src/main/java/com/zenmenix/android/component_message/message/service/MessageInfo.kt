/*
 * Holds one message entry for the Moshi-generated adapter; every property has a default, so a key
 * missing from the JSON falls back to it.
 */
package com.zenmenix.android.component_message.message.service

import res.R
import app.util.AppUtils
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

/**
 * When nickname is omitted, its default reads a string resource through AppUtils, so the app
 * context must be available; isSelect is transient and left out of JSON reading and writing.
 */
@JsonClass(generateAdapter = true)
data class MessageInfo(
    var id: String = "",
    var uid: String? = null,
    var title: String? = null,//标题
    var msgId: Int = 0,//消息Id
    var content: String? = "",//内容
    var contentId: String? = null,
    var imgUrl: String? = null,//图片地址
    var appId: String? = null,
    var oneline_news_code: String? = null,
    var summary: String? = null, //描述
    var summaryId: String? = null,
    var articleType: Int = 0,
    var parentContent: String? = "",
    var nickname: String? = AppUtils.instance.getAppContext().getString(R.string.default_nickname),
    var parentNickName: String? = "",
    var createTime: Long = 0,//创建时间
    var webUrl: String? = null,//url
    var readType: Int = 0,
    var isHttp: Int = 0,
    var linkUrl: String? = null,
    @Transient
    var isSelect: Boolean = false
)
