/*
 * Holds one product entry with four required Int fields and twelve optional String fields that
 * default to null. Moshi and Parcelize generate its JSON and Parcelable code, and
 * ProductInfoJsonAdapter depends on this parameter order.
 */
package com.zenmenix.android.component_mine.dorbevik.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class ProductInfo(
    val id: Int,
    val title: String? = null,
    val titleColor: String? = null,
    val summary: String? = null,
    val summaryColor: String? = null,
    val createTime: String? = null,
    val iconText: String? = null,
    val state: Int,
    val sortNum: Int,
    val iconColor: String? = null,
    val picUrl: String? = null,
    val linkUrl: String? = null,
    val moduleTypeId: Int,
    val backgroundColor: String? = null,
    val price: String? = null,
    val dataUpdateTime: String? = null
) : Parcelable
