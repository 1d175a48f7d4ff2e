/*
 * Holds one author entry as Moshi reads it: name, tags, attention details, follow flag and news
 * list, with defaults for absent keys.
 */
package com.zenmenix.android.component_focus.focus.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorInfo(
    var id: String? = null,
    var author: String = "",
    var tags: String? = null,
    var attention_type: String? = null,
    var author_id: Int = 0,
    var attention_time: Long = 0,
    var isFollowed: Boolean = true,
    var authorTag: String = "",
    var news_list: List<ArticleInfo>? = emptyList(),
)
