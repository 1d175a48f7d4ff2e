/*
 * Holds one audio item together with the state a list needs to show it: flags that mark it as a
 * banner, title, subject or channel module, nullable child lists, ad data and playback state.
 * Every constructor property has a default, so an item can be built with no arguments.
 */
package com.zenmenix.android.component_fm.home.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AudioInfo(
    var id: String = "",
    var title: String = "",
    var summary: String = "",
    var author: String = "",
    var source: String = "",
    var articles_id: String = "",
    var channel_id: String = "",
    var sourceChannelId: String = "",
    var category_id: String = "",
    var sourceCategoryId: String = "",
    var subject: String = "",
    var categoryUrl: String = "",
    var attr: String = "",
    var article_type: Int = 1,
    var webUrl: String = "",
    var picture: String = "",
    var aType: Int = -1,
    var feeDuration: Int = 0,
    var from_channel: String = "",
    var productCodeList: List<String> = emptyList(),
    var fee_content_id: List<String> = emptyList(),
    var audioStatus: String = "",
    var hasVoiceAudio: String = "",
    var hasAiAudio: String = "",
    var articleCreateTime: String = "",
    var articleUpdateTime: String? = null
) {

    /**
     * Not a constructor property, so it keeps 0 until it is set after the item is built.
     */
    var index = 0

    // 是否是Banner模块
    var isBanner = false
    // 是否是标题模块
    var isTitle = false
    // 是否是专题模块
    var isSubject = false
    // 是否是栏目模块
    var isChannel = false

    /**
     * These lists and adBean start null, so readers must null-check them.
     */
    var bannerList: List<AudioInfo>? = null
    var subjectsList: List<SubjectInfo>? = null
    var newsFm: List<ArticleInfo>? = null
    var isAd: Boolean = false
    var adBean: AdInfo? = null
    var channelsList: List<ChannelInfo>? = null

    // 播放的状态
    var state = 0
    var percent = 0

    var tabFrom: String = ""

    var impPosition: String = ""

    var sessionId: String = ""
}
