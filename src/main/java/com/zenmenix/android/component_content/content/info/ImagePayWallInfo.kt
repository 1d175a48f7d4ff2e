package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

/**
 * @原图页付费墙文本
 */
@JsonClass(generateAdapter = true)
data class ImagePayWallInfo(
    val login_text: String? = null, //未订阅，已登录时，文本
    val loginbtn_text: String? = null, //未订阅，已登录时，按钮文本
    val unlogin_text: String? = null, //未订阅，未登录时，文本
    val unloginbtn_text: String? = null, //未订阅，未登录时，按钮文本
    val groupImageEnterpriseUnLoginbtn_text: String? = null, // 组图（企业）未登录底部按钮文本
    val groupImageEnterpriseUnLogin_text: String? = null, // 组图（企业）未登录文本
    val show_index: Int = 1
)
