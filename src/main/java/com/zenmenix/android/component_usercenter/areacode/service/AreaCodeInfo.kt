/*
 * Holds a country name with its dialing number; areaCode prefixes "+", so 86 gives "+86".
 */
package com.zenmenix.android.component_usercenter.areacode.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AreaCodeInfo(
    /**
     * 国家名
     */
    val countriesZh: kotlin.String,
    /**
     * 区号数字
     */
    val mobileSign: Int
) {
    val areaCode: String
        get() = "+$mobileSign"
}
