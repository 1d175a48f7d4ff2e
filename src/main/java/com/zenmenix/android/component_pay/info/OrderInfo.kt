/*
 * Wraps one nullable order number, read from and written to JSON by OrderInfoJsonAdapter.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderInfo (
    var orderSn: String? = ""
)
