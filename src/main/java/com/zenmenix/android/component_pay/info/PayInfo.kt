/*
 * Holds a payment order response that Moshi decodes from JSON. It has an order number, a status
 * and several optional payloads of different types. The isUrl flag defaults to 0, so isSign is
 * false unless the JSON sets it to 1.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class, and JSON keys that are absent keep the defaults
 * declared here.
 */
@JsonClass(generateAdapter = true)
data class PayInfo(
        var orderSn: String? = "",
        var wxpayData: PayInfoPreForWX? = null,
        var weixinUrl: String? = "",
        var pre_entrustweb_id: String? = "",
        var alipayData: String? = "",
        var unionpayData: String? = "",
        var huaweiPayData: PayInfoForHuawei? = null,
        var oppoPayData: PayInfoForOPPO? = null,
        var xiaoMiPayData: XiaoMiPayData? = null,
        var caixinpayData: PayInfoForZenmenix? = null,
        var honorPayData: PayInfoForHonor? = null,
        var status: String? = null,
        var isUrl: Int? = 0,
) {
    /**是否为签约订单*/
    val isSign get() = isUrl == 1
}
