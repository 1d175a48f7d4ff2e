/*
 * Carries a result code, message and URL that Moshi decodes from JSON.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayInfoForZenmenix(
    val code: Int? = -1,
    val msg: String?,
    val url: String?
)
