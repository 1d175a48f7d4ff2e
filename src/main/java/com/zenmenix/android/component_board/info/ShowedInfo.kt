/*
 * Declares a JSON-mapped record holding an id, a shown flag and an optional shown date.
 */
package com.zenmenix.android.component_board.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowedInfo(
    var id: Int,
    var isShowed: Boolean = false,
    var showedDate: String? = null
)
