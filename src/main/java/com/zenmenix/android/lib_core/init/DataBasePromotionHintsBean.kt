/*
 * Promotion hint data for Moshi, where absent strings default to empty and isDisplayBox to false.
 */
package com.zenmenix.android.lib_core.init

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataBasePromotionHintsBean(
  var zx: String? = "",
  var tab: String? = "",
  var url: String? = "",
  var isDisplayBox: Boolean = false
) {}
