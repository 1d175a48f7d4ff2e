/*
 * Reads and writes WeeklyDetailCategoryListInfo as JSON. Only news_list has a default, so mask0
 * tracks just bit 0. When news_list was read, the normal constructor is used; otherwise a cached
 * reflective call to the synthetic defaults constructor supplies the empty list. The other three
 * fields are nullable, accept JSON null and stay null when absent.
 */
package com.zenmenix.android.component_weekly.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WeeklyDetailCategoryListInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<WeeklyDetailCategoryListInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("news_list", "category_id", "category_name", "ui_type")

    /**
     * Built from a parameterized List<ArticleBean> type, so each element is decoded by whatever
     * adapter Moshi has for ArticleBean.
     */
    private val listAdapter: JsonAdapter<List<ArticleBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ArticleBean::class.java),
            emptySet(), "news_list")

    /**
     * Shared by category_id and category_name.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "category_id")

    /**
     * javaObjectType gives the boxed Integer adapter, which ui_type needs because it may be null.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "ui_type")

    @Volatile
    private var constructorRef: Constructor<WeeklyDetailCategoryListInfo>? = null

    override fun fromJson(reader: JsonReader): WeeklyDetailCategoryListInfo {
        reader.beginObject()
        var newsList: List<ArticleBean>? = null
        var categoryId: String? = null
        var categoryName: String? = null
        var uiType: Int? = null
        // Bit 0 stands for news_list and is the only bit ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for news_list throws; only an absent list falls back to the
                    // default.
                    newsList = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("news_list", "news_list", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // No mask bit is cleared, because these fields have no default; an absent
                    // field is passed as null.
                    categoryId = stringAdapter.fromJson(reader)
                }
                2 -> {
                    categoryName = stringAdapter.fromJson(reader)
                }
                3 -> {
                    uiType = intAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // news_list was read, so the primary constructor can be used.
        return if (mask0 == 0xfffffffe.toInt()) {
            WeeklyDetailCategoryListInfo(newsList as List<ArticleBean>, categoryId,
                categoryName, uiType
            )
        } else {
            // The parameters are the four properties, with ui_type as a boxed Integer, then the
            // int mask and a marker argument.
            val localConstructorRef =
                this.constructorRef
                    ?: WeeklyDetailCategoryListInfo::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also{ this.constructorRef = it }
            // Here mask0 is still -1, so bit 0 is set and the constructor ignores the null
            // newsList and uses an empty mutable list.
            localConstructorRef.newInstance(
                newsList,
                categoryId,
                categoryName,
                uiType,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all four fields, passing null values of the nullable fields through their adapters.
     */
    override fun toJson(writer: JsonWriter, value: WeeklyDetailCategoryListInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("news_list")
        listAdapter.toJson(writer, value.news_list)
        writer.name("category_id")
        stringAdapter.toJson(writer,value.category_id)
        writer.name("category_name")
        stringAdapter.toJson(writer,value.category_name)
        writer.name("ui_type")
        intAdapter.toJson(writer,value.ui_type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("WeeklyDetailCategoryListInfo").append(')')
        }
    }
}
