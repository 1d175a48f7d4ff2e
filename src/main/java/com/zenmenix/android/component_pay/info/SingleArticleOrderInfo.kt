/*
 * Order number and payment amount, both nullable, with a generated JSON adapter.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleArticleOrderInfo(
    val orderSn: String?,
    //订单号
    val payAmount: Double?,
    //支付金额
    )
