/*
 * Holds an order status, which defaults to -1 when the key is absent.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayQueryResult(
    val orderStatus: Int? = -1
)
