/*
 * Holds one weekly detail response: a magazine, its category lists, an isDownload string and the
 * articles in showList; both lists default to empty.
 */
package com.zenmenix.android.component_weekly.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeeklyDetailInfo(

    val list: List<WeeklyDetailCategoryListInfo> = ArrayList(),

    val magazine: WeeklyInfo?,


    val isDownload: String?,

    val showList: List<ArticleBean> = ArrayList()
)
