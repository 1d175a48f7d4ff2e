/*
 * Holds one contributor record read from JSON: six optional strings and an optional Channel, each
 * null when absent.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Contributor(val contributor_name: String? = null, val contributor_img: String? = null, val title: String? = null, val summary: String? = null, val contributor_type: String? = null, val contributor_url: String? = null, val channel: Channel? = null)
