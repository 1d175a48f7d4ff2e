/*
 * Wraps the list of AuthorInfo entries held under the JSON key list.
 */
package com.zenmenix.android.component_focus.focus.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorListInfo(
    var list: List<AuthorInfo>? = null,
)
