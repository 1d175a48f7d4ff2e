/*
 * Models one played-audio record that Moshi reads through a generated adapter; JSON may omit the
 * four defaulted nullable fields, but not the others, including the nested AudioInfo.
 */
package com.zenmenix.android.component_fm.playlist.info

import com.zenmenix.android.component_fm.info.AudioInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayedAudio(
    var id: Int,
    val articlesId: Int,
    var status: Int,
    var type: Int,
    var createTime: String? = "",
    var ydArticlesId: String? = "",
    var uid: Int,
    var isListened: Boolean? = false,
    var listenPercent: Int? = 0,
    var cmsArticles: AudioInfo,
)
