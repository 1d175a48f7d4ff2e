package com.zenmenix.android.component_data.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataAdInfo(
    // 广告Id
    var id: Int = -1,
    var adId: Int = -1,
    // 广告位置
    var adPosition: Int = -1,
    // 广告类型
    var adType: Int = -1,
    // 广告状态
    var status: Int = -1,
    // 频道Id
    var channelId: Int = -1,
    // 广告比例
    var proportion: String = "",
    // 出图率
    var adRate: String = "",
    // 备注
    var comment: String = "",
    var createTime: String = ""
) {

    /**
     * An empty or non-numeric proportion gives 0f, e.g. "1.5" gives 1.5f. Unlike getAdRate,
     * decimals are kept.
     */
    val adProportion: Float
        get() = proportion.toFloatOrNull() ?: 0f

    // adRate parsed as a number, 0 when it is not one
    fun getAdRate(): Int = adRate.toIntOrNull() ?: 0
}
