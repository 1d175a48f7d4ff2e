/*
 * Carries two strings, subs and inApp, empty by default, parcelable and Moshi-serializable.
 */
package com.zenmenix.android.component_pay.honor

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PayQueryInfo(
    var subs: String = "",
    var inApp: String = "",
) : Parcelable
