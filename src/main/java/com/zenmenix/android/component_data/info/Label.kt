/*
 * Holds a label with an optional type and link, a required keyword and a change rate, readable by
 * Moshi and passable through a Parcel. writeToParcel and the creator share one field order, so a
 * field added to one must be added to the other in the same position.
 */
package com.zenmenix.android.component_data.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Label(
    val type: String? = null,
    val keyword: String = "",
    val link: String? = null,
    val changeRate: Double = 0.0
) : Parcelable {
    class LabelCreator : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            // The reads follow the write order: type, keyword, link, changeRate. Only keyword is
            // forced non-null, because type and link may have been written as null.
            return Label(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(keyword)
        out.writeString(link)
        out.writeDouble(changeRate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = LabelCreator()
    }
}
