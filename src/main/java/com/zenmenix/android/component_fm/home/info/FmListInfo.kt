/*
 * Mutable holder for a page count and eight nullable lists of audio, ad, channel and subject
 * items, read and written by Moshi through FmListInfoJsonAdapter.
 */
package com.zenmenix.android.component_fm.home.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FmListInfo {
    var totalPages: Int = 0
    var homeList: List<AudioInfo>? = null
    var headlines: List<AudioInfo>? = null
    var latest: List<AudioInfo>? = null
    var latestMore: List<AudioInfo>? = null
    var androidAdList: List<AdInfo>? = null
    var channels: List<ChannelInfo>? = null
    var subjects: List<SubjectInfo>? = null
    var recommend: List<SubjectInfo>? = null
}
