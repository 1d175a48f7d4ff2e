/*
 * Carries two strings, subs and inApp, both defaulting to empty, and makes them Parcelable by
 * hand. writeToParcel and the nested creator must handle the fields in the same order, subs first.
 * JSON conversion goes through the generated Moshi adapter.
 */
package com.zenmenix.android.component_pay.huawei

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayQueryInfo(
  var subs: String = "",
  var inApp: String = ""
) : Parcelable {

  class PayQueryInfoCreator : Parcelable.Creator<PayQueryInfo> {
    override fun createFromParcel(parcel: Parcel): PayQueryInfo {
      return PayQueryInfo(
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<PayQueryInfo?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(subs)
    parcel.writeString(inApp)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PayQueryInfo> = PayQueryInfoCreator()
  }
}
