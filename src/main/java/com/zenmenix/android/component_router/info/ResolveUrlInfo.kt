/*
 * Holds nine read-only properties, nullable with no defaults except isHttp, which defaults to 0;
 * Moshi maps them by name.
 */
package com.zenmenix.android.component_router.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResolveUrlInfo(
    val id: String?,
    val article_type: Int?,
    val type: Int?,
    val keyword: String?,
    val link: String?,
    val articleContentTag: String?,
    val isHttp: Int = 0,
    val oneline_news_code: String?,
    val idString: String?
)
