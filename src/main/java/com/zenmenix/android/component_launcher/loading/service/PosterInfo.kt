/*
 * Holds one poster entry: its image and link addresses, display times and priority window. Moshi
 * maps it to and from JSON through the generated adapter. Android's Parcelable contract flattens
 * it into a Parcel and rebuilds it through CREATOR, carrying all 13 properties in constructor
 * order.
 */
package com.zenmenix.android.component_launcher.loading.service

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PosterInfo(
    val id: Int,
    val title: String?,
    val imgUrl: String,
    val linkUrl: String?,
    val startTime: String?,
    val endTime: String?,
    val startTimeStamp: Long,
    val endTimeStamp: Long,
    var priorityLevel: Int = 0,
    val prioStartTime: String?,
    val prioEndTime: String?,
    val prioStartTimeStamp: Long,
    val prioEndTimeStamp: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields carry no tags, so createFromParcel must read them in exactly this order, and any
     * added, removed or reordered field must change both methods together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(imgUrl)
        out.writeString(linkUrl)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeLong(startTimeStamp)
        out.writeLong(endTimeStamp)
        out.writeInt(priorityLevel)
        out.writeString(prioStartTime)
        out.writeString(prioEndTime)
        out.writeLong(prioStartTimeStamp)
        out.writeLong(prioEndTimeStamp)
    }

    class Creator : Parcelable.Creator<PosterInfo> {
        override fun createFromParcel(parcel: Parcel): PosterInfo {
            // The non-null assertion on imgUrl throws if that slot holds null; writeToParcel never
            // writes one, since imgUrl is non-nullable.
            return PosterInfo(
                parcel.readInt(), // 1
                parcel.readString(), // 2
                parcel.readString()!!, // 3
                parcel.readString(), // 4
                parcel.readString(), // 5
                parcel.readString(), // 6
                parcel.readLong(), // 7
                parcel.readLong(), // 8
                parcel.readInt(), // 9
                parcel.readString(), // 10
                parcel.readString(), // 11
                parcel.readLong(), // 12
                parcel.readLong() // 13
            )
        }

        override fun newArray(size: Int): Array<PosterInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PosterInfo> = Creator()
    }
}
