/*
 * Holds one screenshot entry's five text fields, each defaulting to empty so absent JSON keys
 * still construct.
 */
package com.zenmenix.android.component_screenshot.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScreenShot(
    //回浏地址
    val scanurl: String = "",
    //图标
    val iconurl: String = "",
    //浏览量
    var scancount: String = "",
    //标题
    val title: String = "",
    //内容
    val content: String = ""
)
