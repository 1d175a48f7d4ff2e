/*
 * Converts ArticleTempInfo to and from JSON with Moshi. fromJson reads articleId and date in any
 * order, skips other keys and clears one mask bit for each field it sees. With both fields present
 * it calls the constructor directly; otherwise it uses the cached synthetic defaults constructor,
 * so missing fields become empty strings. toJson writes both fields.
 */
package com.zenmenix.android.component_download.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ArticleTempInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleTempInfo>() {
    /**
     * The index order here matches the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articleId", "date")


    /**
     * Nullable adapter for both fields, since both properties accept null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "articleId")


    @Volatile
    private var constructorCache: Constructor<ArticleTempInfo>? = null


    override fun fromJson(reader: JsonReader): ArticleTempInfo {
        reader.beginObject()
        var articleId: String? = null
        var date: String? = null
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit, so the
                    // empty default is not applied.
                    articleId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    date = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -4, meaning both keys appeared.
        if (mask == -4) {
            //所有字段都已读取
            return ArticleTempInfo(articleId, date)
        } else {

            //有字段缺失，通过带默认值的构造函数创建
            var constructor = constructorCache
            if (constructor == null) {
                // Set bits in the mask make the synthetic constructor use the "" default. For
                // example, reading only date leaves mask = -2, so articleId becomes "".
                constructor = ArticleTempInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = constructor
            }
            // Unread fields are null here and get their defaults through their still-set bits; the
            // final null fills the marker parameter.
            return constructor!!.newInstance(articleId, date, Integer.valueOf(mask), null)
        }
    }

    override fun toJson(writer: JsonWriter, articleTempInfo: ArticleTempInfo?) {
        if (articleTempInfo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleId")
        stringAdapter.toJson(writer, articleTempInfo.articleId)
        writer.name("date")
        stringAdapter.toJson(writer, articleTempInfo.date)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length: 21 for GeneratedJsonAdapter(, 15 for ArticleTempInfo and 1 for
        // the closing parenthesis.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ArticleTempInfo")
        sb.append(')')
        return sb.toString()
    }



}
