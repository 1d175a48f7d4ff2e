/*
 * One category's articles, empty by default, with a nullable id, name and ui_type.
 */
package com.zenmenix.android.component_weekly.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeeklyDetailCategoryListInfo(
    val news_list: List<ArticleBean> = mutableListOf(),
    val category_id: String?,
    val category_name: String?,
    val ui_type: Int?
)
