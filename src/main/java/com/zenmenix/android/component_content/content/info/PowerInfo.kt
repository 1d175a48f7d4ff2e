/*
 * Power reading with an error code, both defaulting to 0.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PowerInfo(
    val power: Int = 0,
    val errorCode: Int = 0
)
