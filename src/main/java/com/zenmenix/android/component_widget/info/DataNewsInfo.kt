/*
 * Holds one news item parsed from JSON; most fields are fixed, but a few are vars that callers may
 * change after parsing.
 */
package com.zenmenix.android.component_widget.info

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time, and any missing JSON key keeps its constructor
 * default, so ids fall back to "0".
 */
@JsonClass(generateAdapter = true)
data class DataNewsInfo(
    val title: String = "",
    val text: String = "",
    val summary: String = "",
    val date: String = "",
    var url: String = "",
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
    val relatedNewsUrl: String = "",
    val relatedNewsTitle: String = "",
    var lineCount: Int = 0,
    var isSpread: Boolean = false,
    val flag: String = "",
    val androidId: String = "",
    val proportion: String = "",
    val intro: String = "",
    var articleId: String = "",
    val tagColor: String? = "",
    var pubTime: Long = 0,
    var type: Int? = 0,
) {
    /**
     * Body properties are left out of the data class's equals, hashCode, toString and copy, so two
     * items differing only here compare equal.
     */
    var article_type: Int? = 0
    var isHttp: Int? = 0
    var articleContentTag: String? = ""
}
