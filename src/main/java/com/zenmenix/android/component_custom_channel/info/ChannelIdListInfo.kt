/*
 * Holds a channel id and an integer position, and passes them through an Android Parcel and
 * through JSON via Moshi. The Parcel form writes channelId and then position, and reads them back
 * in that same order.
 */
package com.zenmenix.android.component_custom_channel.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelIdListInfo(
    val channelId: String = "",
    val position: Int = 0,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channelId)
        out.writeInt(position)
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelIdListInfo> = ChannelIdListInfoCreator()
    }

    class ChannelIdListInfoCreator : Parcelable.Creator<ChannelIdListInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads must follow writeToParcel's order. channelId is non-null when written, so the
            // !! holds for parcels produced by writeToParcel.
            ChannelIdListInfo(
                readString()!!,
                readInt(),
            )
        }
        override fun newArray(size: Int): Array<ChannelIdListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
