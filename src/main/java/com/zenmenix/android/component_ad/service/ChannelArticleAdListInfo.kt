/*
 * Holds the ad lists and the ad rate setting for channel article pages; every field is nullable
 * and stays null until something assigns it.
 */
package com.zenmenix.android.component_ad.service

import com.squareup.moshi.JsonClass

/**
 * 频道文章页广告
 */
@JsonClass(generateAdapter = true)
class ChannelArticleAdListInfo {

    var list513: MutableList<AdInfo>? = null
    var list513_rate: ChannelArticleAdInfo? = null
    var list520_channel: MutableList<AdInfo>? = null
    var list520_video: MutableList<AdInfo>? = null
    var list520_audio: MutableList<AdInfo>? = null
    var list_audio: MutableList<AdInfo>? = null
}
