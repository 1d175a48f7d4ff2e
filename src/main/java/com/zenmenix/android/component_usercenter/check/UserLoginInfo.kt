/*
 * Holds one user login record so it can be passed between Android components as a Parcelable, and
 * marks it with the Moshi annotation for JSON adapter generation. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so the two must always change together.
 */
package com.zenmenix.android.component_usercenter.check

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLoginInfo(
    var id: Int = 0,
    val uid: Int = 0,
    val code: String,
    val nickname: String = "", //昵称
    val unit: Int, //单位
    val loginTime: Long, //登录时间
    val expireTime: Long,
    val deviceType: String,
    val loginIp: String?//登陆ip地址
): Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them. The !! on code, nickname and
     * deviceType makes a parcel carrying null in those slots throw; loginIp may come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(uid)
        parcel.writeString(code)
        parcel.writeString(nickname)
        parcel.writeInt(unit)
        parcel.writeLong(loginTime)
        parcel.writeLong(expireTime)
        parcel.writeString(deviceType)
        parcel.writeString(loginIp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserLoginInfo> {
            override fun createFromParcel(parcel: Parcel): UserLoginInfo {
                return UserLoginInfo(parcel)
            }

            override fun newArray(size: Int): Array<UserLoginInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
