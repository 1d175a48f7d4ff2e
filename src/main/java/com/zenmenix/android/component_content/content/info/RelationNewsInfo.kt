package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationNewsInfo(
    val id: String? = null,//id
    val type: String? = null,//文章类型
    val title: String? = null,//标题
    val time: String? = null,//发布时间
    val url: String? = null,//链接地址
    val pic_url: String? = null,//封面图
    val tag_img: String? = null,//图标
    val author_name: String? = null,//作者名字
    val author_img: String? = null,//作者头像
    val icon_tag: String? = null,

    val comment_num:String?=null//评论数
) : java.io.Serializable {
    /**
     * Declared in the body, so tabFrom and appChannel are left out of equals, hashCode, copy and
     * toString. The adapter sets them after the object is built.
     */
    var tabFrom:String=""
    var appChannel:String=""

    // comment_num is not part of the text form
    override fun toString(): String {
        return "RelationNewsInfo(id=$id, type=$type, title=$title, time=$time, url=$url, pic_url=$pic_url, tag_img=$tag_img, author_name=$author_name, author_img=$author_img, icon_tag=$icon_tag)"
    }
}
