/*
 * Holds five JSON-mapped properties, two ints and three nullable strings, each with a default
 * value.
 */
package com.zenmenix.android.component_authority.power.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeeklyPermissionInfo (
    var code: Int = 0,
    var msg: String? = "",
    var first: Int = 0,
    var content: String? = null,
    var data: String? = null
)
