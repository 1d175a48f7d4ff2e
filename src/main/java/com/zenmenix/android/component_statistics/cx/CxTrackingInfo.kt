/*
 * Holds eight nullable string properties defaulting to empty, plus an optional CxTrackingBean
 * list, which Moshi reads and writes under these exact snake_case names.
 */
package com.zenmenix.android.component_statistics.cx

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CxTrackingInfo(
    var ip: String? = "",
    var device: String? = "",
    var brand: String? = "",
    var sys_type: String? = "",
    var app_from: String? = "",
    var app_version: String? = "",
    var sys_version: String? = "",
    var device_model: String? = "",
    var pages: MutableList<CxTrackingBean>? = null
)
