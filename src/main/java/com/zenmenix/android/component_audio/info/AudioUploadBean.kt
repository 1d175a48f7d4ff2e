/*
 * Holds five upload fields, each with a default, which Moshi serializes through a generated
 * adapter.
 */
package com.zenmenix.android.component_audio.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioUploadBean (
    val articlesId:String = "",
    val ydArticlesId:String = "",
    val categoryId:Int = 0,
    val audioName:String = "",
    val type:Int = 0
)
