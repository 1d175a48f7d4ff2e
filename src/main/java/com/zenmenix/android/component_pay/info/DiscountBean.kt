/*
 * Holds one voucher's price, discount, title, type and usage text, passable as a Parcelable and
 * convertible to and from JSON.
 */
package com.zenmenix.android.component_pay.info

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Defaults apply to any property missing from parsed JSON.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class DiscountBean(
    var actualPrice: String? = "0",
    var availableDays: String? = "",//可使用天数
    var voucherTime: String? = "",
    var vouchersDesc: String? = "",
    var vouchersDiscountMoney: String? = "",//优惠金额
    var voucherId: String? = "",//优惠券ID
    var vouchersTitle: String? = "",//标题
    var voucherType: Int = 0,//券类型
    var useConditions: String? = "",
    var amt: String? = "",
    var discountAmt: String? = ""
) : Parcelable
