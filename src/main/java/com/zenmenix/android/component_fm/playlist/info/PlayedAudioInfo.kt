/*
 * Holds one page of played-audio records with its paging counts; only the record list may be left
 * out, and it then defaults to null.
 */
package com.zenmenix.android.component_fm.playlist.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayedAudioInfo(
        var pageNum: Int,
        var pageSize: Int,
        val pages: Int,
        var size: Int,
        var total: Int,
        var data:List<PlayedAudio>? = null
)
