/*
 * Describes a product entry with ids, display fields and optional ordering values. Moshi can build
 * it from JSON, and it can cross a Parcel. writeToParcel writes the fields in constructor order.
 * The creator reads them back in that order, with each nullable Int preceded by a presence flag.
 * Two display-only properties declared in the body are not part of either form.
 */
package com.zenmenix.android.component_data.info

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductInfo(
    var id: String = "",
    var name: String = "",
    val icon: String? = null,
    val url: String? = "",
    var sessionId: String? = "",
    var isShow: Boolean = false,
    val isTop: Int? = 0,
    val index: Int? = 0,
) : Parcelable {
    /**
     * Properties declared in the body are left out of the data class's equals, hashCode and copy.
     * These two are also not written to the Parcel, so an object rebuilt from a Parcel has a null
     * drawable and a viewType of 0.
     */
    @Transient
    var placeholderDrawable: Drawable? = null

    @Transient
    var viewType: Int = 0

    class ProductInfoCreator : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            return ProductInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(icon)
        out.writeString(url)
        out.writeString(sessionId)
        out.writeInt(if (isShow) 1 else 0)
        // A flag of 0 marks null, and a flag of 1 is followed by the value. For example, isTop = 5
        // writes 1 and then 5, and a null isTop writes a single 0.
        if (isTop == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isTop)
        }

        if (index == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(index)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductInfo> = ProductInfoCreator()
    }
}
