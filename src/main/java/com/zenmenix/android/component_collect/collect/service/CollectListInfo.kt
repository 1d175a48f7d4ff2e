/*
 * Holds an optional list of CollectInfo entries for Moshi to parse.
 */
package com.zenmenix.android.component_collect.collect.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectListInfo(var list: List<CollectInfo>? = null)
