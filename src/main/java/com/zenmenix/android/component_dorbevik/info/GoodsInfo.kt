/*
 * Holds one goods entry of four optional strings, each defaulting to null, that Moshi maps to and
 * from JSON and that Android Parcels carry; writeToParcel and createFromParcel must keep one field
 * order.
 */
package com.zenmenix.android.component_dorbevik.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsInfo(
    val picUrl: String? = null, //图片
    val title: String? = null,
    val titleColor: String? = null,
    val linkUrl: String? = null
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(picUrl)
        dest.writeString(title)
        dest.writeString(titleColor)
        dest.writeString(linkUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsInfo> {
        override fun createFromParcel(parcel: Parcel): GoodsInfo {
            // Reads the four strings back in the order writeToParcel wrote them, so a null written
            // comes back as null.
            return GoodsInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
