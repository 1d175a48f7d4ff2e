/*
 * Holds one related news item read from JSON as thirteen optional strings, with a text form that
 * leaves out url.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so JSON with any subset of keys, or none, still builds a value.
 */
@JsonClass(generateAdapter = true)
data class EnglishRelationNewsInfo(val source_id: String? = null, val from_channel: String? = null, val id: String? = null, val type: String? = null, val title: String? = null, val time: String? = null, val pic_url: String? = null, val url: String? = null, val tag_img: String? = null, val author_name: String? = null, val author_img: String? = null, val icon_tag: String? = null, val comment_num: String? = null) {
    // The text form leaves out url.
    override fun toString(): String = "EnglishRelationNewsInfo(source_id=$source_id, from_channel=$from_channel, id=$id, type=$type, title=$title, time=$time, pic_url=$pic_url, tag_img=$tag_img, author_name=$author_name, author_img=$author_img, icon_tag=$icon_tag, comment_num=$comment_num)"
}
