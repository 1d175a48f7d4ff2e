/*
 * Holds one goods type record that Moshi decodes from JSON and Android passes between components
 * as a Parcelable. writeToParcel writes the fields in constructor order, and createFromParcel
 * reads them back in that same order as constructor arguments. Both methods must change together
 * whenever a field is added, removed or reordered. Nullable numbers are written as a presence
 * marker followed by the value, and strings go straight through writeString.
 */
package com.zenmenix.android.component_authority.right.service

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time from these constructor parameters, so each property
 * name is also its JSON key.
 */
@JsonClass(generateAdapter = true)
data class GoodsTypeInfo(
    var id: Int? = 0,
    var name: String? = null, //名称
    var code: String? = null,
    var state: Int? = 0, //状态
    var createTime: String? = null,
    var operationPerson: String? = null,
    var isDefault: Int? = 0,
    var logoUrl: String? = null, //logoUrl
    var invaridReason: String? = null, //原因
    var orderNum: Int? = 0, //序号
    var intertestIds: String? = null,
    var userhaveTag: Int? = 0,
    var ingertestFontColor: String? = null, //颜色
    var subLogTag: String? = null,
    var interestList: MutableList<InterestListInfo>? = null,
    var paysourceid: Int? = 0, //支付id
    var positionOffset: Float = 0f,
    var isScrool: Boolean? =false, //是否滑动
    var productIds:String? = "", //产品包id
    var isBtnOpen: Int? = 0 //是否开通
) : Parcelable {
    /**
     * A nullable Int writes 0 when it is null, or 1 followed by the value. For example, id = 5
     * writes 1, 5, and id = null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            if (id == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(id!!)
            }
            it.writeString(name)
            it.writeString(code)

            if (state == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(state!!)
            }
            it.writeString(createTime)
            it.writeString(operationPerson)

            if (isDefault == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(isDefault!!)
            }
            it.writeString(logoUrl)
            it.writeString(invaridReason)
            if (orderNum == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(orderNum!!)
            }
            it.writeString(intertestIds)

            if (userhaveTag == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(userhaveTag!!)
            }

            it.writeString(ingertestFontColor)
            it.writeString(subLogTag)

            // The list is written as a marker, then its size, then each element. An empty list
            // writes 1, 0, which reads back as an empty list rather than null.
            if (interestList == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(interestList!!.size)
            }

            // Inside this lambda, it is the list element, not the parcel, so each InterestListInfo
            // writes itself right after the size.
            interestList?.forEach {
                it.writeToParcel(parcel, flags)
            }

            if (paysourceid == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(paysourceid!!)
            }

            it.writeFloat(positionOffset)

            // The Boolean is stored as a marker plus an Int, 1 for true and 0 for false.
            if (isScrool == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(if (isScrool!!) 1 else 0)
            }

            it.writeString(productIds)

            if (isBtnOpen == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(isBtnOpen!!)
            }

        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class GoodsTypeInfoCreator : Parcelable.Creator<GoodsTypeInfo> {
        override fun createFromParcel(parcel: Parcel): GoodsTypeInfo {
            // A marker of 0 yields null without reading a value, because the writer wrote nothing
            // after it.
            return GoodsTypeInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // InterestListInfo.CREATOR must read exactly what each element's writeToParcel
                    // wrote, or every field after the list shifts.
                    val interestListSize = parcel.readInt()
                    val interestList = ArrayList<InterestListInfo>(interestListSize)
                    for (i in 0 until interestListSize) {
                        interestList.add(InterestListInfo.CREATOR.createFromParcel(parcel))
                    }

                    interestList
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GoodsTypeInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsTypeInfo> = GoodsTypeInfoCreator()

    }
}
