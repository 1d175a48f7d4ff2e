package com.zenmenix.android.component_board.info

import vk.i_2

/**
 * btnStyle and btnAction have no defaults, so JSON must supply both.
 */
@i_2(generateAdapter = true)
data class ButtonInfo(
    var btnName: String? = null,
    var btnStyle: Int,
    var btnAction: Int,
    var btnActionUrl: String? = null
)
