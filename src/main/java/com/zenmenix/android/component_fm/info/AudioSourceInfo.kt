/*
 * Holds the audio URLs for one item: a general URL, man and woman variants, and trial versions of
 * each. It is read from JSON through Moshi and carried between Android components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel move the six strings in the same fixed order.
 */
package com.zenmenix.android.component_fm.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioSourceInfo(
    val audio_url: String = "",
    val man_audio_url: String = "",
    val woman_audio_url: String = "",
    val man_trial_audio_url: String = "",
    val woman_trial_audio_url: String = "",
    val trial_audio_url: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because a Parcel stores
     * values by position, not by name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(audio_url)
            writeString(man_audio_url)
            writeString(woman_audio_url)
            writeString(man_trial_audio_url)
            writeString(woman_trial_audio_url)
            writeString(trial_audio_url)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioSourceInfo> {
            override fun createFromParcel(parcel: Parcel): AudioSourceInfo {
                return parcel.run {
                    // Each readString()!! throws if the parcel yields null for that slot.
                    AudioSourceInfo(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<AudioSourceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
