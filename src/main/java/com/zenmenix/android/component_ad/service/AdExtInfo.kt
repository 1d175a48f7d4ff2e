package com.zenmenix.android.component_ad.service

import com.squareup.moshi.JsonClass

/**
 * 广告额外信息
 */
@JsonClass(generateAdapter = true)
data class AdExtInfo(
        val scheme: String = "",//广告跳转app schema
        val isOpenApp: Int = 0
)
