/*
 * Holds one search filter entry with optional nested child filters and sort options, readable from
 * JSON and passable through an Android Parcel. Two LiveData values mapped from ThemeState give the
 * plain and selected text colors for the current theme. writeToParcel and ParcelCreator must agree
 * on field order: five strings, then a presence flag and a count for each list.
 */
package com.zenmenix.android.component_search.search.service

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.map
import theme.ThemeColors
import theme.ThemeState
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultInfo(
        var id: String = "",
        var name: String = "",
        var code: String = "",
        var parentId: String = "",
        var sortNo: String = "",
        var childrenList: List<FiltrateInfo>? = null,
        var sortList: List<SortInfo>? = null
) : Parcelable {
    /**
     * Recomputed whenever ThemeState emits, with one color for Day and another for any other
     * theme. Being declared in the body, it is outside data class equality and is not parcelled.
     */
    val textColor = ThemeState.map {
        if (it == ThemeColors.Day) {
            Color.parseColor("#999999")
        } else {
            Color.parseColor("#E0E0E0")
        }
    }

    /**
     * Uses the same scheme for the selected state: one color for Day and a different one for every
     * other theme.
     */
    val textColorSelected = ThemeState.map {
        if (it == ThemeColors.Day) {
            Color.parseColor("#173FD7")
        } else {
            Color.parseColor("#1C369C")
        }
    }

    /**
     * Returning 0 reports that the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(code)
        out.writeString(parentId)
        out.writeString(sortNo)
        // A 0 flag records a null list. Otherwise the code writes 1, then the size, then each
        // element in order. An empty list therefore writes 1 and 0 and comes back empty rather
        // than null.
        if (childrenList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(childrenList!!.size)
            for (child in childrenList!!) {
                // Each child writes itself, and ParcelCreator reads it back through
                // FiltrateInfo.CREATOR, so the two formats must match.
                child.writeToParcel(out, flags)
            }
        }
        if (sortList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sortList!!.size)
            for (sort in sortList!!) {
                sort.writeToParcel(out, flags)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<SearchResultInfo> {
        /**
         * Reads fields in the same order that writeToParcel wrote them; the non-null assertions
         * throw if a string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): SearchResultInfo {
            val pid =
                    parcel.readString()!!
            val pname =
                    parcel.readString()!!
            val pcode =
                    parcel.readString()!!
            val pparentId =
                    parcel.readString()!!
            val psortNo =
                    parcel.readString()!!
            return SearchResultInfo(
                    pid,
                    pname,
                    pcode,
                    pparentId,
                    psortNo,
                    if (parcel.readInt() == 0) null else {
                        // After a non-zero flag, the next int is the count, which serves both as
                        // the ArrayList capacity and as the number of elements read.
                        val size = parcel.readInt()
                        ArrayList<FiltrateInfo>(size).apply {
                            repeat(size) {
                                add(FiltrateInfo.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<SortInfo>(size).apply {
                            repeat(size) {
                                add(SortInfo.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }

            )
        }

        override fun newArray(size: Int): Array<SearchResultInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultInfo> = ParcelCreator()
    }
}
