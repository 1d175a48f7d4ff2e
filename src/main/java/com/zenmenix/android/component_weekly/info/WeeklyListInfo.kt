/*
 * Models a page of weekly issues plus next_page_url, year and product_code lists, power and
 * refresh_msg; all three lists default to empty.
 */
package com.zenmenix.android.component_weekly.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeeklyListInfo(
        val list: List<WeeklyInfo> = ArrayList(),
        val next_page_url: String?,
        val year: List<String> = ArrayList(),
        val power: String?,
        val product_code: List<String> = ArrayList(),
        val refresh_msg: String?
)
