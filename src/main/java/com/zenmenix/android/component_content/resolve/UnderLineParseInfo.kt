/*
 * Four optional strings, each defaulting to null, mapped to JSON by UnderLineParseInfoJsonAdapter.
 */
package com.zenmenix.android.component_content.resolve

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnderLineParseInfo(
        val type: String? = null,
        val article_type: String? = null,
        val keyword: String? = null,
        val link: String? = null
)
