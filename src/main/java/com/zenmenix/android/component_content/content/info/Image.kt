/*
 * Holds one image entry of a content item, with its count and position in a series, title, URLs,
 * fee and error fields and related news, read from JSON and Java-serializable.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds the JSON adapter, so keys missing from the input keep the defaults
 * below: aType reads -1, while sum and currentPosition read 0 rather than null.
 */
@JsonClass(generateAdapter = true)
data class Image(
    var sum:Int?=0,
    var currentPosition:Int?=0,
    var aTitle:String?=null,
    var articleShowTime:String?=null,
    var url:String?=null,
    var blurryPictureUrl:String?=null,
    var url_summary:String?=null,
    var aType:Int=-1,
    var channelId:String?=null,
    var feeDuration:Int=0,
    var errorCode:Int=0,
    var powerType:Int=0,
    var editorName:String?=null,
    var productName:String?=null,
    var newsList:List<RelationNewsInfo>?=null
) : java.io.Serializable
