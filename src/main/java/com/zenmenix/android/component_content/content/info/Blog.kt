/*
 * Plain data holder for a blog entry that Moshi maps from JSON; every property has a default, so
 * any key missing from the payload keeps its default.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Blog(
    val id: String? = null,
    val article_type: Int = -1,
    val title: String? = null,
    val summary: String? = null,
    val pics: String? = null,
    val author_name: String? = null,
    val time: Long = 0,
    val comment_num: Int = 0,
    val web_url: String? = null,
    val video_url: String? = null,
    val author_img: String? = null,
    val tag_img: String? = null,
    val icon_tag: Int = 0,
    val source_id: Int = 0,
    val app_id: Int = 0
)
