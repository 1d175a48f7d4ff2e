/*
 * Carries one weekly issue's fields as read from JSON; each is nullable with no default, so
 * missing keys become null.
 */
package com.zenmenix.android.component_weekly.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeeklyInfo(
        val id: String?,
        val image_url: String?,
        val image_big_url: String?,
        val pub_date: String?,
        val page: Int?,
        val year: Int?,
        val isDownload: Int?
)
