/*
 * Moshi model with three nullable lists, a GoodsType and the rightsReminder string, all defaulting
 * to null so that absent JSON fields stay null.
 */
package com.zenmenix.android.component_authority.power.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PowerListInfo(
    var article_list: List<SingleArticleBean>? = null,
    var subscribe_list: List<PowerBean>? = null,
    var fee_content_id: List<String>? = null,
    var goodstype: GoodsType? = null,
    var rightsReminder: String? = null
)
