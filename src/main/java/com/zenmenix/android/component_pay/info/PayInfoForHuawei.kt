/*
 * Carries eleven nullable payment parameters for Moshi JSON handling. Unlike PayInfoForHonor, it
 * has no price, promotionPrice, bizOrderNo or needSandboxTest.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayInfoForHuawei(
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
        val serviceCatalog: String?
)
