/*
 * Holds four string fields: fromid and valid are required, nickname and userid are nullable, and
 * userid defaults to null. A generated Moshi adapter reads it from JSON, and it is passed as a
 * Parcelable in declaration order.
 */
package com.zenmenix.android.component_usercenter.login.service

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdInfo(
    val fromid: String,
    var nickname: String?,
    var userid: String? = null,
    var valid: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.fromid)
        dest.writeString(this.nickname)
        dest.writeString(this.userid)
        dest.writeString(this.valid)
    }

    companion object CREATOR : Parcelable.Creator<ThirdInfo> {
        /**
         * Reads must follow the writeToParcel order; a null in the fromid or valid slot makes the
         * !! throw.
         */
        override fun createFromParcel(`in`: Parcel): ThirdInfo {
            return ThirdInfo(
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString(),
                `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ThirdInfo?> {
            return arrayOfNulls(size)
        }
    }
}
