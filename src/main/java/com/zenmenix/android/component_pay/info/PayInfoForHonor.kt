/*
 * Carries the parameters of one payment request for JSON exchange through Moshi. Every property
 * may be null except needSandboxTest, which falls back to 0 when the JSON omits it.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayInfoForHonor(
    val publicKey: String?,
    val isProductHosting: Boolean?,
    val priceType: Int?,
    val productId: String?,
    val developerPayload: String?,
    val amount: String?,
    val country: String?,
    val currency: String?,
    val sdkChannel: String?,
    val productName: String?,
    val serviceCatalog: String?,
    val price: Long?,
    val promotionPrice: Long?,
    val bizOrderNo: String?,
    val needSandboxTest: Int = 0
)
