/*
 * Holds four nullable magazine fields that default to null; Moshi generates its JSON adapter.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagazineEntity(
    val magazine_id: String? = null,
    val pub_date: String? = null,
    val magazine_title: String? = null,
    val magazine_image: String? = null
)
