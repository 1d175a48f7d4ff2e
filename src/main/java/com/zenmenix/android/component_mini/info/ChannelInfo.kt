/*
 * Holds one channel's settings as a value that Moshi can build from JSON, Android can pass through
 * a Parcel, and lists can sort by orderId. The Parcel round trip depends on order: writeToParcel
 * writes the 15 fields in declaration order and ChannelInfoCreator reads them back by position, so
 * adding or reordering a field means changing both together.
 */
package com.zenmenix.android.component_mini.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelInfo(
    val id: String = "",
    val name: String = "",
    val default_select: Int = 0,
    val ui_type: Int = 0,
    // 订阅状态 1 ： 已订阅 0 ： 未订阅
    var sub: Int = 0,
    // 0:可编辑 1:非可编辑
    var fixed: Int = 0,

    // 当前频道图标地址
    val icon: String = "",
    // 获取频道内容的地址
    val data_url: String = "",

    // 0:当前未选中 1:当前选中
    var select: Int = 0,
    // 频道是否显示 0：为不显示 1：为显示 默认为显示
    var isShow: Int = 1,
    // 排序的ID，默认为100
    var orderId: Int = 100,

    var custom_time: Long = 0,
    var flag: Int = 0,

    // 记录当前频道IcON的更新时间
    val timestamp: String = "",
    // 自定义排序ID，后台返回
    val position: Int = 0,

    ) : Parcelable, Comparable<ChannelInfo> {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelInfo> = ChannelInfoCreator()
    }

    class ChannelInfoCreator : Parcelable.Creator<ChannelInfo> {
        override fun createFromParcel(parcel: Parcel): ChannelInfo {
            // Reads in the exact order writeToParcel wrote; each !! throws if a null string
            // appears, which writeToParcel never writes because those fields are non-null.
            return ChannelInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChannelInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Sorts ascending on orderId alone: orderId 5 against 100 is negative, so 5 comes first; equal
     * orderIds compare as 0 even when other fields differ.
     */
    override fun compareTo(other: ChannelInfo): Int {
        return this.orderId.compareTo(other.orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(default_select)
        out.writeInt(ui_type)
        out.writeInt(sub)
        out.writeInt(fixed)
        out.writeString(icon)
        out.writeString(data_url)
        out.writeInt(select)
        out.writeInt(isShow)
        out.writeInt(orderId)
        out.writeLong(custom_time)
        out.writeInt(flag)
        out.writeString(timestamp)
        out.writeInt(position)
    }
}
