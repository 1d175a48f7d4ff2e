/*
 * Holds a purchased-goods block: a heading with colours, an isMore flag with moreUrl, and a list
 * of GoodsInfo. It moves through JSON via DorbeVikPurchasedInfoJsonAdapter and through Android
 * Parcels by hand. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order, and the list is written as a count followed by each item.
 */
package com.zenmenix.android.component_dorbevik.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses DorbeVikPurchasedInfoJsonAdapter, so a new constructor
 * parameter must be added there as well.
 */
@JsonClass(generateAdapter = true)
data class DorbeVikPurchasedInfo(
    val name: String? = null,
    val nameColor: String? = null,
    val backgroundColor: String? = null,
    val isMore: Int,
    val moreUrl: String? = null,
    val goodsList: MutableList<GoodsInfo> = mutableListOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DorbeVikPurchasedInfo> =
            object : Parcelable.Creator<DorbeVikPurchasedInfo> {
                override fun createFromParcel(parcel: Parcel): DorbeVikPurchasedInfo {
                    val name = parcel.readString()
                    val nameColor = parcel.readString()
                    val backgroundColor = parcel.readString()
                    val isMore = parcel.readInt()
                    val moreUrl = parcel.readString()
                    val goodsList = mutableListOf<GoodsInfo>()
                    // This is the count that writeToParcel stores before the items. Zero gives an
                    // empty list, and each item is rebuilt by GoodsInfo.CREATOR reading onward
                    // from the current position.
                    val listSize = parcel.readInt()
                    for (i in 0 until listSize) {
                        val goodsInfo = GoodsInfo.CREATOR.createFromParcel(parcel)
                        goodsList.add(goodsInfo)
                    }
                    return DorbeVikPurchasedInfo(
                        name,
                        nameColor,
                        backgroundColor,
                        isMore,
                        moreUrl,
                        goodsList
                    )
                }

                // Returns a null-filled array of the requested size for the platform to fill.
                override fun newArray(size: Int): Array<DorbeVikPurchasedInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(nameColor)
            writeString(backgroundColor)
            writeInt(isMore)
            writeString(moreUrl)
            writeInt(goodsList.size)
            goodsList.forEach {
                // Items follow the count inline, so GoodsInfo's writeToParcel and its CREATOR must
                // consume exactly the same fields in the same order.
                it.writeToParcel(this, flags)
            }
        }
    }
}
