/*
 * One playlist record: id, uid and audioType have no default and must be supplied, while the
 * others may be omitted.
 */
package com.zenmenix.android.component_fm.playlist.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayList(
    var id: Int,
    val uid: Int,
    var audioName: String? = null,
        var audioType: Int,
    var categoryId: String? = null,
    /**
     * 文章数
     */
    var articleCount: Int = 0,
    var logo: String? = null
)
