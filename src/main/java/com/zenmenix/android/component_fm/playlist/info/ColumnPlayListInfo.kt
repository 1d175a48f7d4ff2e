package com.zenmenix.android.component_fm.playlist.info

import com.squareup.moshi.JsonClass

/**
 *@desc: 专栏播放列表
 */
@JsonClass(generateAdapter = true)
data class ColumnPlayListInfo(
    var pageNum: Int,   //	页码
    var pageSize: Int,//	单页数量
    val pages: Int,     //	总页数
    var size: Int,    //	本页数量
    var total: Int,   //	总数量
    var data: List<ColumnPlayList>? = null

)
