/*
 * Holds one optional promotion text that defaults to an empty string, and can be passed through
 * Android Parcels and Moshi JSON.
 */
package com.zenmenix.android.component_pay.info

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionMsg(
    var upop: String? = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.upop)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionMsg> {
        override fun createFromParcel(parcel: Parcel): PromotionMsg {
            // Reads back the single string written by writeToParcel; a null written there comes
            // back as null, not as the empty default.
            return PromotionMsg(parcel.readString())
        }

        override fun newArray(size: Int): Array<PromotionMsg?> {
            return arrayOfNulls(size)
        }
    }
}
