/*
 * Holds one audio item as parsed from JSON, plus local download state, download percent and
 * whether it was listened to. Most numeric fields default to -1 when a key is absent, while status
 * defaults to 2 and url to an empty string.
 */
package com.zenmenix.android.component_fm.info

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds an adapter for this class at compile time, and constructor defaults fill in
 * any missing JSON keys.
 */
@JsonClass(generateAdapter = true)
data class AudioInfo(
    var isPush: Int = -1,
    var aType: Int = -1,

    val subject: String? = null,        //订阅类
    var channel: Int = -1,
    var fee_duration: Int = -1,          //订阅类字段
    var title: String? = null,
    var trial_audio: String? = null,
    var url: String? = "",
    var picture: String? = null,
    var isFree: Int = -1,
    var category_id: Int = -1,
    var audios: AudioPath? = null,
    var id: Int = -1,
    var time: String? = null,
    var audio: String? = null,
    var attr: Int = -1,
    var channel_id: Int = -1,
    var timestamp: Long = -1L,
    var from_channel: String? = null,
    var from_channelName: String? = null,
    var article_type: Int = -1,
    var need_log: Int = -1,
    var status: Int = 2,
    var articles_id: String? = null,//articleId

    var pid: String? = null,
    var productCodeList: List<String>? = null,//节目所属带所有code集合
    var fee_content_id: List<String>? = null,//关联到该条节目的订阅类字段,可能有N个
    var jsonurl: String? = null, //需要解析的地址
    var subjectId: String? = null,

    // 下载状态
    var state: Int = 0,
    var percent: Int = 0,
    var isListen: Boolean = false //是否听过
)
