/*
 * Carries one audio item, built from JSON through a generated adapter and passed between Android
 * components as a Parcelable. writeToParcel and MediaItemCreator.createFromParcel must touch the
 * fields in the same order and format, because the parcel holds no field names. Each nullable
 * number goes out as a flag int: 1 followed by the value, or 0 alone. This lets null survive the
 * round trip instead of turning into zero.
 */
package com.zenmenix.android.component_audio.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Every constructor parameter except product_code has a default, and the generated adapter relies
 * on these defaults for keys missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class JSAudioMediaItem(
    val articleId: Int? = 0,
    val audioTitle: String? = "",
    val audioImageUrl: String? = "",
    val source_id: Long? = 0L,
    val articleWebUrl: String? = "",
    val articleType: Int? = 0,
    val categoryId: String? = "",
    val audioIsCheckAuth: Int? = 0,
    var audioUrl: String? = "",
    var audio_url: String? = "",
    var man_audio_url: String? = "",
    var woman_audio_url: String? = "",
    var aType: String? = "",
    val product_code: List<String>?,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, articleId 5 writes 1 then 5, while a null articleId writes only 0.
        articleId?.let { out.writeInt(1);out.writeInt(it) } ?: out.writeInt(0)
        out.writeString(audioTitle)
        out.writeString(audioImageUrl)
        source_id?.let { out.writeInt(1);out.writeLong(it) } ?: out.writeInt(0)

        out.writeString(articleWebUrl)
        articleType?.let { out.writeInt(1);out.writeInt(it) } ?: out.writeInt(0)

        out.writeString(categoryId)
        audioIsCheckAuth?.let { out.writeInt(1);out.writeInt(it) } ?: out.writeInt(0)

        out.writeString(audioUrl)
        out.writeString(audio_url)
        out.writeString(man_audio_url)
        out.writeString(woman_audio_url)
        out.writeString(aType)
        // Strings and the list are written directly because writeString and writeStringList record
        // null themselves.
        out.writeStringList(product_code)
    }


    class MediaItemCreator: Parcelable.Creator<JSAudioMediaItem> {
        override fun createFromParcel(parcel: Parcel): JSAudioMediaItem {
            // Arguments are read in the order they were written, and each flag is read before its
            // value, so a 0 flag consumes nothing more.
            return JSAudioMediaItem(
                articleId = if (parcel.readInt() == 0) null else parcel.readInt(),
                audioTitle = parcel.readString(),
                audioImageUrl = parcel.readString(),
                source_id = if (parcel.readInt() == 0) null else parcel.readLong(),
                articleWebUrl = parcel.readString(),
                articleType = if (parcel.readInt() == 0) null else parcel.readInt(),
                categoryId = parcel.readString(),
                audioIsCheckAuth = if (parcel.readInt() == 0) null else parcel.readInt(),
                audioUrl = parcel.readString(),
                audio_url = parcel.readString(),
                man_audio_url = parcel.readString(),
                woman_audio_url = parcel.readString(),
                aType = parcel.readString(),
                product_code = parcel.createStringArrayList()
            )
        }

        /**
         * Android uses this to size arrays of parcelled items; the slots start out null.
         */
        override fun newArray(size: Int): Array<JSAudioMediaItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<JSAudioMediaItem> = MediaItemCreator()
    }
}
