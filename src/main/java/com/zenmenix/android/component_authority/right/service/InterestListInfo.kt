/*
 * Holds one interest entry that Moshi reads from JSON and Android can pass through a Parcel.
 * writeToParcel and ParcelCreator.createFromParcel must handle the fields in the same order and
 * encoding. Strings go through writeString and readString. Each nullable Int or Float is written
 * as a presence flag, followed by the value only when the value is present.
 */
package com.zenmenix.android.component_authority.right.service

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterestListInfo(
    var id: Int? = 0,
    var name: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var createTime: String? = null,
    var interestDesc: String? = null,
    var logoUrl: String? = "",
    var contentUrl: String? = null,
    var invaridReason: String? = null,
    var orderNum: Int? = 0,
    var state: Int? = 0,
    var isOpenUrl:Int? = 0,
    var interestCode:String? = null,
    var isShanshuo:Int? = 0,
    var fontColor:String? = null,
    var alpha:Float? = 1f
) : Parcelable {

    /**
     * Falls back to #9B9B9B when fontColor is null or empty; any other string goes to
     * Color.parseColor, which throws IllegalArgumentException if it cannot parse it.
     */
    fun getColor() = Color.parseColor(if (fontColor.isNullOrEmpty()) "#9B9B9B" else fontColor)

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id 5 writes 1 then 5, while a null id writes only 0, so the reader checks the
        // flag before reading a value.
        if(this.id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(this.name)
        parcel.writeString(this.title)
        parcel.writeString(this.subtitle)
        parcel.writeString(this.createTime)
        parcel.writeString(this.interestDesc)
        parcel.writeString(this.logoUrl)
        parcel.writeString(this.contentUrl)
        parcel.writeString(this.invaridReason)

        if(this.orderNum == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(orderNum!!)
        }

        if(this.state == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(state!!)
        }

        if(this.isOpenUrl == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isOpenUrl!!)
        }

        parcel.writeString(this.interestCode)

        if(this.isShanshuo == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isShanshuo!!)
        }

        parcel.writeString(this.fontColor)

        // alpha is the only flagged value stored as a float, so it must be read back with
        // readFloat.
        if(this.alpha == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeFloat(alpha!!)
        }
    }

    class ParcelCreator : Parcelable.Creator<InterestListInfo> {
        override fun createFromParcel(parcel: Parcel): InterestListInfo {
            // Kotlin evaluates arguments left to right, so each read consumes the parcel in the
            // order writeToParcel wrote it; changing the order on one side alone would shift every
            // later field.
            return InterestListInfo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat()
                    )
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<InterestListInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterestListInfo> = ParcelCreator()
    }
}
