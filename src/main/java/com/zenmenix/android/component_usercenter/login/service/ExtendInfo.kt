/*
 * Holds a type/key pair that a generated Moshi adapter reads from JSON and that is passed as a
 * Parcelable, written and read back in type-then-key order.
 */
package com.zenmenix.android.component_usercenter.login.service

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtendInfo(
    var type: Int = -1,
    var key: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.type)
        dest.writeString(this.key)
    }

    companion object CREATOR : Parcelable.Creator<ExtendInfo> {
        override fun createFromParcel(parcel: Parcel): ExtendInfo {
            // The !! throws if the key slot holds null.
            return ExtendInfo(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ExtendInfo?> {
            return arrayOfNulls(size)
        }
    }
}
