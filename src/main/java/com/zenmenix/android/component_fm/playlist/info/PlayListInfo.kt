/*
 * One page of PlayList records, where, unlike in DetailPlayListInfo, every paging counter is a
 * required non-null Int.
 */
package com.zenmenix.android.component_fm.playlist.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayListInfo(
        var pageNum: Int,
        var pageSize: Int,
        val pages: Int,
        var size: Int,
        var total: Int,
        var data: List<PlayList>? = null
)
