/*
 * Models one downloaded article as a single value. It is stored as a Room row keyed by articleId,
 * converted to and from JSON through a Moshi-generated adapter, and passed between Android
 * components as a Parcel. The three string-array fields go through StringArrayConverter so they
 * fit in table columns. Parcel writing and reading walk the same 18 constructor fields in one
 * fixed order, so any field change must be made in both places.
 */
package com.zenmenix.android.component_download.database.info

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.dormevio.converter.StringArrayConverter
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "DormeVio_table")
@TypeConverters(StringArrayConverter::class)
data class DormeVioInfo(
    @PrimaryKey
    var articleId: String = "",
    var downLoadId: Int = 0,
    var articleTitle: String = "",
    var createTime: Long = 0L,
    var downloadUrl: String = "",
    var feeContentId: Array<String> = emptyArray(),
    var magazineId: String = "",
    var productCode: Array<String> = emptyArray(),
    var size: Long = 0L,
    var downloadType: String = "",
    var articleType: Int = 0,
    var topicIdList: Array<String> = emptyArray(),
    var downloadState: Int = -4,
    var savePath: String = "",
    var attr: String = "",
    var editTime: String = "",
    var channelId: String = "",
    var channelName: String = "",
) : Parcelable {

    @Ignore
    var chooseState: Int = 0

    @Ignore
    var downloadPercent: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format: createFromParcel reads in exactly this sequence, so
     * swapping two lines shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(articleId)
        out.writeInt(downLoadId)
        out.writeString(articleTitle)
        out.writeLong(createTime)
        out.writeString(downloadUrl)
        out.writeStringArray(feeContentId)
        out.writeString(magazineId)
        out.writeStringArray(productCode)
        out.writeLong(size)
        out.writeString(downloadType)
        out.writeInt(articleType)
        out.writeStringArray(topicIdList)
        out.writeInt(downloadState)
        out.writeString(savePath)
        out.writeString(attr)
        out.writeString(editTime)
        out.writeString(channelId)
        out.writeString(channelName)
    }

    /**
     * The companion is named CREATOR because Parcelable looks up a static field with that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DormeVioInfo> {
        /**
         * Values are read back positionally as constructor arguments, and each !! throws if the
         * Parcel holds a null string or array.
         */
        override fun createFromParcel(parcel: Parcel): DormeVioInfo {
            return DormeVioInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.createStringArray()!!,
                parcel.readString()!!,
                parcel.createStringArray()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArray()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DormeVioInfo?> {
            return arrayOfNulls(size)
        }
    }
}
