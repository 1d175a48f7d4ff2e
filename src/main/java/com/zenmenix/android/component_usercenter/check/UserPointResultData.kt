/*
 * Carries a show flag and remark text, judges whether together they warrant a toast, and parcels
 * the two fields in exactly the order CREATOR reads them back.
 */
package com.zenmenix.android.component_usercenter.check

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPointResultData (
    var isShow: Int = 0,
    var remark: String? = ""
) : Parcelable {
    /**
     * Needs isShow exactly 1 and a remark with at least one character; for example isShow 2 gives
     * false whatever the remark.
     */
    fun isNeedToast(): Boolean {
        return isShow == 1 && remark != null && remark!!.isNotEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isShow)
        parcel.writeString(remark)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPointResultData> = object : Parcelable.Creator<UserPointResultData> {
            override fun createFromParcel(source: Parcel): UserPointResultData {
                return UserPointResultData(source.readInt(), source.readString())
            }

            override fun newArray(size: Int): Array<UserPointResultData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
