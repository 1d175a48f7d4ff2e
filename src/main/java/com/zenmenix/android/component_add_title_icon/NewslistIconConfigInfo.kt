/*
 * Holds news list title icon settings: a show flag, channel ids that get no icon, and icon URL
 * maps for light and dark mode.
 */
package com.zenmenix.android.component_add_title_icon

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewslistIconConfigInfo(

    var weekIconIsShow: Boolean? = false, //本周头条、新闻要点图标是否显示

    var hideIconChannelIdList: MutableList<String>? = null, // 不显示图标的频道id列表

    var ligIconUrlMap: MutableMap<String,String>? = null,// 明亮模式ICON集合

    var nigIconUrlMap: MutableMap<String,String>? = null// 暗黑模式ICON集合
)
