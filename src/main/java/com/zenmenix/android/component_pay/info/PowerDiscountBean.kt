/*
 * Holds a product discount amount and four optional message and radio-button text fields, all
 * nullable and mutable.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PowerDiscountBean(
    var discountAmt: Double?, // 产品优惠金额
    var msgzx: String?,
    var msgyhq: String?,
    var radioBtnTitle: String?,
    var radioBtnText: String?
)
