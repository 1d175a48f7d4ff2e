/*
 * Converts between JSON objects and SearchResultInfo instances for Moshi. fromJson matches each
 * key to an index through options and reads values with three delegate adapters. It records in a
 * bitmask which of the seven constructor parameters it saw. That mask decides between a direct
 * constructor call and a reflective call to the defaults constructor, which is looked up once and
 * then cached in constructorRef. toJson writes all seven keys in a fixed order.
 */
package com.zenmenix.android.component_search.search.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull

internal class SearchResultInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResultInfo>() {
    /**
     * The key order here sets the indexes that selectName returns and that fromJson matches;
     * selectName returns -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code", "parentId", "sortNo", "childrenList",
                "sortList")

    /**
     * One adapter handles all five string properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val childrenListAdapter: JsonAdapter<List<FiltrateInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FiltrateInfo::class.java), emptySet(), "childrenList")

    private val sortListAdapter: JsonAdapter<List<SortInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SortInfo::class.java), emptySet(), "sortList")

    /**
     * Holds the reflective defaults constructor after the first incomplete object is read. It is
     * volatile so that other threads see the stored reference. Concurrent first reads may each
     * look it up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResultInfo>? = null

    override fun toString(): String {
        // A capacity of 38 matches the label's length: 21 characters of prefix, 16 for the class
        // name and 1 for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("SearchResultInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SearchResultInfo {
        var id: String? = null
        var name: String? = null
        var code: String? = null
        var parentId: String? = null
        var sortNo: String? = null
        var childrenList: List<FiltrateInfo>? = null
        var sortList: List<SortInfo>? = null
        // Starts with every bit set. Each key read clears its own bit, from id (0x1) through
        // sortList (0x40), so any bit still set at the end marks a parameter left to its default.
        // A repeated key overwrites the value and clears the same bit again.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the string fields throws through unexpectedNull
                    // instead of falling back to a default.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                            reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                            reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code",
                            reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    parentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("parentId",
                        "parentId", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    sortNo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sortNo", "sortNo",
                            reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // Unlike the strings, the two lists accept null and store it as read.
                    childrenList = childrenListAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    sortList = sortListAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x7f.inv() means all seven low bits were cleared, so every key was present and each
        // string is non-null, which makes the casts below hold.
        return if (mask == 0x7f.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            SearchResultInfo(
                id = id as String,
                name = name as String,
                code = code as String,
                parentId = parentId as String,
                sortNo = sortNo as String,
                childrenList = childrenList,
                sortList = sortList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchResultInfo> =
                this.constructorRef ?:
                SearchResultInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask tell the defaults constructor which arguments to discard and
            // replace with defaults. For example, reading only id and name leaves mask = ~0x3, so
            // code, parentId, sortNo, childrenList and sortList take their defaults and the nulls
            // passed for them are ignored.
            localConstructor.newInstance(
                id,
                name,
                code,
                parentId,
                sortNo,
                childrenList,
                sortList,
                mask,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchResultInfo?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("parentId")
        stringAdapter.toJson(writer, value_.parentId)
        writer.name("sortNo")
        stringAdapter.toJson(writer, value_.sortNo)
        writer.name("childrenList")
        childrenListAdapter.toJson(writer, value_.childrenList)
        writer.name("sortList")
        sortListAdapter.toJson(writer, value_.sortList)
        writer.endObject()
    }
}
