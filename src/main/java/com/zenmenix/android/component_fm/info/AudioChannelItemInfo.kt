/*
 * Holds the six string fields of an audio channel item, each defaulting to the empty string. The
 * item can be sent as JSON through the generated Moshi adapter, or passed between Android
 * components as a Parcel, using writeToParcel together with CREATOR.
 */
package com.zenmenix.android.component_fm.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioChannelItemInfo(
    val big_pic_url: String = "",
    val channel_id: String = "",
    val id: String = "",
    val name: String = "",
    val pic_url: String = "",
    val url: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the order createFromParcel reads back. Reordering or adding a field
     * on one side only would shift every later value into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(big_pic_url)
        out.writeString(channel_id)
        out.writeString(id)
        out.writeString(name)
        out.writeString(pic_url)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioChannelItemInfo> =
            object : Parcelable.Creator<AudioChannelItemInfo> {

                // Arguments are taken positionally in the order the fields were written. Each read
                // is asserted non-null to fit the non-null properties.
                override fun createFromParcel(parcel: Parcel): AudioChannelItemInfo =
                    AudioChannelItemInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<AudioChannelItemInfo?> = arrayOfNulls(size)
            }
    }
}
