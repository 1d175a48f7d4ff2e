/*
 * Holds listening progress for one article, and can be sent through a Parcel or read from JSON by
 * AudioListenInfoJsonAdapter.
 */
package com.zenmenix.android.component_audio.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * These defaults are what the JSON adapter falls back to for absent keys. A Parcel never uses
 * them, since readString may still give null for articleId.
 */
@JsonClass(generateAdapter = true)
data class AudioListenInfo(
        val articleId: String? = "",
        val progress: Long = 0L,
        val duration: Long = 0L,
        val voiceType: Float = 0f
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel: String, Long, Long, Float.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(articleId)
            writeLong(progress)
            writeLong(duration)
            writeFloat(voiceType)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioListenInfo> = AudioListenInfoCreator()
    }

    class AudioListenInfoCreator : Parcelable.Creator<AudioListenInfo> {
        override fun createFromParcel(parcel: Parcel): AudioListenInfo =
                AudioListenInfo(
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readFloat())

        override fun newArray(size: Int): Array<AudioListenInfo?> = arrayOfNulls(size)

    }
}
