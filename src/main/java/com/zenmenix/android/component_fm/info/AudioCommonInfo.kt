/*
 * Holds one audio content item, filled from JSON through the adapter Moshi generates, and passed
 * between Android components through its hand-written Parcelable code. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order and with the same types, since
 * a Parcel holds no field names. state, percent and isListen are var, so they can change after
 * parsing.
 */
package com.zenmenix.android.component_fm.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 通用音频数据源
 */
@JsonClass(generateAdapter = true)
data class AudioCommonInfo(
    val id: String = "", // 内容id
    val article_type: Int = 0, // 文章类型
    val title: String = "",
    val summary: String = "",
    val cms_audio_url: String = "",
    val audio_image_url: String = "", // 图片
    val audio_title: String = "",
    val report_url: String = "",
    val audios: AudioSourceInfo? = null,

    val pics: String = "",
    val source_id: String = "",
    val app_id: String = "",
    val video_url: String = "",
    val author_name: String = "",
    val time: String = "",
    val author_img: String = "",
    val comment_num: String = "",
    val web_url: String = "",
    val tag_img: String = "",
    val channel_id: String = "",

    val category_id: String = "",
    val isFree: String = "", /* 是否免费 */
    val need_login: String = "", /* 是否需要登录 */
    val aType: Int = -1,

    val fee_duration: Int = 0,
    val product_code: List<String> = emptyList(),
    val fee_content_id: List<String> = emptyList(),

    val timestamp: Long = 0L,
    var state: Int = 0,
    var percent: Int = 0,
    var isListen: Boolean = false,
) : Parcelable {
    /**
     * Returns 0 because nothing written holds a file descriptor.
     */
    override fun describeContents() = 0
    /**
     * Writes every field in a fixed order that createFromParcel reads back in the same order, so a
     * new field must go in the same position in both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(article_type)
        out.writeString(title)
        out.writeString(summary)
        out.writeString(cms_audio_url)
        out.writeString(audio_image_url)
        out.writeString(audio_title)
        out.writeString(report_url)

        // Writes a 0 or 1 marker before the nullable audios, then writes the nested object's
        // fields inline. That is why the reader checks the marker and calls
        // AudioSourceInfo.CREATOR directly instead of reading a Parcelable.
        if (audios == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            audios?.writeToParcel(out, flags)
        }
        out.writeString(pics)
        out.writeString(source_id)
        out.writeString(app_id)
        out.writeString(video_url)
        out.writeString(author_name)
        out.writeString(time)
        out.writeString(author_img)
        out.writeString(comment_num)
        out.writeString(web_url)
        out.writeString(tag_img)
        out.writeString(channel_id)
        out.writeString(category_id)
        out.writeString(isFree)
        out.writeString(need_login)

        out.writeInt(aType)
        out.writeInt(fee_duration)
        // Both lists are non-null, so an empty list round-trips as an empty list and the !! on
        // createStringArrayList in the reader does not fire.
        out.writeStringList(product_code)
        out.writeStringList(fee_content_id)
        out.writeLong(timestamp)
        out.writeInt(state)
        out.writeInt(percent)
        // Stores the flag as 1 or 0. The reader treats any non-zero int as true.
        out.writeInt(if (isListen) 1 else 0) // 将boolean转换为int存储
    }

    // Parcelable.Creator接口的实现
    companion object CREATOR : Parcelable.Creator<AudioCommonInfo> {
        /**
         * Kotlin evaluates named arguments in the order they appear at the call site, not in
         * constructor order, so this list must follow the write order. If the parcel is out of
         * step, readString can return null and the !! throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): AudioCommonInfo {
            return AudioCommonInfo(
                id = parcel.readString()!!,
                article_type = parcel.readInt(),
                title = parcel.readString()!!,
                summary = parcel.readString()!!,
                cms_audio_url = parcel.readString()!!,
                audio_image_url = parcel.readString()!!,
                audio_title = parcel.readString()!!,
                report_url = parcel.readString()!!,
                audios = if (parcel.readInt() == 0) null else AudioSourceInfo.CREATOR.createFromParcel(parcel),
                pics = parcel.readString()!!,
                source_id = parcel.readString()!!,
                app_id = parcel.readString()!!,
                video_url = parcel.readString()!!,
                author_name = parcel.readString()!!,
                time = parcel.readString()!!,
                author_img = parcel.readString()!!,
                comment_num = parcel.readString()!!,
                web_url = parcel.readString()!!,
                tag_img = parcel.readString()!!,
                channel_id = parcel.readString()!!,
                category_id = parcel.readString()!!,
                isFree = parcel.readString()!!,
                need_login = parcel.readString()!!,
                aType = parcel.readInt(),
                fee_duration = parcel.readInt(),
                product_code = parcel.createStringArrayList()!!,
                fee_content_id = parcel.createStringArrayList()!!,
                timestamp = parcel.readLong(),
                state = parcel.readInt(),
                percent = parcel.readInt(),
                isListen = parcel.readInt() != 0 // 将int转换回boolean
            )
        }

        /**
         * Gives the framework an empty typed array to fill when it reads an array of these items.
         */
        override fun newArray(size: Int): Array<AudioCommonInfo?> {
            return arrayOfNulls(size)
        }
    }
}
