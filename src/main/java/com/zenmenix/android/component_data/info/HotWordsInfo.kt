/*
 * Holds a hot word's name and detail URL so that Moshi can build it from JSON and Android can pass
 * it through a Parcel. writeToParcel writes the two strings in a fixed order, and the creator must
 * read them back in that same order.
 */
package com.zenmenix.android.component_data.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotWordsInfo(
    val name: String = "",
    val detailUrl: String = ""
) : Parcelable {
    class HotWordsInfoCreator : Parcelable.Creator<HotWordsInfo> {
        override fun createFromParcel(parcel: Parcel): HotWordsInfo {
            // Forcing the reads to non-null holds because writeToParcel only ever writes the
            // non-null name and detailUrl.
            return HotWordsInfo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HotWordsInfo?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(detailUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotWordsInfo> = HotWordsInfoCreator()
    }
}
