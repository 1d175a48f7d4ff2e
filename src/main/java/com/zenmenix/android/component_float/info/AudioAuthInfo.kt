/*
 * Holds audio authorization and playback details that are filled from JSON by Moshi and passed
 * between Android components as a Parcel. writeToParcel and AudioAuthInfoCreator.createFromParcel
 * must handle the same fields in the same order, because a Parcel has no field names. Any field
 * that is added, removed or reordered has to change in both places.
 */
package com.zenmenix.android.component_float.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses the constructor defaults for keys that are missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class AudioAuthInfo(
    val entityId: String = "",
    val expireTime: String = "",
    val power: Int = 0,
    val audioStatus: Int = 0,
    val voiceAudioUrl: String = "",
    val manAudioUrl: String = "",
    val womanAudioUrl: String = "",
    val voiceTrialAudioUrl: String = "",
    val manTrialAudioUrl: String = "",
    val womanTrialAudioUrl: String = "",
    val isLoginPower: Boolean = false,
    val audioFromChannel: String = "",
    val mobileCategoryId: Int? = 0,
    val cmsCategoryId: Int? = 0,
    val categoryName: String? = "",
    val isOpenCategory: Int? = 0,
    val mobileChannelId: Int? = 0,
    val channelName: String? = "",
    val articleType: Int = 0
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable Ints are written as a presence flag (0 = null, 1 = present) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inside run, this is the Parcel, so the data class's fields are written in a fixed
        // sequence that createFromParcel replays.
        parcel.run {
            writeString(entityId)
            writeString(expireTime)
            writeInt(power)
            writeInt(audioStatus)
            writeString(voiceAudioUrl)
            writeString(manAudioUrl)
            writeString(womanAudioUrl)
            writeString(voiceTrialAudioUrl)
            writeString(manTrialAudioUrl)
            writeString(womanTrialAudioUrl)
            // The Boolean is stored as 1 or 0, and the reader turns any nonzero value back into
            // true.
            writeInt(if (isLoginPower) 1 else 0)
            writeString(audioFromChannel)
            if (mobileCategoryId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The label qualifies this to mean the data class rather than the Parcel, and the
                // null check above lets the value be passed as Int.
                writeInt(this@AudioAuthInfo.mobileCategoryId)
            }
            if (cmsCategoryId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@AudioAuthInfo.cmsCategoryId)
            }
            // Nullable strings are written as they are, and readString returns null for them on
            // the way back.
            writeString(categoryName)


            if (isOpenCategory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@AudioAuthInfo.isOpenCategory)
            }
            if (mobileChannelId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@AudioAuthInfo.mobileChannelId)
            }
            writeString(channelName)
            writeInt(articleType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioAuthInfo> = AudioAuthInfoCreator()
    }

    class AudioAuthInfoCreator : Parcelable.Creator<AudioAuthInfo> {
        override fun createFromParcel(source: Parcel): AudioAuthInfo {
            // For example, a null mobileCategoryId was written as a single 0, so the reader skips
            // the value read. A value of 42 was written as 1 then 42. The !! reads assume the
            // non-null String fields were written as non-null.
            return AudioAuthInfo(
                entityId = source.readString()!!,
                expireTime = source.readString()!!,
                power = source.readInt(),
                audioStatus = source.readInt(),
                voiceAudioUrl = source.readString()!!,
                manAudioUrl = source.readString()!!,
                womanAudioUrl = source.readString()!!,
                voiceTrialAudioUrl = source.readString()!!,
                manTrialAudioUrl = source.readString()!!,
                womanTrialAudioUrl = source.readString()!!,
                isLoginPower = source.readInt() != 0,
                audioFromChannel = source.readString()!!,
                mobileCategoryId = if (source.readInt() == 0) null else source.readInt(),
                cmsCategoryId = if (source.readInt() == 0) null else source.readInt(),
                categoryName = source.readString(),
                isOpenCategory = if (source.readInt() == 0) null else source.readInt(),
                mobileChannelId = if (source.readInt() == 0) null else source.readInt(),
                channelName = source.readString(),
                articleType = source.readInt(),
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<AudioAuthInfo?> {
            return arrayOfNulls(size)
        }

    }
}
