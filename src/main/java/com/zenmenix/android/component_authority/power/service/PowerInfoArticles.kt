/*
 * Moshi model holding power, ka and ad_code; each property is nullable and defaults to null.
 */
package com.zenmenix.android.component_authority.power.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PowerInfoArticles(
    var power: PowerListInfo? = null,
    var ka: String? = null,
    var ad_code: Map<String, String>? = null
)
