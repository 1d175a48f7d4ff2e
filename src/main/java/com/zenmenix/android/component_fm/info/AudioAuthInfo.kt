/*
 * Carries the access state and audio URLs of an article. Moshi decodes it from JSON and Android
 * passes it between components as a Parcelable. writeToParcel writes the fields in declaration
 * order and CREATOR reads them back in that same order, so any added or reordered field must be
 * changed in both places. Each nullable Int is written as a presence flag followed by the value.
 */
package com.zenmenix.android.component_fm.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter falls back to these default values when a JSON key is missing.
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
        // The Boolean is stored as 1 or 0, and createFromParcel reads any nonzero value as true.
        parcel.writeInt(if (isLoginPower) 1 else 0)
        parcel.writeString(audioFromChannel)

        // For example, 5 is written as 1 then 5, while null is written as a single 0, so the
        // reader knows whether to read a value.
        mobileCategoryId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        cmsCategoryId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // The nullable strings are written directly and read back without !!, so null survives the
        // round trip.
        parcel.writeString(categoryName)

        isOpenCategory?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        mobileChannelId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(channelName)
        parcel.writeInt(articleType)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioAuthInfo> = object : Parcelable.Creator<AudioAuthInfo> {
            // Kotlin evaluates the arguments from left to right, so their positions must match the
            // write order exactly. A null in a non-null String slot throws at the !! operator.
            override fun createFromParcel(parcel: Parcel): AudioAuthInfo {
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
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AudioAuthInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
