/*
 * Holds one ad record for Moshi to read and write; every field has a default, so any key missing
 * from the JSON keeps that value.
 */
package com.zenmenix.android.component_fm.home.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdInfo {
    var id: String = ""
    var adId: String = ""
    var categoryId: String = ""
    var adPosition: String = ""
    var adType: String = ""
    var appType: String = ""
    var channelId: String = ""
    var status: String = "1"
    var topicId: String = ""
    var isArticlead: String = "0"
    var proportion: String = ""
    var adRate: String = "1"
    var version: String = ""
    var comment: String = ""
    var validityTime: String = ""
    /**
     * The only nullable field, so a JSON null here is accepted instead of rejected.
     */
    var tag: Any? = null
    var slot: Int = 0
    var isShown: Boolean = false
}
