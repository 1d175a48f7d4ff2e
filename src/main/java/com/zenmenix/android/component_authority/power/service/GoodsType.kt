/*
 * Holds one goods type record for Moshi; each string defaults to empty, fromAuth to null and
 * vipType to 0.
 */
package com.zenmenix.android.component_authority.power.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsType(
        var goodsTypeCode: String?="",
        var goodsTypeName: String?="",
        var goodsTypeColor: String? ="",
        var goodsTypeEndTime: String? = "",
        var fromAuth: Int? = null,
        var vipType: Int = 0,
)
