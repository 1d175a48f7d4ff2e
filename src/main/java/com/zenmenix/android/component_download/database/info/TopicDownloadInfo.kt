/*
 * Describes one downloaded topic as a single record that serves three formats: a Room row in
 * TopicDownload_table with its category list stored through CategoryInfoListConverter, a Moshi
 * JSON object, and an Android Parcel. The constructor holds the seven persisted values, while
 * three @Ignore properties carry extra per-item values outside the table. Parcel writing and
 * reading must follow the same field order, with the category list framed by a count.
 */
package com.zenmenix.android.component_download.database.info

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.squareup.moshi.JsonClass
import app.dormevio.converter.CategoryInfoListConverter

@Entity(tableName = "TopicDownload_table")
@TypeConverters(CategoryInfoListConverter::class)
@JsonClass(generateAdapter = true)
data class TopicDownloadInfo(
    @PrimaryKey var topicId: String = "",
    var imageUrl: String = "",
    var title: String = "",
    var summary: String = "",
    var createTime: Long = 0L,
    var downloadTime: String = "",
    @ColumnInfo(name = "categoryList")
    var list: List<CategoryInfo> = emptyList()
) : Parcelable {

    /**
     * Not stored by Room and not written to the parcel, so after createFromParcel this is 0; the
     * JSON adapter does read and write it.
     */
    @Ignore
    var size: Long = 0

    @Ignore
    var fileNum: Int = 0

    @Ignore
    var chooseState: Int = 0

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicId)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeLong(createTime)
        parcel.writeString(downloadTime)
        // The count comes first so createFromParcel knows how many CategoryInfo entries to read;
        // an empty list writes 0 and nothing else.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TopicDownloadInfo> {

        override fun createFromParcel(parcel: Parcel): TopicDownloadInfo {
            // Reads must match writeToParcel's order exactly; the !! assertions hold because every
            // string field is non-null when written.
            val topicId: String = parcel.readString()!!
            val imageUrl: String = parcel.readString()!!
            val title = parcel.readString()!!
            val summary = parcel.readString()!!
            val createTime = parcel.readLong()
            val downloadTime = parcel.readString()!!
            val categoryInfoCount = parcel.readInt()
            val list: MutableList<CategoryInfo> = mutableListOf()
            for (index in 0 until categoryInfoCount) {
                list.add(CategoryInfo.CREATOR.createFromParcel(parcel))
            }
            return TopicDownloadInfo(
                topicId = topicId,
                imageUrl = imageUrl,
                title = title,
                summary = summary,
                createTime = createTime,
                downloadTime = downloadTime,
                list = list
            )
        }

        override fun newArray(size: Int): Array<TopicDownloadInfo?> {
            return arrayOfNulls(size)
        }

    }

}
