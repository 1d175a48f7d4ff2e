/*
 * Holds one purchased item's optional text and URL fields plus an integer type that defaults to
 * zero, for Moshi JSON.
 */
package com.zenmenix.android.component_bought.bought.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBoughtInfo(
    var code: String? = null,
    var linkUrl: String? = null,
    var picUrl: String? = null,
    var type: Int = 0,
    var title: String? = null,
    var describe: String? = null,
    var list_url: String? = null)
