/*
 * Carries an article's listening progress, duration and voice type, with a Moshi adapter generated
 * for JSON and a hand-written Parcelable implementation for passing it between Android components.
 */
package com.zenmenix.android.component_fm.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioListenInfo(
    val articleId:String? ="",
    val progress:Long=0L,
    val duration:Long=0L,
    val voiceType:Float =0f
) :Parcelable{
    override fun describeContents() =0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(articleId)
        out.writeLong(progress)
        out.writeLong(duration)
        out.writeFloat(voiceType)
    }

    class AudioListenInfoCreator: Parcelable.Creator<AudioListenInfo> {
        override fun createFromParcel(parcel: Parcel): AudioListenInfo =
            with(parcel){
                // Reads fields in exactly the order writeToParcel writes them; changing either
                // side alone misaligns every later field.
                AudioListenInfo(readString(), readLong(), readLong(), readFloat())
            }

        override fun newArray(size: Int): Array<AudioListenInfo?> = arrayOfNulls(size)

    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<AudioListenInfo> = AudioListenInfoCreator()
    }
}
