/*
 * Keeps a category with its list of DormeVioInfo articles as a Room row whose list goes through a
 * type converter, reads and writes it with Moshi, and passes it between Android components as a
 * Parcel. CategoryInfoCreator must read back fields in the same order that writeToParcel writes
 * them.
 */
package com.zenmenix.android.component_download.database.info

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.dormevio.converter.CategoryInfoListConverter as Converters
import com.squareup.moshi.JsonClass

/**
 *    Desc :分类信息
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "CategoryInfo_table")
@TypeConverters(Converters::class)
data class CategoryInfo(
        @PrimaryKey
        var categoryId: String = "",//分类ID
        var categoryName: String = "",//分类名称
        var articleList: List<DormeVioInfo> = listOf()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeString(categoryName)
        val articleJsonList = articleList
        // The count goes before the items so the reader knows how many DormeVioInfo records
        // follow, each in DormeVioInfo's own parcel layout.
        dest.writeInt(articleJsonList.size)
        articleJsonList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class CategoryInfoCreator : Parcelable.Creator<CategoryInfo> {
        override fun createFromParcel(source: Parcel): CategoryInfo {
            // Fields are read in write order, and a null string comes back as an empty string.
            val categoryId= source.readString() ?: ""
            val categoryName =  source.readString() ?: ""
            val listSize = source.readInt()
            val articleJsonList = ArrayList<DormeVioInfo>(listSize)
            // With a count of 0 the range 1..0 is empty, so the result has an empty list.
            for (i in 1..listSize) {
                val articleJson = DormeVioInfo.CREATOR.createFromParcel(source)
                articleJsonList.add(articleJson)
            }

            return CategoryInfo(categoryId, categoryName,articleJsonList )
        }

        override fun newArray(size: Int): Array<CategoryInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up the creator
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryInfo> = CategoryInfoCreator()
    }

}
