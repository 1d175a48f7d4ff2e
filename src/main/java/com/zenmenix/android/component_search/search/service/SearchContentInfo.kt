/*
 * Moshi-mapped search result page with category and filter fields, timing, paging counts and an
 * article list, each defaulted so JSON keys may be absent.
 */
package com.zenmenix.android.component_search.search.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchContentInfo(var categoryCode: String? = null,var categoryName: String? = "",
                             var filterCode: String? = null, var filterName: String? = null,var costTime: String? = null,
                             var currentPage: String? = null, var pageSize: Int = 0, var totalRecords: Int = 0,
                             var articleList: List<Article>? = null)
