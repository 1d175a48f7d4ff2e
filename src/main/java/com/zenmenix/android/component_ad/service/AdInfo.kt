package com.zenmenix.android.component_ad.service

import com.squareup.moshi.JsonClass

/**
 * 广告信息
 */
@JsonClass(generateAdapter = true)
data class AdInfo(
        var ad_id: Int = -1, //广告ID
        var ad_position: Int = -1, //广告位置
        var ad_type: Int = -1, //广告类型
        var category_id: Int = -1, //广告插入的频道ID
        var channel_id: Int = -1,
        var proportion: String = "", //媒体图片比例
        var ad_rate: String = "", //插入分隔线一侧显示比例
        var is_articlead: Int = -1, //此专题广告中的文章是否是广告外链文章
        var topic_id: String = "" //专题ID
){

    //媒体图片比例
    val adProportion: Float
        get() = proportion.toFloatOrNull() ?: 0f

    //插入分隔线一侧显示比例
    val adRate: Int
        get() = ad_rate.toIntOrNull() ?: 0

}
