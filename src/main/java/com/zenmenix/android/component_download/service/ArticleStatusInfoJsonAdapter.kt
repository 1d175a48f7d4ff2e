/*
 * Converts ArticleStatusInfo to and from JSON with Moshi. fromJson reads keys in any order,
 * skipping unknown ones, and clears one bit of an int mask for each field it sees; a null for any
 * String field throws. With all six fields present it calls the primary constructor, otherwise the
 * reflective defaults constructor, which is cached after its first lookup. toJson writes all six
 * fields in a fixed order.
 */
package com.zenmenix.android.component_download.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * ArticleStatusInfoJsonAdapter 是ArticleStatusInfo解析配置
 */
class ArticleStatusInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleStatusInfo>() {
    /**
     * Each name's position is the index selectName returns, and the when branches in fromJson
     * match on it, so reorder both together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "status", "attr", "editTime", "isDownload", "productCode")

    /**
     * One String adapter reads and writes all five String fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(), "id")

    /**
     * Unlike the String fields, a null from this adapter is kept.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
            Types.arrayOf(String::class.java), emptySet(), "productCode")

    /**
     * Holds the reflective defaults constructor after its first lookup, so later partial objects
     * skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorCache: Constructor<ArticleStatusInfo>? = null


    override fun fromJson(reader: JsonReader): ArticleStatusInfo {
        reader.beginObject()
        // All bits start set, meaning use the default; reading the field at options index i clears
        // bit 1 shl i.
        var mask = -1
        var id: String? = null
        var status: String? = null
        var attr: String? = null
        var editTime: String? = null
        var isDownload: String? = null
        var productCode: Array<String>? = null
        while (reader.hasNext()) {
            // Index into options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for a non-null property throws instead of falling back to the
                    // default.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    } else mask = mask and 1.inv()
                }
                1 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    } else mask = mask and 2.inv()
                }
                2 -> {
                    attr = stringAdapter.fromJson(reader)
                    if (attr == null) {
                        throw Util.unexpectedNull("attr", "attr", reader)
                    } else mask = mask and 4.inv()
                }
                3 -> {
                    editTime = stringAdapter.fromJson(reader)
                    if (editTime == null) {
                        throw Util.unexpectedNull("editTime", "editTime", reader)
                    } else mask = mask and 8.inv()
                }
                4 -> {
                    isDownload = stringAdapter.fromJson(reader)
                    if (isDownload == null) {
                        throw Util.unexpectedNull("isDownload", "isDownload", reader)
                    } else mask = mask and 16.inv()
                }
                5 -> {
                    // No null check here: an explicit null makes productCode null and clears bit
                    // 32, so the empty-array default is not used.
                    productCode = stringArrayAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        val articleStatusInfo: ArticleStatusInfo
        // -1 with its low six bits cleared is -64, so this branch needs every key; the !! below
        // hold because each String bit is cleared only after its null check.
        if (mask == -64) {
            //所有字段都已读取
            articleStatusInfo = ArticleStatusInfo(id!!,
                status!!,
                attr!!,
                editTime!!,
                isDownload!!,
                productCode)
        } else {
            //有字段缺失，通过带默认值的构造函数创建
            var constructor = constructorCache
            if (constructor == null) {
                // This is Kotlin's synthetic defaults constructor. Each set bit in the int mask
                // replaces that argument with its declared default. For example, reading only id
                // and status leaves mask = -4, so attr, editTime, isDownload and productCode get
                // their defaults.
                constructor = ArticleStatusInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Array<String>::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = constructor
            }

            // Unread fields are still null here; their set bits make the constructor use defaults,
            // and the trailing null fills the marker parameter.
            articleStatusInfo = constructor!!.newInstance(id,
                status,
                attr,
                editTime,
                isDownload,
                productCode,
                Integer.valueOf(mask),
                null)
        }
        return articleStatusInfo
    }

    /**
     * Writes every field under the names fromJson reads; a null object throws rather than being
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, articleStatusInfo: ArticleStatusInfo?) {
        if (articleStatusInfo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, articleStatusInfo.id)
        writer.name("status")
        stringAdapter.toJson(writer, articleStatusInfo.status)
        writer.name("attr")
        stringAdapter.toJson(writer, articleStatusInfo.attr)
        writer.name("editTime")
        stringAdapter.toJson(writer, articleStatusInfo.editTime)
        writer.name("isDownload")
        stringAdapter.toJson(writer, articleStatusInfo.isDownload)
        writer.name("productCode")
        stringArrayAdapter.toJson(writer, articleStatusInfo.productCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length: 21 for GeneratedJsonAdapter(, 17 for ArticleStatusInfo and 1 for
        // the closing parenthesis.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ArticleStatusInfo")
        sb.append(')')
        return sb.toString()
    }


}
