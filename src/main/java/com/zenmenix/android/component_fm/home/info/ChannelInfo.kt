/*
 * Holds one channel's id, name, link and picture URLs, all as strings that default to empty.
 */
package com.zenmenix.android.component_fm.home.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChannelInfo {
    var id: String = ""
    var name: String = ""
    var url: String = ""
    var pic_url: String = ""
    var channel_id: String = ""
    var big_pic_url: String = ""
}
