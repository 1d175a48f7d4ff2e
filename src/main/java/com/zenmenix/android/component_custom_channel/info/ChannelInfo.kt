/*
 * Describes a channel, with naming, selection, ordering, icon and URL data, as a
 * Moshi-serializable data class that can also be passed through an Android Parcel. writeToParcel
 * and ChannelInfoCreator form a pair: the sixteen fields are written and read by position in the
 * same order, so both lists must change together.
 */
package com.zenmenix.android.component_custom_channel.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelInfo(
    val id: String = "",
    val name: String = "",
    var default_select: Int = 0,
    val ui_type: Int = 0,
    var sub: Int = 0,
    var fixed:Int = 0,
    val icon: String = "",
    var ad_icon: String = "",
    val data_url: String = "",
    var select: Int = 0,
    var isShow: Int = 1,
    var orderId: Int = 100,
    var custom_time: Long = 0L,
    var flag: Int = 0,
    val timestamp: String = "",
    val position: Int = 0
) : Parcelable {
    /**
     * The order of these writes is the Parcel layout; adding or reordering a write without the
     * matching read shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(default_select)
        out.writeInt(ui_type)
        out.writeInt(sub)
        out.writeInt(fixed)
        out.writeString(icon)
        out.writeString(ad_icon)
        out.writeString(data_url)
        out.writeInt(select)
        out.writeInt(isShow)
        out.writeInt(orderId)
        out.writeLong(custom_time)
        out.writeInt(flag)
        out.writeString(timestamp)
        out.writeInt(position)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelInfo> = ChannelInfoCreator()
    }

    class ChannelInfoCreator : Parcelable.Creator<ChannelInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Arguments are positional and follow writeToParcel exactly. The six String fields are
            // non-null when written, so each readString()!! holds for parcels produced by
            // writeToParcel.
            ChannelInfo(
                readString()!!,
                readString()!!,
                readInt(),
                readInt(),
                readInt(),
                readInt(),
                readString()!!,
                readString()!!,
                readString()!!,
                readInt(),
                readInt(),
                readInt(),
                readLong(),
                readInt(),
                readString()!!,
                readInt()
            )
        }
        override fun newArray(size: Int): Array<ChannelInfo?> {
            return arrayOfNulls(size)
        }
    }
}
