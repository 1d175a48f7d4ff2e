/*
 * Holds a points response (code, message, optional detail), decides whether a toast is due, and
 * round-trips through an Android Parcel: writeToParcel and CREATOR must keep the same field order,
 * with the detail nested behind an int presence flag.
 */
package com.zenmenix.android.component_usercenter.check

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPointResult (
    var code: String = "-1",
    var msg: String? = "",
    var data: UserPointResultData? = null
) : Parcelable {
    /**
     * True only for code "0" with a non-null detail whose own check also passes; any other code
     * gives false.
     */
    fun isNeedToast(): Boolean {
        if (code == "0") {
            if (data != null) {
                return data?.isNeedToast()!!
            }
        }
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(msg)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data!!.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserPointResult> = object : Parcelable.Creator<UserPointResult> {
            override fun createFromParcel(source: Parcel): UserPointResult {
                // Kotlin evaluates these arguments left to right, so the reads follow the write
                // order; a flag of 0 yields null data.
                return UserPointResult(source.readString()!!, source.readString(),
                    if (source.readInt() == 0) null else UserPointResultData.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<UserPointResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
