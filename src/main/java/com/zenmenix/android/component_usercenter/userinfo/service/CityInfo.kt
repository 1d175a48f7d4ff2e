/*
 * Pairs a name with a list of string-to-string maps, both defaulted, for Moshi and Java
 * serialization.
 */
package com.zenmenix.android.component_usercenter.userinfo.service

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CityInfo(
        val citys: List<Map<String, String>> = listOf(),
        val name: String = ""
) : Serializable
