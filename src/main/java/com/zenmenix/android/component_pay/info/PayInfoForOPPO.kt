/*
 * Nullable OPPO payment fields; Moshi pairs the class with its generated adapter through the
 * annotation.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayInfoForOPPO(
    val order: String?,
    val amount: Int?,
    val attach: String?,
    val productName: String?,
    val productDesc: String?,
    val callbackUrl: String?,
    val setUseCachedChannel: Boolean?, // 是否使用缓存支付渠道
)
