/*
 * Holds one sort option, a value and a name, plus a selection flag declared outside the
 * constructor. Because of that, the flag is left out of the data class's equals, hashCode and
 * copy, and it is not parcelled.
 */
package com.zenmenix.android.component_search.search.service

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**排序信息*/
@JsonClass(generateAdapter = true)
data class SortInfo(
    //排序关键词信息
    var value: String = "",
    var name: String = ""
) : Parcelable {

    //是否选中
    var isSelect: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.value)
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<SortInfo> {
        /**
         * Reads the two strings in the order writeToParcel wrote them; isSelect always comes back
         * false.
         */
        override fun createFromParcel(parcel: Parcel): SortInfo {
            return SortInfo(
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SortInfo?> {
            return arrayOfNulls(size)
        }
    }
}
