/*
 * Holds a showBtn string and an optional GoodsTypeInfo list. It is marked for a generated Moshi
 * adapter and implements Parcelable by hand, so writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order.
 */
package com.zenmenix.android.component_authority.right.service

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RightsInfo(
    var showBtn: String? = "",
    var goodsTypeList: List<GoodsTypeInfo>? = null                         // 产品列表
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(showBtn)
        // A leading 0 or 1 flag keeps a null list distinct from an empty one, which writes 1 and
        // then size 0; a list of two writes 1, then 2, then each element in turn.
        if (goodsTypeList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goodsTypeList?.size ?: 0)
            goodsTypeList?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<RightsInfo> {
        override fun createFromParcel(parcel: Parcel): RightsInfo {
            val showBtn = parcel.readString()
            val goodsTypeList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<GoodsTypeInfo>(size)
                repeat(size) {
                    list.add(GoodsTypeInfo.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return RightsInfo(showBtn, goodsTypeList)
        }

        override fun newArray(size: Int): Array<RightsInfo?> = arrayOfNulls(size)
    }
}
