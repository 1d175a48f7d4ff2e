/*
 * Carries hot search keywords and hot news items, both defaulting to empty lists.
 */
package com.zenmenix.android.component_search.search.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHotInfo(
        var keys: List<String> = emptyList(),
        var hot_news: List<HotNewsInfo> = emptyList()
)
