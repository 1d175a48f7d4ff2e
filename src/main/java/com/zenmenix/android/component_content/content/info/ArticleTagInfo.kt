/*
 * Carries one article tag's fields, each optional and null by default, for Moshi to read and write
 * through a generated adapter.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleTagInfo(
    val id: String? = null,
    val dataCode: String? = null,
    val name: String? = null,
    val info: String? = null,
    val url: String? = null,
    val time: String? = null
) {
    /**
     * The text leaves out dataCode.
     */
    override fun toString(): String =
        "ArticleTagInfo(id=$id, name=$name, info=$info, url=$url, time=$time)"
}
