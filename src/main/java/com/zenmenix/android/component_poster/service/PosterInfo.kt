/*
 * Holds poster text, links and image URLs read through a generated Moshi adapter; only title is
 * non-null, and absent keys fall back to empty strings.
 */
package com.zenmenix.android.component_poster.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PosterInfo(
    val title: String = "",
    val text: String? = "",
    val url: String? = "",
    val pic_url: String? = "",
    val picture_url: String? = "",
    val author: String? = "",
    val bottomImgLeftUrl: String? = "",
    val bottomImgRightUrl: String? = "",
    val bottomImgCenterUrl: String? = "",
)
