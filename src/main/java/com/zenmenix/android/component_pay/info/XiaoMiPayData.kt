package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

/**
 * 支付
 * cpOrderId: 订单号
 * cpUserInfo: 用户信息
 * feeValue: 支付金额
 */
@JsonClass(generateAdapter = true)
data class XiaoMiPayData(
    val cpOrderId: String?,
    val cpUserInfo: String?,

    val feeValue: Int?
)
