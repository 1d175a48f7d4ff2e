/*
 * Holds one page of AudioCommonInfo items plus the URL of the next page. It is decoded from JSON
 * by a generated Moshi adapter and passed between Android components as a Parcelable.
 */
package com.zenmenix.android.component_fm.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioChannelInfo(val next_page_url: String = "", val list: List<AudioCommonInfo>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the string, the item count, then each item. createFromParcel reads in exactly this
     * order, and the count tells it how many items follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(next_page_url)
        dest.writeInt(list.size)
        for (info in list) {
            info.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AudioChannelInfo> {
        override fun createFromParcel(parcel: Parcel): AudioChannelInfo {
            val nextPageUrl = parcel.readString()!!
            val size = parcel.readInt()
            return AudioChannelInfo(
                nextPageUrl,
                ArrayList<AudioCommonInfo>(size).apply {
                    repeat(size) {
                        add(AudioCommonInfo.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<AudioChannelInfo?> {
            return arrayOfNulls(size)
        }
    }
}
