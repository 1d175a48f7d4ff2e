/*
 * Fourteen nullable String properties, each defaulting to null so any key may be missing, read and
 * written through a Moshi adapter generated from this class; values such as total are kept as
 * text.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioSubjectInfo(
        val summary: String?=null,
        val url: String?=null,
        val picurl: String?=null,

        val lastUpdated: String?=null,

        val from_channelName: String?=null,
        val total: String?=null,

        val name: String?=null,
        val small_picurl: String?=null,

        val categoryurl: String?=null,
        val id: String?=null,

        val from_channel: String?=null,
        val text: String?=null,

        val attr: String?=null,
        val productidlist: String?=null
)
