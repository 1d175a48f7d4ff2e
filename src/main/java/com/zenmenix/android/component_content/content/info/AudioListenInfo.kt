/*
 * Carries an article's listening progress, duration and voice type as JSON-mappable, parcelable
 * data.
 */
package com.zenmenix.android.component_content.content.info

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AudioListenInfo(val articleId: String? = "",
    val progress: Long = 0,
    val duration: Long = 0,
    val voiceType: Float = 0F
) : Parcelable
