/*
 * Holds a single required year string, read and written by YearJsonAdapter.
 */
package com.zenmenix.android.component_weekly.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Year (
        val year: String
)
