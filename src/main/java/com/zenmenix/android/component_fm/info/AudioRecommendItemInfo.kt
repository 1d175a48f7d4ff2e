/*
 * Holds one recommended audio entry as a set of read-only fields with Kotlin defaults, so a
 * missing JSON key falls back to an empty string, false or 0. It implements Parcelable by hand:
 * writeToParcel writes the fields in a fixed order and CREATOR rebuilds an instance by reading
 * them back in exactly that order, so the two lists must always change together. Only tagText may
 * be null.
 */
package com.zenmenix.android.component_fm.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 音频推荐条目信息
 */
@JsonClass(generateAdapter = true)
open class AudioRecommendItemInfo(
    val isLink: Boolean = false,
    val cover: String = "",
    val summary: String = "",
    val tagColor: String = "",
    val fromChannelName: String = "",
    val author: String = "",
    val jsonurl: String = "",
    val tagText: String? = "",
    val title: String = "",
    val url: String = "",
    val subjectId: String = "",
    val picture: String = "",
    val paysourceId: String = "",
    val lastUpdated: String = "",
    val total: Int = 0,
    val fromChannel: String = "",
    val id: String = "",
    val attr: Int = 0,
) : Parcelable {

    /**
     * Returns 0 because the parcel carries only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The boolean is stored as an int, 1 or 0, and read back as readInt() != 0. A null tagText is
     * written as a null string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isLink) 1 else 0)
        out.writeString(cover)
        out.writeString(summary)
        out.writeString(tagColor)
        out.writeString(fromChannelName)
        out.writeString(author)
        out.writeString(jsonurl)
        out.writeString(tagText)
        out.writeString(title)
        out.writeString(url)
        out.writeString(subjectId)
        out.writeString(picture)
        out.writeString(paysourceId)
        out.writeString(lastUpdated)
        out.writeInt(total)
        out.writeString(fromChannel)
        out.writeString(id)
        out.writeInt(attr)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioRecommendItemInfo> = object : Parcelable.Creator<AudioRecommendItemInfo> {
            // Arguments are positional, so each read must match the write order above. Every
            // string except tagText is read with !!, so a parcel holding null in any of those
            // slots throws NullPointerException here.
            override fun createFromParcel(parcel: Parcel): AudioRecommendItemInfo {
                return AudioRecommendItemInfo(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())
            }

            // Entries start as null and are filled in by the caller.
            override fun newArray(size: Int): Array<AudioRecommendItemInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
