/*
 * One page of Detail items plus its paging counters, read and written as JSON through Moshi.
 */
package com.zenmenix.android.component_fm.playlist.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailPlayListInfo(

        var pageNum: Int? = 0,
        var pageSize: Int? = 0,
        val pages: Int? = 0,
        var size: Int? = 0,
        var total: Int? = 0,
        var data: List<Detail>? = null
)
