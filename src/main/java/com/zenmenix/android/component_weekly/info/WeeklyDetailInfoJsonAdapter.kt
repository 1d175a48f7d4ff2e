/*
 * Converts WeeklyDetailInfo to and from JSON by handing each of its four fields to a child adapter
 * from Moshi. Reading matches names to options by index. It tracks in a bit mask which of the two
 * defaulted lists were seen. If both were seen it calls the plain constructor; otherwise it calls
 * the reflective defaults constructor. Writing emits all four fields in declaration order.
 */
package com.zenmenix.android.component_weekly.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeeklyDetailInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WeeklyDetailInfo>() {
    /**
     * Each name's index here is the case value in fromJson, so reordering these names means
     * reordering those cases.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("list", "magazine",
            "isDownload", "showList")

    @JvmField
    val listAdapter: JsonAdapter<List<WeeklyDetailCategoryListInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            WeeklyDetailCategoryListInfo::class.java), emptySet(), "list")

    @JvmField
    val magazineAdapter: JsonAdapter<WeeklyInfo> = moshi.adapter(WeeklyInfo::class.java, emptySet(),
            "magazine")

    @JvmField
    val isDownloadAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "isDownload")

    @JvmField
    val showListAdapter: JsonAdapter<List<ArticleBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ArticleBean::class.java), emptySet(), "showList")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WeeklyDetailInfo").append(')') }

    @Volatile
    @JvmField
    var constructorRef: Constructor<WeeklyDetailInfo>? = null

    override fun fromJson(reader: JsonReader): WeeklyDetailInfo {
        var list: List<WeeklyDetailCategoryListInfo>? = null
        var magazine: WeeklyInfo? = null
        var isDownload: String? = null
        var showList: List<ArticleBean>? = null
        // Every bit starts set, and a set bit tells the defaults constructor to use that
        // parameter's default; only bit 0 (list) and bit 3 (showList) are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listAdapter.fromJson(reader)
                    // An explicit JSON null is rejected because the property is non-null, while a
                    // missing key falls back to the empty default.
                    if (list == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // These nullable properties accept null and have no mask bit to clear.
                1 -> magazine = magazineAdapter.fromJson(reader)
                2 -> isDownload = isDownloadAdapter.fromJson(reader)
                3 -> {
                    showList = showListAdapter.fromJson(reader)
                    if (showList == null) {
                        throw Util.unexpectedNull("showList", "showList", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 3 cleared is 0xFFFFFFF6, so this branch runs only when both lists
        // were read; with only list present the mask is 0xFFFFFFFE and showList gets its empty
        // default.
        return if (mask0 == 0xFFFFFFF6.toInt()) {
            // Non-transient constructor with all parameters present
            WeeklyDetailInfo(list as List<WeeklyDetailCategoryListInfo>, magazine, isDownload,
                showList as List<ArticleBean>)
        } else {
            // Reflectively invoke the synthetic defaults constructor using a cached reference
            val localConstructor: Constructor<WeeklyDetailInfo> = this.constructorRef ?:
            WeeklyDetailInfo::class.java.getDeclaredConstructor(List::class.java, WeeklyInfo::class.java,
                String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The constructor is looked up once and cached in constructorRef; the trailing null
            // fills the marker parameter.
            localConstructor.newInstance(list, magazine, isDownload, showList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WeeklyDetailInfo?) {
        // Null is rejected here; callers who need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, value_.list)
        writer.name("magazine")
        magazineAdapter.toJson(writer, value_.magazine)
        writer.name("isDownload")
        isDownloadAdapter.toJson(writer, value_.isDownload)
        writer.name("showList")
        showListAdapter.toJson(writer, value_.showList)
        writer.endObject()
    }
}
