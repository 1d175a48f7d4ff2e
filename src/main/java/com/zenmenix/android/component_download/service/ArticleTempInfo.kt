/*
 * Two nullable Strings that default to empty when JSON omits a key.
 */
package com.zenmenix.android.component_download.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleTempInfo(
    var articleId: String? = "",
    var date: String? = "",
)
