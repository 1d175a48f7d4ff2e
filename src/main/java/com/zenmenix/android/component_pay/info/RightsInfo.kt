/*
 * Holds the rights button text and goods type list, read from JSON through a generated adapter and
 * passed between Android components as a Parcelable. writeToParcel and ParcelCreator must write
 * and read the same fields in the same order.
 */
package com.zenmenix.android.component_pay.info

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RightsInfo(
    var showBtn: String? = "",
    var goodsTypeList: List<GoodsTypeInfo>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(showBtn)
            // A null list is written as a single 0; otherwise 1, the size, then each element. So 2
            // goods become 1, 2 and two element records, and an empty list (1, 0) reads back as
            // empty rather than null.
            if (goodsTypeList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(goodsTypeList!!.size)
                for (c in goodsTypeList!!) {
                    c.writeToParcel(out, flags)
                }
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<RightsInfo> {
        override fun createFromParcel(parcel: Parcel): RightsInfo {
            with(parcel) {
                val showBtn = readString()
                var goodsTypeList: ArrayList<GoodsTypeInfo>?

                if (readInt() == 0) {
                    goodsTypeList = null
                } else {
                    val size = readInt()
                    goodsTypeList = ArrayList(size)
                    for (i in 0 until size) {
                        goodsTypeList.add(kotlinx.parcelize.parcelableCreator<GoodsTypeInfo>().createFromParcel(parcel))
                    }
                }
                return RightsInfo(showBtn, goodsTypeList)
            }
        }

        override fun newArray(size: Int): Array<RightsInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RightsInfo> = ParcelCreator()

    }

}
