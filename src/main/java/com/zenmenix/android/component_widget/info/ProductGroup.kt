/*
 * Names and indexes a mutable list of ProductInfo, with a Moshi-generated JSON adapter.
 */
package com.zenmenix.android.component_widget.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductGroup(
    val name: String = "",
    var dataBases: MutableList<ProductInfo> = mutableListOf<ProductInfo>(),
    val index: Int = 0)
