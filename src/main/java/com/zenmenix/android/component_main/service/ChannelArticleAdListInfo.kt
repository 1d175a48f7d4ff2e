/*
 * Groups five nullable lists of ChannelArticleAdInfo and one ChannelArticleAdInfo2 under their
 * JSON keys; each starts as null and stays null unless assigned.
 */
package com.zenmenix.android.component_main.service

import java.util.ArrayList
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChannelArticleAdListInfo {
    var list513: ArrayList<ChannelArticleAdInfo>? = null
    var list_audio: ArrayList<ChannelArticleAdInfo>? = null
    var list520_audio: ArrayList<ChannelArticleAdInfo>? = null
    var list520_channel: ArrayList<ChannelArticleAdInfo>? = null
    var list520_video: ArrayList<ChannelArticleAdInfo>? = null
    var list513_rate: ChannelArticleAdInfo2? = null
}
