/*
 * Holds a text entry with two hex color strings and an optional list of ProductInfo items. Moshi
 * reads and writes it through its JSON adapter, and Android passes it between components as a
 * Parcelable. The two getters turn the stored color strings into color ints and fall back to a
 * fixed color when a string is missing or invalid. writeToParcel and the nested creator must
 * handle fields in exactly the same order, with an int presence flag before the nullable list and
 * before the nullable index.
 */
package com.zenmenix.android.component_data.info

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalvaVioInfo(
    /**
     * 数据库名称
     */
    var name: String = "",
    /**
     * 文案
     */
    var copyWriting: String = "",
    /**
     * 文本颜色
     */
    var fontColor: String? = "",
    /**
     * box背景色
     */
    var boxColor: String? = "",
    var dataBases: MutableList<ProductInfo>? = null,
    var isInsert: Boolean = false,
    var index: Int? = 0
) : Parcelable {

    /**
     * 右侧背景色
     */
    fun getRightBackground(): Int {
        // A null or empty boxColor keeps this fallback. A non-empty one is trimmed and parsed, so
        // " #FF000000 " parses, while "#FFF" makes parseColor throw and the catch returns the same
        // fallback.
        var colorStr = "#FFEDEBFD"
        if (!this.boxColor.isNullOrEmpty()) {
            colorStr = this.boxColor!!
        }
        return try {
            Color.parseColor(colorStr.trim())
        } catch (e: Exception) {
            Color.parseColor("#FFEDEBFD")
        }
    }

    /**
     * 右侧字体颜色
     */
    fun getRightTextColorInt(): Int {
        // Same rules as getRightBackground, applied to fontColor with its own fallback.
        var colorStr = "#FF7D71F6"
        if (!this.fontColor.isNullOrEmpty()) {
            colorStr = this.fontColor!!
        }
        return try {
            Color.parseColor(colorStr.trim())
        } catch (e: Exception) {
            Color.parseColor("#FF7D71F6")
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format that createFromParcel reads back. A null list writes a
     * single 0, while an empty list writes 1 then size 0, so null and empty stay distinct after
     * reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(copyWriting)
        dest.writeString(fontColor)
        dest.writeString(boxColor)
        if (dataBases == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dataBases!!.size)
            for (item in  dataBases!!) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (isInsert) 1 else 0)
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index!!)
        }
    }

    class CalvaVioInfoCreator : Parcelable.Creator<CalvaVioInfo> {
        override fun createFromParcel(source: Parcel): CalvaVioInfo {
            val name = source.readString()
            val copyWriting = source.readString()
            val fontColor = source.readString()
            val boxColor = source.readString()
            // Reads the presence flag first, and only on a non-zero flag reads a size and that
            // many ProductInfo records.
            val dataBases: MutableList<ProductInfo>? = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val arrayList = ArrayList<ProductInfo>(size)
                for (i in 0 until size) {
                    arrayList.add(ProductInfo.CREATOR.createFromParcel(source))
                }
                arrayList
            }
            val isInsert = source.readInt() != 0
            // The flag must be read before the value, because a second int follows only when the
            // flag is non-zero.
            val index = if (source.readInt() == 0) null else source.readInt()
            // name and copyWriting are non-null properties, so writeToParcel always writes a
            // string for them and the !! holds for parcels this class wrote.
            return CalvaVioInfo(
                name!!,
                copyWriting!!,
                fontColor,
                boxColor,
                dataBases,
                isInsert,
                index
            )
        }

        override fun newArray(size: Int): Array<CalvaVioInfo?> {
            return arrayOfNulls<CalvaVioInfo>(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalvaVioInfo> = CalvaVioInfoCreator()
    }
}
