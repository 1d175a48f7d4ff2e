package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

/**
 * 作者
 *
 * @param name 名称
 * @param summary 描述
 * @param user_url 详情地址
 * @param author_img_url 图片地址
 * @param shareBtnHide 分享按钮是否隐藏
 */
@JsonClass(generateAdapter = true)
data class Author(
    val name: String? = null,
    val summary: String? = null,
    val user_url: String? = null,
    val author_img_url: String? = null,

    /**
     * 分享按钮是否隐藏,默认是隐藏
     */
    val shareBtnHide: Boolean = true
)
