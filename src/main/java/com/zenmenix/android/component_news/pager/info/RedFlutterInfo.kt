/*
 * Carries one image URL string, which takes its default when absent from JSON.
 */
package com.zenmenix.android.component_news.pager.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedFlutterInfo(
    val imgUrl:String = ""
)
