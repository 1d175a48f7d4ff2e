/*
 * Carries one tab's display texts, links and ids; it is marked for Moshi JSON and is Parcelable so
 * it can be passed between Android components. writeToParcel and ParcelCreator.createFromParcel
 * must handle the same ten strings in the same order, so any change to the properties means
 * editing both.
 */
package com.zenmenix.android.component_widget.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabInfo(
    val name: String = "",// 栏目tab标题名称
    val type: String = "",// 类型
    val columnFlag: String = "",// 栏目id
    val columnUrl: String? = null,// 栏目地址
    val pic: String = "",//  图片网络路径
    val descText: String = "",// 描述文字
    val buttonText: String = "",// 按钮文字
    val buyUrl: String? = null, // h5购买地址
    val buttonColor: String? = "",// 按钮背景色
    val channelId: String? = "",// 频道id
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TabInfo> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(type)
        out.writeString(columnFlag)
        out.writeString(columnUrl)
        out.writeString(pic)
        out.writeString(descText)
        out.writeString(buttonText)
        out.writeString(buyUrl)
        out.writeString(buttonColor)
        out.writeString(channelId)
    }

    class ParcelCreator : Parcelable.Creator<TabInfo> {
        /**
         * The non-null properties use !! because writeToParcel only writes non-null values for
         * them. Nullable ones come back exactly as written, so a null buttonColor stays null and
         * does not become "".
         */
        override fun createFromParcel(parcel: Parcel): TabInfo {
            return TabInfo(
                name = parcel.readString()!!,
                type = parcel.readString()!!,
                columnFlag = parcel.readString()!!,
                columnUrl = parcel.readString(),
                pic = parcel.readString()!!,
                descText = parcel.readString()!!,
                buttonText = parcel.readString()!!,
                buyUrl = parcel.readString(),
                buttonColor = parcel.readString(),
                channelId = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TabInfo?> {
            return arrayOfNulls(size)
        }
    }
}
