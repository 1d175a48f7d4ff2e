/*
 * Holds one product entry, with four required Int fields and twelve optional strings that default
 * to null, and carries it between Android components as a Parcelable. The JsonClass annotation
 * asks Moshi for a JSON adapter for it. writeToParcel and createFromParcel form a pair that must
 * list all sixteen fields in one order, with matching Int and String calls.
 */
package com.zenmenix.android.component_dorbevik.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class  ProductInfo (
    val id: Int,
    val title: String? = null,
    val titleColor: String? = null, //标题颜色
    val summary: String? = null, //简介
    val summaryColor: String? = null, //简介颜色
    val createTime: String? = null, //创建时间
    val iconText: String? = null, //角标内容
    val state: Int,
    val sortNum: Int,
    val iconColor: String? = null, //角标颜色
    val picUrl: String? = null, //图片
    val linkUrl: String? = null, //跳转
    val moduleTypeId: Int,
    val backgroundColor: String? = null, //背景色
    val price: String? = null, //价格
    val dataUpdateTime: String? = null //数据更新时间
) : Parcelable {

    /**
     * The order is id, six strings, state, sortNum, three strings, moduleTypeId, three strings;
     * adding or moving a field here without the same change in createFromParcel shifts every later
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(titleColor)
        dest.writeString(summary)
        dest.writeString(summaryColor)
        dest.writeString(createTime)
        dest.writeString(iconText)
        dest.writeInt(state)
        dest.writeInt(sortNum)
        dest.writeString(iconColor)
        dest.writeString(picUrl)
        dest.writeString(linkUrl)
        dest.writeInt(moduleTypeId)
        dest.writeString(backgroundColor)
        dest.writeString(price)
        dest.writeString(dataUpdateTime)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            return ProductInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives Android a null-filled array of the requested size for parcelled arrays of
         * ProductInfo.
         */
        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }
}
