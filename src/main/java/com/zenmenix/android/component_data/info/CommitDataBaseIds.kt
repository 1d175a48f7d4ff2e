/*
 * Holds a nullable list of database id strings that Moshi can read and write as JSON and that
 * Android can pass in a Parcel.
 */
package com.zenmenix.android.component_data.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommitDataBaseIds(
    var databaseIds: List<String>? = null
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads this back with createStringArrayList. A null list is written as
        // length -1 and comes back as null.
        out.writeStringList(databaseIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommitDataBaseIds> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CommitDataBaseIds> {

        override fun createFromParcel(parcel: Parcel): CommitDataBaseIds {
            return CommitDataBaseIds(
                databaseIds = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<CommitDataBaseIds?> {
            return arrayOfNulls(size)
        }
    }
}
