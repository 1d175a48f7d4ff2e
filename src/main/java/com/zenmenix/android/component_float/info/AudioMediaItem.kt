/*
 * Holds one audio entry's data and carries it between Android components as a Parcelable, with a
 * Moshi JSON adapter generated for it through the annotation. writeToParcel writes the sixteen
 * properties in declaration order and CREATOR.createFromParcel reads them back in that same order,
 * so both must change together whenever a property is added, removed or reordered. Nullable
 * strings and the string list rely on Parcel's own null handling, while the nested AudioAuthInfo
 * and the three nullable Ints are each preceded by a 0/1 presence flag. The six var properties can
 * be changed after construction.
 */
package com.zenmenix.android.component_float.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * categoryId and productCodeList are the only parameters without defaults, so Kotlin callers must
 * always pass them; equals, hashCode and copy cover all sixteen properties as usual for a data
 * class.
 */
@JsonClass(generateAdapter = true)
data class AudioMediaItem constructor(
    val id: String = "",
    val audio_title: String = "",
    val audio_image_url: String? = "",
    val source_id: String = "",
    val onLineNewsCode: String? = "",
    val web_url: String? = "",
    val article_type: Int = 0,
    val categoryId: String?,
    val audioIsCheckAuth: Int = 1,
    var audioUrl: String? = "",
    val productCodeList: List<String>?,
    var realAudio: String? = "",
    var audioAuth: AudioAuthInfo? = null,
    var adType: Int? = 0,
    var state: Int? = 0,
    var percent: Int? = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioMediaItem> = object : Parcelable.Creator<AudioMediaItem> {
            override fun createFromParcel(parcel: Parcel): AudioMediaItem {
                // Arguments are read positionally in the write order; the !! on id, audio_title
                // and source_id holds because writeToParcel writes those from non-null properties,
                // and a flag Int of 0 yields null without reading any following value.
                return AudioMediaItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else AudioAuthInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AudioMediaItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No special contents such as file descriptors are flagged for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(audio_title)
        out.writeString(audio_image_url)
        out.writeString(source_id)
        out.writeString(onLineNewsCode)
        out.writeString(web_url)
        out.writeInt(article_type)
        out.writeString(categoryId)
        out.writeInt(audioIsCheckAuth)
        out.writeString(audioUrl)
        out.writeStringList(productCodeList)
        out.writeString(realAudio)
        // A 0 flag alone marks null; a 1 flag is followed by AudioAuthInfo's own parcel data,
        // which createFromParcel hands to AudioAuthInfo.CREATOR at the same position.
        if (audioAuth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            audioAuth!!.writeToParcel(out, flags)
        }
        // Same flag scheme for the nullable Ints: adType 5 writes 1 then 5, while null writes only
        // 0, so the reader never consumes a value slot for a null.
        if (adType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(adType!!)
        }
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(state!!)
        }
        if (percent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(percent!!)
        }
    }
}
