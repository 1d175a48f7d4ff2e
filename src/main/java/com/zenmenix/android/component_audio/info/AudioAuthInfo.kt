/*
 * Describes an audio entry's access data: expiry, power level, status, full and trial audio URLs,
 * and category and channel ids. It is written to and rebuilt from a Parcel in one fixed field
 * order, and Moshi generates its JSON adapter. Every nullable Int is preceded by a presence flag.
 * Nullable strings are written directly with no flag.
 */
package com.zenmenix.android.component_audio.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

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
     * The write order here must match the read order in createFromParcel exactly. Any change to
     * one needs the same change to the other, or later fields will be read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entityId)
        parcel.writeString(expireTime)
        parcel.writeInt(power)
        parcel.writeInt(audioStatus)
        parcel.writeString(voiceAudioUrl)
        parcel.writeString(manAudioUrl)
        parcel.writeString(womanAudioUrl)
        parcel.writeString(voiceTrialAudioUrl)
        parcel.writeString(manTrialAudioUrl)
        parcel.writeString(womanTrialAudioUrl)
        // The boolean is stored as an int: 1 for true, 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (isLoginPower) 1 else 0)
        parcel.writeString(audioFromChannel)
        // For a nullable Int, null writes only a 0. A value such as 5 writes 1 followed by 5,
        // which takes two ints.
        if (mobileCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mobileCategoryId)
        }
        if (cmsCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cmsCategoryId)
        }
        // categoryName is written without a flag because writeString accepts null and the reader
        // uses readString without !!.
        parcel.writeString(categoryName)
        if (isOpenCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isOpenCategory)
        }
        if (mobileChannelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mobileChannelId)
        }
        parcel.writeString(channelName)
        parcel.writeInt(articleType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AudioAuthInfo> {
        override fun createFromParcel(parcel: Parcel): AudioAuthInfo {
            // Strings for non-null fields are asserted with !!, so a parcel carrying null in one
            // of those slots throws. For each nullable Int, the flag is read first, and the value
            // is read only when the flag is non-zero.
            return AudioAuthInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<AudioAuthInfo?> {
            return arrayOfNulls(size)
        }
    }

}
