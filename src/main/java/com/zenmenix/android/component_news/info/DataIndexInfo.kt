/*
 * Mutable Moshi-serialized record; every field has a default, so JSON may omit any of them.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataIndexInfo(
    var indShortName: String = "",
    var indUniCode: String = "",
    var curPrice: Double = 0.0,
    var changeRate: Double = 0.0
)
