/*
 * Converts between JSON objects and SearchContentInfo values using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed options table and passes the value to a
 * string, int or article-list adapter. It also clears one bit of a mask for each field it reads.
 * When all nine fields arrive, the primary constructor is called. Otherwise a cached Kotlin
 * default-argument constructor receives the mask, so absent fields take their declared defaults.
 * toJson writes all nine keys in a fixed order.
 */
package com.zenmenix.android.component_search.search.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchContentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchContentInfo>() {
    /**
     * The position of each name is the index that selectName returns, so this list must stay in
     * step with the when branches 0 to 8 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryCode", "categoryName", "filterCode", "filterName", "costTime", "currentPage", "pageSize", "totalRecords", "articleList")

    /**
     * One String adapter serves all six string fields, and its results go into nullable locals
     * with no null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "categoryCode")

    /**
     * Shared by pageSize and totalRecords; a JSON null from it becomes an exception in fromJson
     * rather than being stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pageSize")

    private val articleListAdapter: JsonAdapter<List<Article>> = moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java), emptySet(), "articleList")

    /**
     * Caches the default-argument constructor found by reflection. It is volatile so that a store
     * by one thread is seen by others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchContentInfo>? = null

    /**
     * The capacity 39 is the exact length: 21 characters for the prefix, 17 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SearchContentInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchContentInfo {
        // All bits start set, which marks every parameter as using its default. Each field read
        // clears its own bit, from bit 0 for categoryCode through bit 8 for articleList.
        var mask0 = -1
        var categoryCode: String? = null
        var categoryName: String? = null
        var filterCode: String? = null
        var filterName: String? = null
        var costTime: String? = null
        var currentPage: String? = null
        // These zeros are only placeholders; if the key is absent, the mask still marks the
        // parameter for its default.
        var pageSize: Int = 0
        var totalRecords: Int = 0
        var articleList: List<Article>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one and the same bit
            // is cleared again.
            when (reader.selectName(options)) {
                0 -> {
                    categoryCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    filterCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    filterName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    costTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    currentPage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    // A JSON null here throws an exception naming the field and the reader's path,
                    // because the Int local cannot hold null.
                    pageSize = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    totalRecords = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalRecords", "totalRecords", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    articleList = articleListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the low nine bits of -1 gives -0x200 (0xFFFFFE00), so equality means every key
        // was present. For example, JSON with only pageSize and articleList leaves mask0 at -1 &
        // ~0x40 & ~0x100 = -0x141, which falls to the else branch.
        if (mask0 == -0x200) {
            // All parameters with defaults are set, invoke the constructor directly
            return SearchContentInfo(
                    categoryCode = categoryCode,
                    categoryName = categoryName,
                    filterCode = filterCode,
                    filterName = filterName,
                    costTime = costTime,
                    currentPage = currentPage,
                    pageSize = pageSize,
                    totalRecords = totalRecords,
                    articleList = articleList
            )
        } else {
            // The looked-up signature is the nine parameters followed by an int mask and a marker.
            // Set bits in the mask tell the constructor which parameters to replace with their
            // defaults, so the values passed for those are ignored.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchContentInfo> = this.constructorRef ?: SearchContentInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    categoryCode,
                    categoryName,
                    filterCode,
                    filterName,
                    costTime,
                    currentPage,
                    pageSize,
                    totalRecords,
                    articleList,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchContentInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, even when its value is null, in the same order as the
        // options table.
        writer.beginObject()
        writer.name("categoryCode")
        stringAdapter.toJson(writer, value.categoryCode)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value.categoryName)
        writer.name("filterCode")
        stringAdapter.toJson(writer, value.filterCode)
        writer.name("filterName")
        stringAdapter.toJson(writer, value.filterName)
        writer.name("costTime")
        stringAdapter.toJson(writer, value.costTime)
        writer.name("currentPage")
        stringAdapter.toJson(writer, value.currentPage)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("totalRecords")
        intAdapter.toJson(writer, value.totalRecords)
        writer.name("articleList")
        articleListAdapter.toJson(writer, value.articleList)
        writer.endObject()
    }
}
