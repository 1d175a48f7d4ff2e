/*
 * Pairs an optional sfk string with an optional list of UserBoughtInfo entries.
 */
package com.zenmenix.android.component_bought.bought.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBoughListInfo(var sfk: String? = null,
                             var goodsList: List<UserBoughtInfo>? = null)
