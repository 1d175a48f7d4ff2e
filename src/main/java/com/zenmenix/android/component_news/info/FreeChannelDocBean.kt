/*
 * Holds string values parsed from JSON: paired groups of bottom button and bottom jx button fields
 * (code, id, channel id, channel source, gio text), plus tag, text and carefully entries. Moshi
 * maps each hyphenated key to a property, and callers read the strings directly.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreeChannelDocBean(
    @Json(name = "bottom-btn-code")
    var bottombtncode: String = "",
    @Json(name = "bottom-btn-id")
    val bottombtnid: String = "",
    @Json(name = "carefully-later")
    val carefullylater: String = "",
    val carefully: String = "",
    @Json(name = "bottom-jx-btn-channelsource")
    val bottomjxbtnchannelsource: String = "",
    @Json(name = "bottom-jx-btn-code")
    val bottomjxbtncode: String = "",
    @Json(name = "bottom-btn-channelid")
    val bottombtnchannelid: String = "",
    @Json(name = "bottom-jx-btn")
    val bottomjxbtn: String = "",
    @Json(name = "bottom-jx-tag")
    val bottomjxtag: String = "",
    @Json(name = "bottom-btn-channelsource")
    val bottombtnchannelsource: String = "",
    @Json(name = "bottom-jx-btn-channelid")
    val bottomjxbtnchannelid: String = "",
    @Json(name = "bottom-jx-btn-id")
    val bottomjxbtnid: String = "",
    @Json(name = "bottom-jx-text")
    val bottomjxtext: String = "",
    @Json(name = "bottom-tag")
    val bottomtag: String = "",
    @Json(name = "bottom-text")
    val bottomtext: String = "",
    @Json(name = "bottom-btn")
    val bottombtn: String = "",
    @Json(name = "bottom-jx-btn-gio-text")
    val bottomjxbtngiotext: String = "",
    @Json(name = "bottom-btn-gio-text")
    val bottombtngiotext: String = "",
)
