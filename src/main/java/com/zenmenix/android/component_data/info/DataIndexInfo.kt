/*
 * Holds one index quote with a default for every field, so Moshi can build it when JSON keys are
 * absent.
 */
package com.zenmenix.android.component_data.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataIndexInfo(
    var sessionId: String? = "",
    var indShortName: String = "", //指数名称
    var indUniCode: String = "", //指数代码
    var curPrice: Double = 0.0, //当前点位
    var changeRate: Double = 0.0, //涨幅
    var priceUpdown1: Double = 0.0 //涨幅点数
)
