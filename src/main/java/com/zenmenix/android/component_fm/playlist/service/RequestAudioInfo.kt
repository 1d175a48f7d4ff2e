/*
 * Holds six optional string fields of an audio request, each defaulting to null, read and written
 * as JSON through a generated Moshi adapter.
 */
package com.zenmenix.android.component_fm.playlist.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestAudioInfo(
    var audioId: String? = null,
    var audioType: String? = null,
    val articlesId: String? = null,
    val ydArticlesId: String? = null,
    val audioName: String? = null,
    val categoryId: String? = null
)
