/*
 * Holds one subject entry decoded by Moshi and derives view values from it: label text and color,
 * label visibility, and an update marker shown when the locally stored time for this id is older
 * than lastUpdated.
 */
package com.zenmenix.android.component_fm.home.info

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import app.util.DefaultHandler
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubjectInfo(var id: String = "",

                  //是否免费课程，付费:5
                  var attr: String = "",
                  var fromChannel: String = "",

                  var title: String = "",
                  var tagColor: String = "",
                  var tagText: String = "",
                  var author: String = "",
                  var subjectId:String = "",

                  var isLink:Boolean = false,
                  var jsonurl:String = "",
                  var url:String = "",

                  var picture: String = "",

                  var total: String = "",

                  var lastUpdated:Long = 0L,

                  var summary:String = ""){

    /**
     * Non-empty tagText wins; otherwise attr "5" yields the paid label, and any other attr, even
     * an empty one, yields the free one.
     */
    val permission: String
    get() = if (tagText.isNotEmpty()) tagText else if (attr == "5") "付费" else "免费"

    val permissionColor: Int
    /**
     * With tagText set, tagColor must be a string Color.parseColor accepts, for example
     * "#FF0050F2", or this getter throws.
     */
    @SuppressLint("Range")
    get() = Color.parseColor(if (tagText.isNotEmpty()) tagColor else "#FF0050F2")

    /**
     * Shown when either tagText or subjectId is non-empty.
     */
    val permissionVisibility: Int
    get() = if (tagText.isNotEmpty() || subjectId.isNotEmpty()) View.VISIBLE else View.GONE

    // 本地记录的更新时间早于 lastUpdated 时显示
    val update: Int
    get() = if (DefaultHandler.instance.getLong("${SUBJECT_UPDATE_TIME}$id", 0L) < lastUpdated) View.VISIBLE else View.GONE

    companion object {
        //存储更新时间的键前缀，后接 id
        const val SUBJECT_UPDATE_TIME = "audio_home_recommend_"
    }
}
