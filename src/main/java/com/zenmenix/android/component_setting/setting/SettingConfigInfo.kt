package com.zenmenix.android.component_setting.setting

import com.squareup.moshi.JsonClass

/**
 * @Description 设置配置信息
 *
 * @param position  显示位置
 * @param ligIcon   浅色logo
 * @param nigIcon   深色icon
 * @param title     分类名称
 * @param url       路由地址
 * @param isLogin   登录状态
 */
@JsonClass(generateAdapter = true)
data class SettingConfigInfo(
        val position: Int? = 0,
        val ligIcon: String? = "",
        val nigIcon: String? = "",
        val title: String? = "",
        val url: String? = "",
        val isLogin: String? = "0",
)
