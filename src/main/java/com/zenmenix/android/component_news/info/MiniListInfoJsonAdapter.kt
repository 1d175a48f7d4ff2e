/*
 * Converts MiniListInfo to and from JSON with the keys rollingArticleNews, articleList and
 * rollingTime. Both list keys share one List adapter whose elements go through the adapter Moshi
 * resolves for MiniInfo. fromJson records which list keys appeared and assigns only those, and
 * rollingTime falls back to its default when missing. toJson writes all three keys.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class MiniListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MiniListInfo>() {

    private val options = JsonReader.Options.of("rollingArticleNews", "articleList", "rollingTime")
    /**
     * Built from MutableList of MiniInfo, so each array element is decoded and encoded by the
     * MiniInfo adapter, and unknown keys inside the items are skipped there too.
     */
    private val miniInfoListAdapter: JsonAdapter<List<MiniInfo>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, MiniInfo::class.java),
            emptySet(), "rollingArticleNews")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rollingTime")

    override fun fromJson(reader: JsonReader): MiniListInfo {
        var rollingArticleNews: List<MiniInfo>? = null
        // The isSet flags let an explicit null list overwrite the property, while a missing key
        // keeps the constructor's null.
        var isRollingArticleNewsSet = false
        var articleList: List<MiniInfo>? = null
        var isArticleListSet = false
        var rollingTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rollingArticleNews = miniInfoListAdapter.fromJson(reader)
                    isRollingArticleNewsSet = true
                }
                1 -> {
                    articleList = miniInfoListAdapter.fromJson(reader)
                    isArticleListSet = true
                }
                2 -> {
                    // A null rollingTime throws rather than falling back to 4.
                    rollingTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rollingTime", "rollingTime", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = MiniListInfo()

        if (isRollingArticleNewsSet) {
            result.rollingArticleNews = rollingArticleNews
        }
        if (isArticleListSet) {
            result.articleList = articleList
        }
        // Example: {"articleList":[]} gives an empty articleList, a null rollingArticleNews and a
        // rollingTime of 4.
        result.rollingTime = rollingTime ?: result.rollingTime

        return result
    }

    override fun toJson(writer: JsonWriter, value: MiniListInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rollingArticleNews")
        miniInfoListAdapter.toJson(writer, value.rollingArticleNews)
        writer.name("articleList")
        miniInfoListAdapter.toJson(writer, value.articleList)
        writer.name("rollingTime")
        intAdapter.toJson(writer, value.rollingTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MiniListInfo").append(')')
    }
}
