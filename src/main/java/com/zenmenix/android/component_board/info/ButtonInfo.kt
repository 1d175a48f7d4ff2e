/*
 * Declares a JSON-mapped button record with required style and action codes and an optional name
 * and URL.
 */
package com.zenmenix.android.component_board.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonInfo(
    var btnName: String? = null,
    var btnStyle: Int,
    var btnAction: Int,
    var btnActionUrl: String? = null
)
