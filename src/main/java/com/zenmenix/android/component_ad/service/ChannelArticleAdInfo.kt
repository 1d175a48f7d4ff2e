package com.zenmenix.android.component_ad.service

import com.squareup.moshi.JsonClass

/**
 * 频道文章页广告投放比例
 */
@JsonClass(generateAdapter = true)
data class ChannelArticleAdInfo(
    var ad_id: Int = -1,
    var ad_rate: Int = -1
)
