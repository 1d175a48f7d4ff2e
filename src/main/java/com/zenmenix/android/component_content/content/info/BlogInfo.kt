/*
 * Holds a required Author with an optional next_page_url and Blog list, both null by default, for
 * Moshi JSON.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogInfo(val author: Author,
                    val next_page_url: String? = null,
                    val list: List<Blog>? = null)
