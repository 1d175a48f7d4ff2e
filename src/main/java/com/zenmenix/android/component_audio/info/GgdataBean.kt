/*
 * Wraps a code, a message and an optional DataBean for Moshi and Parcel transfer; in the parcel, a
 * 1 or 0 int before the nested bean says whether it follows, and the creator reads that flag
 * before delegating to DataBean's creator.
 */
package com.zenmenix.android.component_audio.info

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GgdataBean(val code: Int = 0, val msg: String = "",
                      val data: DataBean? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GgdataBean> = GgdataBeanCreator()
    }

    internal class GgdataBeanCreator : Parcelable.Creator<GgdataBean> {
        override fun createFromParcel(parcel: Parcel): GgdataBean = GgdataBean(
                parcel.readInt(), parcel.readString()!!, if (parcel.readInt() == 0) null
        else DataBean.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<GgdataBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(code)
        writeString(msg)
        // let yields Unit from writeToParcel, never null, so the 0 is written only when data
        // itself is null.
        data?.let {
            writeInt(1)
            it.writeToParcel(out, flags)
        } ?: writeInt(0)
    }
}
