/*
 * Power reply with an optional red packet message; every field may be null.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedPacketPowerInfo(
    val errorCode: Int? = 0,
    val power: Int? = 0,
    val redmsg: String? = null
)
