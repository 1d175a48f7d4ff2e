/*
 * Makes CustomChannelInfo a Parcelable that writes its type, the list size and then each
 * ChannelIdListInfo in turn. It rebuilds the object by reading the same values back in the same
 * order.
 */
package com.zenmenix.android.component_custom_channel.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomChannelInfo(
        val channelType: Int,
        val channellist: List<ChannelIdListInfo>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(channelType)
        // The size goes before the elements so createFromParcel knows how many entries to read.
        // Each element's writeToParcel must write exactly what ChannelIdListInfo.CREATOR reads, or
        // later fields shift.
        out.writeInt(channellist.size)
        for (i in channellist.indices) {
            channellist[i].writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomChannelInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CustomChannelInfo> {
        override fun createFromParcel(parcel: Parcel): CustomChannelInfo {
            val channelType = parcel.readInt()
            val size = parcel.readInt()
            val channellist = ArrayList<ChannelIdListInfo>(size)
            for (i in 0 until size) {
                channellist.add(ChannelIdListInfo.CREATOR.createFromParcel(parcel))
            }
            return CustomChannelInfo(channelType, channellist)
        }

        override fun newArray(size: Int): Array<CustomChannelInfo?> {
            return arrayOfNulls(size)
        }
    }
}
