/*
 * Holds one nullable article id, empty by default, for Moshi JSON mapping.
 */
package com.zenmenix.android.component_authority.power.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleArticleBean (
    val articleId: String? = ""
)
