/*
 * Holds one product type record, read from JSON through a Moshi-generated adapter and passed
 * between Android components as a Parcelable.
 */
package com.zenmenix.android.component_pay.info

import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Every constructor property is parcelled and is a JSON field, so InterestListInfo must be
 * parcelable too. A key missing from the JSON keeps its default here: zero, false, null, or an
 * empty string for productIds.
 */
@kotlinx.parcelize.Parcelize
@JsonClass(generateAdapter = true)
data class GoodsTypeInfo(
        var id: Int? = 0,
        var name: String? = null, // 产品类型
        var code: String? = null, // 产品code
        var state: Int? = 0, // 产品生效状态
        var createTime: String? = null,
        var operationPerson: String? = null,
        var isDefault: Int? = 0, // 是否默认产品
        var logoUrl: String? = null, // 显示的图片
        var invaridReason: String? = null,
        var orderNum: Int? = 0,
        var intertestIds: String? = null, // 用于和兴趣列表进行匹配
        var userhaveTag: Int? = 0,
        var ingertestFontColor: String? = null,
        var subLogTag: String? = null,
        var interestList: List<InterestListInfo>? = null,
        var paysourceid: Int? = 0,
        var positionOffset: Float = 0.0f,
        var isScrool: Boolean? = false,
        var productIds: String? = "",
        var isBtnOpen: Int? = 0
) : Parcelable
