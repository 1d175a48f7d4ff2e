/*
 * Holds one news item that Moshi reads from JSON through a generated adapter and that Android
 * passes between components as a Parcelable; any field absent from the JSON keeps its listed
 * default.
 */
package com.zenmenix.android.component_data.info

import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * Parcelize writes only the constructor properties, and data class equality and copy use only
 * those, so the body fields below are left out of both.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class DataNewsInfo(
    val title: String = "",
    val text: String = "",
    val summary: String = "",
    val date: String = "",
    val url: String = "",
    val ts: Long = 0,
    val time: String = "",
    val id: String = "0",
    val appId: String = "0",
    val sourceId: String = "0",
    val onlineNewsCode: String = "",
    val isToday: Boolean = false,
    val audioStatus: Int = 0,
    val audioIsCheckAuth: Int = 1,
    val pic: String = "",
    val top: Boolean = false,
    val tag: String = "",
    val labels: List<Label>? = null,
    val relatedNewsUrl: String = "",
    val relatedNewsTitle: String = "",
    var lineCount: Int = 0,
    var isSpread: Boolean = false,
    var flag: String = "",
    val androidId: String = "",
    val proportion: String = "",
    val intro: String = "",
    val articleId: String = "",
    val tagColor: String? = "",
    var pubTime: Long = 0,//发布时间
    var dataInsert: CalvaVioInfo? = null,
    var type: Int = 0,

) : Parcelable {
    //广告相关
    @Transient
    var adView: View? = null
    /**
     * Not parcelled, so an item read back from a Parcel has this reset to an empty string.
     */
    var sessionId: String? = ""
    /**
     * Not parcelled either, so an item read back from a Parcel has this reset to 6.
     */
    var articleType: Int = 6
}
