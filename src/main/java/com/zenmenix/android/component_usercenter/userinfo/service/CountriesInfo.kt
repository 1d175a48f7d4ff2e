package com.zenmenix.android.component_usercenter.userinfo.service

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A null city means no list was given, which is distinct from an empty list.
 */
@JsonClass(generateAdapter = true)
data class CountriesInfo(
    val name: String = "",
    val city: List<CityInfo>? = null
) : Serializable {
    // Shallow copy keeping the same name and city list
    fun copy(): CountriesInfo = CountriesInfo(name, city)
}
