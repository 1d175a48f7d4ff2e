/*
 * Describes a downloaded magazine as a Room row in MagazineDownload_table keyed by magazineId, and
 * as a type Moshi can serialize; the category list is stored in the categoryList column through
 * CategoryInfoListConverter.
 */
package com.zenmenix.android.component_download.database.info

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.dormevio.converter.CategoryInfoListConverter
import com.squareup.moshi.JsonClass

/**
 * Every constructor parameter has a default, which lets the JSON adapter build instances through
 * Kotlin's defaults constructor when keys are missing.
 */
@Entity(tableName = "MagazineDownload_table")
@JsonClass(generateAdapter = true)
@TypeConverters(CategoryInfoListConverter::class)
data class MagazineDownloadInfo(

    @PrimaryKey var magazineId: String = "",

    var imageUrl: String = "",

    var pubDate: String = "",

    var createTime: Long = 0,

    var downloadTime: String = "",

    var title: String = "",

    @ColumnInfo(name = "categoryList") var list: List<CategoryInfo> = emptyList(),

    var stageNumber: String = "",

    var totalNumber: String = ""

) {
    @Ignore
    var chooseState: Int = 0

    @Ignore
    var size: Long = 0

    @Ignore
    var fileNum = 0
}
