/*
 * Carries a play list, a starting item, a cache flag and a channel, all nullable, for Moshi and
 * Parcel transfer. In the parcel, each nullable non-string value is preceded by a 1 or 0 presence
 * int, and the creator must read the fields in exactly the order writeToParcel writes them.
 */
package com.zenmenix.android.component_audio.info

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JSAudioInfo(val playList: MutableList<JSAudioMediaItem>?,
                       val beginAudio: JSAudioMediaItem?,
                       val isCache: Int?,
                       val channel: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JSAudioInfo> = JSAudioInfoCreator()
    }

    internal class JSAudioInfoCreator : Parcelable.Creator<JSAudioInfo> {
        override fun createFromParcel(parcel: Parcel): JSAudioInfo = JSAudioInfo(
                if (parcel.readInt() == 0) null
                else {
                    // The count written after the presence flag tells how many items to read back.
                    val listSize = parcel.readInt()
                    mutableListOf<JSAudioMediaItem>().apply {
                        for (i in 0 until listSize)
                            add(JSAudioMediaItem.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null
                else JSAudioMediaItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<JSAudioInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // apply returns the list, so the 0 is written only for a null list. Example: two items, no
        // beginAudio and isCache 1 give 1, 2, item, item, 0, 1, 1, then the channel.
        playList?.apply {
            writeInt(1)
            writeInt(size)
            forEach {
                it.writeToParcel(out, flags)
            }
        } ?: writeInt(0)
        beginAudio?.apply {
            writeInt(1)
            writeToParcel(out, flags)
        } ?: writeInt(0)
        isCache?.apply {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        writeString(channel)
    }
}
