/*
 * Holds one required Double balance, read and written by its JSON adapter.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceInfo(
  var otherBalance: Double
)
