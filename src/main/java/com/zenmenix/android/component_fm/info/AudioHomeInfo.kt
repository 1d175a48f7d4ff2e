/*
 * Holds the channel, subject and recommend lists of the audio home screen so they can be passed
 * through a Parcel and read from JSON by the generated adapter. writeToParcel writes each list as
 * a count followed by its items, and CREATOR reads them back in the same order, so the two must
 * change together.
 */
package com.zenmenix.android.component_fm.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioHomeInfo(
        val channels: List<AudioChannelItemInfo>,
        val subjects: List<AudioRecommendItemInfo>,
        val recommend: List<AudioRecommendItemInfo>
) : Parcelable {

    companion object {
        // Entries read back from the parcel are added as they come, without null checks.
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<AudioHomeInfo> = object : Parcelable.Creator<AudioHomeInfo> {
            // Reads happen in write order: channels, then subjects, then recommend. Each readInt
            // gives how many items follow, so a count of 2 reads exactly two entries before the
            // next count.
            override fun createFromParcel(parcel: Parcel): AudioHomeInfo = AudioHomeInfo(
                    ArrayList<AudioChannelItemInfo>().apply { repeat(parcel.readInt()) { add(AudioChannelItemInfo.CREATOR.createFromParcel(parcel)) } },
                    ArrayList<AudioRecommendItemInfo?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(AudioHomeInfo::class.java.classLoader)) } } as List<AudioRecommendItemInfo>,
                    ArrayList<AudioRecommendItemInfo?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(AudioHomeInfo::class.java.classLoader)) } } as List<AudioRecommendItemInfo>
            )

            override fun newArray(size: Int): Array<AudioHomeInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(channels.size)
            // Channel items are written without a class name, so the reader must call
            // AudioChannelItemInfo.CREATOR directly rather than readParcelable.
            channels.forEach { it.writeToParcel(out, flags) }
            writeInt(subjects.size)
            // writeParcelable stores the class name ahead of each item, which readParcelable uses
            // with the given class loader to rebuild it.
            subjects.forEach { writeParcelable(it, flags) }
            writeInt(recommend.size)
            recommend.forEach { writeParcelable(it, flags) }
        }
    }
}
