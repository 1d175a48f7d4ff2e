/*
 * Holds three ad strings that Moshi reads from JSON and that Android can pass through a Parcel;
 * the creator rebuilds an instance by reading the strings back in the order writeToParcel writes
 * them.
 */
package com.zenmenix.android.component_audio.info

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataBean(val ad_monitor: String = "",
                    val ad_url: String = "",
                    val ad_click_url: String = "") : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataBean> = DataBeanCreator()
    }

    internal class DataBeanCreator : Parcelable.Creator<DataBean> {
        override fun createFromParcel(parcel: Parcel): DataBean =
                DataBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<DataBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ad_monitor)
        out.writeString(ad_url)
        out.writeString(ad_click_url)
    }
}
