package com.zenmenix.android.component_fm.playlist.info

import com.squareup.moshi.JsonClass

/**
 *@desc: 专栏播放列表
 */
@JsonClass(generateAdapter = true)
data class ColumnPlayList(
    var id: Int = -1,               //播放列表id
    val uid: Int = -1,               //	用户id
    var audioName: String? = null, //	播放列表名称
    var audioType: Int = -1,         //	播放列表类型
    var status: Int = -1,            //	状态
    var createTime: String? = null, //	创建时间
    var categoryId: String? = null, //	内容id列表
    var articleCount: Int = 0,    //	内容数量
    var useType: Int = 2,            //	使用类别
    var logo: String? = null   //	图标
)
