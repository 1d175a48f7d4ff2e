/*
 * Six optional audio URL strings, all defaulting to null, with a Moshi adapter generated from the
 * class.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioPath (
        val audio_url: String? = null,
        val man_audio_url: String? = null,
        val trial_audio_url: String? = null,
        val woman_audio_url: String? = null,
        val woman_trial_audio_url: String? = null,
        val man_trial_audio_url: String? = null
)
