/*
 * Holds one audio item's metadata, playback state and tracking fields, decoded from JSON by a
 * generated Moshi adapter and passed between Android components as a Parcelable. writeToParcel
 * flattens the fields in constructor order, and CREATOR.createFromParcel rebuilds the object by
 * reading them back by position, so both sides must keep the same order and types. Nullable Int
 * and AudioAuthInfo fields carry a leading 0/1 presence flag.
 */
package com.zenmenix.android.component_audio.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioMediaItem(
    val id: String = "",
    val audio_title: String = "",
    val audio_image_url: String? = "",
    val source_id: String = "",
    val oneLineNewsCode: String? = "",
    val web_url: String? = "",
    val article_type: Int = 0,
    val categoryId: String?,
    //是否需要鉴权判断
    val audioIsCheckAuth: Int = 1,
    var audioUrl: String? = "",
    val productCodeList: List<String>?,
    val aType: String? = "",
    var realAudio: String? = "",
    var audioAuth: AudioAuthInfo? = null,
    var adType: Int? = 0, //广告类型
    var state: Int? = 0,  //播放状态
    var percent: Int? = 0, //播放进度
    var tabFrom: String = "",
    var appChannel: String = "",
    var impPosition: String = "",
    var index: Int = -1,// -1 is not set
    var sessionId: String = "",
    var sourceSessionId: String = "",
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioMediaItem> {
            override fun createFromParcel(parcel: Parcel): AudioMediaItem {
                // Arguments are read in exactly the order writeToParcel wrote them; each
                // readString()!! matches a non-null String field, and a null at one of those
                // positions throws NullPointerException.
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
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else AudioAuthInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<AudioMediaItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a field here needs the same change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(audio_title)
            writeString(audio_image_url)
            writeString(source_id)
            writeString(oneLineNewsCode)
            writeString(web_url)
            writeInt(article_type)
            writeString(categoryId)
            writeInt(audioIsCheckAuth)
            writeString(audioUrl)
            // A null list is written as length -1, which createStringArrayList turns back into
            // null.
            writeStringList(productCodeList)
            writeString(aType)
            writeString(realAudio)
            // Flag 0 means null and nothing follows; flag 1 means the nested AudioAuthInfo comes
            // next, written with the same flags and read back through its own CREATOR.
            if (audioAuth == null) {
                writeInt(0)
            } else {
                writeInt(1)
                audioAuth!!.writeToParcel(out, flags)
            }
            // Same flag scheme for the nullable Ints: adType = 3 writes 1 then 3, while null
            // writes only 0, which keeps later reads aligned.
            if (adType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(adType!!)
            }
            if (state == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(state!!)
            }
            if (percent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(percent!!)
            }
            writeString(tabFrom)
            writeString(appChannel)
            writeString(impPosition)
            writeInt(index)
            writeString(sessionId)
            writeString(sourceSessionId)
        }
    }
}
