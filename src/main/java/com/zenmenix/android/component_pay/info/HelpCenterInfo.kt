package com.zenmenix.android.component_pay.info

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 帮助中心
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class HelpCenterInfo(
    var vipHelpCenter: QuestionInfo?
) : Parcelable
