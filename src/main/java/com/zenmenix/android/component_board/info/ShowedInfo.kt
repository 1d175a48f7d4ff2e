package com.zenmenix.android.component_board.info

import vk.i_2

/**
 * Only id is required; the other fields have defaults.
 */
@i_2(generateAdapter = true)
data class ShowedInfo(
    var id: Int,
    var isShowed: Boolean = false,
    var showedDate: String? = null
)
