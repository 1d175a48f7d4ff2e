/*
 * Carries the payment details for one order as six string fields. Moshi reads them from JSON
 * through JSPayDataInfoJsonAdapter, and Android can pass them between components as a Parcelable.
 * Only goods_name and price may be null.
 */
package com.zenmenix.android.component_pay.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JSPayDataInfo(
    var goods_name: String? = "",
    var price: String? = "",
    var orderSn: String = "",
    var storeGroupName: String = "",
    var ifUseCoupon: String = "",
    var couponType: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, and createFromParcel must read them back in exactly
     * this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(goods_name)
        out.writeString(price)
        out.writeString(orderSn)
        out.writeString(storeGroupName)
        out.writeString(ifUseCoupon)
        out.writeString(couponType)
    }

    companion object CREATOR : Parcelable.Creator<JSPayDataInfo> {
        override fun createFromParcel(parcel: Parcel): JSPayDataInfo {
            // The last four reads use !!. That holds for parcels written by writeToParcel, because
            // those four fields are non-null Strings.
            return JSPayDataInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<JSPayDataInfo?> {
            return arrayOfNulls(size)
        }
    }
}
