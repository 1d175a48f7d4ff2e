/*
 * Five String properties and a nullable String array, all defaulted so JSON with missing keys
 * still builds an instance.
 */
package com.zenmenix.android.component_download.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleStatusInfo(
    var id: String = "",
    var status: String = "",
    var attr: String = "",
    var editTime: String = "",
    var isDownload: String = "",
    var productCode: Array<String>? = arrayOf(),
)
