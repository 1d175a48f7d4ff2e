/*
 * Carries three optional strings (source, system and platform) between Android components as a
 * Parcelable, and to and from JSON through its Moshi adapter. Every field is nullable, so nulls
 * pass through both parcel paths unchanged.
 */
package com.zenmenix.android.component_usercenter.check

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPointParams(
    val source: String?,
    val system: String?,
    var platform:String?
): Parcelable {
    /**
     * Reads in the same order that writeToParcel writes; platform is a var and can be reassigned
     * after construction.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(system)
        parcel.writeString(platform)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserPointParams> {
            override fun createFromParcel(parcel: Parcel): UserPointParams {
                return UserPointParams(parcel)
            }

            override fun newArray(size: Int): Array<UserPointParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
