/*
 * Holds navigation-bar and sharing settings parsed from JSON. Every property is nullable: numeric
 * flags default to null and strings default to "".
 */
package com.zenmenix.android.component_content.outline.info

import com.squareup.moshi.JsonClass

/**
 * generateAdapter tells Moshi codegen to use NavInfoJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class NavInfo(
    val navTitleType: Int? = null,
    val navTitle: String? = "",
    val navTitleColor: String? = "",
    val navLogoUrl: String? = "",
    val navLogoNightUrl: String? = "",
    val showSearchButton: Int? = null,
    val placeholder: String? = "",
    val from: String? = "",
    val showShareButton: Int? = null,
    val title :String? = "",
    val text :String? = "",
    val logo :String? = "",
    val url :String? = "",
)
