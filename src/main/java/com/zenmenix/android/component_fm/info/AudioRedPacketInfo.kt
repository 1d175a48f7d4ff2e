/*
 * Holds the descriptive fields of one audio red-packet item. The generated Moshi adapter builds it
 * from JSON, and it is passed between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree on field order: six strings, then two ints.
 */
package com.zenmenix.android.component_fm.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioRedPacketInfo(
    val id: String = "",
    val title: String = "",
    val summary: String = "",
    val url: String = "",
    val channelId: String = "",
    val categoryId: String = "",
    val article_type: Int = 0,
    val redpacketShare: Int = 0
) : Parcelable {
    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel format, so reordering it without matching createFromParcel
     * would give values to the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(title)
            writeString(summary)
            writeString(url)
            writeString(channelId)
            writeString(categoryId)
            writeInt(article_type)
            writeInt(redpacketShare)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioRedPacketInfo> {
            override fun createFromParcel(parcel: Parcel): AudioRedPacketInfo {
                return parcel.run {
                    // Arguments are read in write order, and each readString()!! throws if the
                    // parcel yields null for that slot.
                    AudioRedPacketInfo(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt(),
                        readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<AudioRedPacketInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
