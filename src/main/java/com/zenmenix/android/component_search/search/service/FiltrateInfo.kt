/*
 * Holds one filter entry: five strings that default to empty, plus a selection flag. It is written
 * to and read from a Parcel in a fixed field order, and @JsonClass requests a Moshi adapter for
 * it.
 */
package com.zenmenix.android.component_search.search.service

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltrateInfo(
    var id: String = "",
    var name: String = "",
    var code: String = "",
    var parentId: String = "",
    var sortNo: String = "",
) : Parcelable {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it. writeToParcel
     * does not write it, so an entry read back from a Parcel has isSelect false.
     */
    var isSelect: Boolean = false
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(code)
        out.writeString(parentId)
        out.writeString(sortNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiltrateInfo> = FiltrateInfoCreator()
    }

    class FiltrateInfoCreator : Parcelable.Creator<FiltrateInfo> {
        override fun createFromParcel(source: Parcel): FiltrateInfo {
            // Reads the five strings in the order writeToParcel wrote them. Each !! holds because
            // every property written is a non-null String.
            return FiltrateInfo(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FiltrateInfo?> = arrayOfNulls(size)
    }
}
