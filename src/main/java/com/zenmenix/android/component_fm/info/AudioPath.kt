/*
 * Holds six optional audio URL strings, each defaulting to null, and asks Moshi to generate its
 * JSON adapter.
 */
package com.zenmenix.android.component_fm.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioPath(
    val audio_url: String? =null,
    val man_audio_url: String? =null,
    val trial_audio_url: String? =null,
    val woman_audio_url: String? =null,
    val woman_trial_audio_url: String? =null,
    val man_trial_audio_url: String?=null
)
