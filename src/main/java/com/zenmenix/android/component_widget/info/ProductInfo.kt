/*
 * Product record for Moshi code generation; every field has a default, so JSON may omit any.
 */
package com.zenmenix.android.component_widget.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductInfo(
    val id: String = "",
    val name: String = "",
    val isTop: Int = 0,
    val url: String? = null,
    val icon: String = "",
    val index: Int = 0
)
