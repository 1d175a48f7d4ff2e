/*
 * Holds one image-set article decoded from JSON by a Moshi-generated adapter: ids and source,
 * title and share fields, the previous and next article with their titles and pictures, related
 * articles, the image list and paid-content fields.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

/**
 * Moshi falls back to the constructor defaults when a key is absent, but an explicit JSON null for
 * a non-null field such as prev_title or arttype makes decoding fail.
 */
@JsonClass(generateAdapter = true)
data class ImageInfo(
    val article_id: String? = "",
    val source_id: String? = "",
    val sourceCategoryId: String? = "",
    val app_id: String? = null,
    val articleShowTime: String? = null,
    var productCode: List<String>? = null,
    var productName: String? = null,
    var feeContentId: List<String>? = null, //收费内容的id（非必填）

    val title: String? = null,
    val share_title: String? = null,
    val picture_url: String? = null,
    val redpacket_share: String? = null,

    val arttype: Int = 0,

    val prev_id: Int = 0,
    val prev_title: String = "",
    val prev_picture_url: String = "",
    val prevArticleType: String? = "3",

    val next_id: Int = 0,
    val next_title: String = "",
    val nextArticleType: String? = "3",

    var attr: String = "",

    val next_picture_url: String = "",

    var relatarticle: List<RelationNewsInfo>? = null,

    var row_group_pic: List<Image>? = null,
    var displayEditor: Boolean? = false,
    var displayEditorName: String? = null,
    var channelId: String? = null, //频道ID
    var new_channel_id: String? = null,
    var feeDuration: String? = null,
    var aType: Int = 0 //图集类型

) {
    /**
     * Replaces the data-class toString with a shorter form that prints article_id as id and leaves
     * out the fee, product, channel and editor fields.
     */
    override fun toString(): String {
        return "ImageInfo(id=$article_id, source_id=$source_id, app_id=$app_id, title=$title, " +
                " prev_id=$prev_id, prev_title=$prev_title, prev_picture_url=$prev_picture_url, " +
                "next_id=$next_id, next_title=$next_title, next_picture_url=$next_picture_url, " +
                "relatarticle=$relatarticle, row_group_pic=$row_group_pic)"
    }
}
