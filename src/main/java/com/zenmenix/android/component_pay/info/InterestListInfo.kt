package com.zenmenix.android.component_pay.info

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One right (interest) of a goods type, with its day and night (nig*) logo and font colours.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class InterestListInfo(
    var id: Int? = 0,
    var name: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var createTime: String? = null,
    var interestDesc: String? = null,
    var logoUrl: String? = "",
    var nigLogoUrl: String? = "",
    var contentUrl: String? = null,
    var invaridReason: String? = null,
    var orderNum: Int? = 0,
    var state: Int? = 0,
    var isOpenUrl: Int? = 0,
    var interestCode: String? = null,
    var isShanshuo: Int? = 0,
    var fontColor: String? = null,
    var nigFontColor: String? = null,
    var descFontColor: String? = null,
    var nigDescFontColor: String? = null,
    var alpha: Float? = 1f
) : Parcelable
