/*
 * Holds one column record read by Moshi; every field is nullable and takes 0 or null when its JSON
 * key is missing.
 */
package com.zenmenix.android.component_fm.playlist.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Column(
    val id: Int? = 0,
    val categoryId: Int? = 0,
    val status: Int? = 0,
    val type: Int? = 0,
    val createTime: String? = null,
    val uid: Int? = 0,
    val audioName: String? = null,
    val articleCount: Int? = 0,
    val logo: String? = null,
    val lastUpdated: String? = null,
)
