/*
 * Holds device and app fields plus a list of WeBankBean pages, defaulting to empty strings, "1"
 * for app_type and a new empty list, which the adapter falls back on for absent keys.
 */
package com.zenmenix.android.component_statistics.webank.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeBankCensusInfo(
    var device_model: String? = "",
    var device_id: String? = "",
    var os_info: String? = "",
    var app_version: String? = "",
    var device_type: String? = "",
    var channel: String? = "",
    var app_type: String? = "1",
    var exp_name: String? = "",
    var didmd5: String? = "",
    var pages: MutableList<WeBankBean>? = ArrayList()
)
