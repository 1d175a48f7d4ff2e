/*
 * Holds an optional GgdataBean that can be passed through a Parcel and read from or written to
 * JSON by a generated Moshi adapter. writeToParcel and CREATOR use the same layout: a leading int
 * flag, then the bean's own fields when the bean is present.
 */
package com.zenmenix.android.component_audio.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdAudioInfo(
        val ggdata: GgdataBean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null bean is written as a single 0. Otherwise a 1 is written and the bean's fields
        // follow.
        if (ggdata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ggdata.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdAudioInfo> {
        override fun createFromParcel(parcel: Parcel): AdAudioInfo {
            // Reads the flag first. A 0 leaves ggdata null and no further bytes are read.
            return AdAudioInfo(
                    if (parcel.readInt() == 0) null else GgdataBean.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AdAudioInfo?> {
            return arrayOfNulls(size)
        }
    }

}
