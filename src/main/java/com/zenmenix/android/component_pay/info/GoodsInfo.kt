/*
 * Data class with a generated Moshi adapter, grouping GoodsBean entries with an OtherGoodBean and
 * a PromotionMsg.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsInfo(
    var articleInfo: GoodsBean?,
    var goodsList: List<GoodsBean>,
    var otherGood: OtherGoodBean?,
    var payPromotionalMsg: PromotionMsg?
)
