/*
 * Holds the share parameters of a request. It can cross Android process or component boundaries as
 * a Parcelable, and Moshi can read and write it as JSON. A Parcel stores values without names, so
 * writeToParcel and ParcelCreator.createFromParcel must handle the fields in the same order and
 * with the same types.
 */
package com.zenmenix.android.component_share.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 请求的分享参数.
 *
 * @property id ID
 * @property shareType 分享类型
 * @property redPacket 红包
 * @property shareTitle 分享标题
 * @property link 分享链接
 * @property shareInfo 分享信息
 */
@JsonClass(generateAdapter = true)
data class ShareReqInfo(
    var id: String?,
    var shareType: Int,
    var redPacket: String?,
    var shareTitle: String?,
    var link: String?,
    var shareInfo: String?
) : Parcelable {
    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The order here is the contract that createFromParcel reads back; shareType sits
            // second as an int.
            writeString(id)
            writeInt(shareType)
            writeString(redPacket)
            writeString(shareTitle)
            writeString(link)
            writeString(shareInfo)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareReqInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ShareReqInfo> {
        override fun createFromParcel(parcel: Parcel): ShareReqInfo {
            with(parcel) {
                // Named arguments are evaluated in the order written, which matches the write
                // order in writeToParcel.
                return ShareReqInfo(
                    id = readString(),
                    shareType = readInt(),
                    redPacket = readString(),
                    shareTitle = readString(),
                    link = readString(),
                    shareInfo = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<ShareReqInfo?> {
            return arrayOfNulls(size)
        }
    }
}
