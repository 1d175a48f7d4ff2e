/*
 * Reads and writes HomePageFMInfo as a JSON object with "index" and "list" keys. fromJson gathers
 * values into locals, then builds the object with its no-argument constructor and overwrites only
 * the properties whose keys appeared. Absent keys therefore keep the class's initial values.
 * toJson always writes both keys.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for [HomePageFMInfo]
 */
class HomePageFMInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<HomePageFMInfo>() {
    /**
     * Index 0 is "index" and index 1 is "list", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("index", "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

    /**
     * The declared element type is nullable, and fromJson stores this adapter's result without a
     * null check, so a null list is kept rather than rejected.
     */
    private val listAdapter: JsonAdapter<List<AudioHomeDetail>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AudioHomeDetail::class.java),
            emptySet(), "list")

    override fun fromJson(reader: JsonReader): HomePageFMInfo {
        var index: Int? = null
        var list: List<AudioHomeDetail>? = null
        // Distinguishes a missing "list" key from one that is present with JSON null, since the
        // list local is null in both cases.
        var listSet = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit null for "index" throws, while a missing key leaves the local
                    // null.
                    index = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "index", "index",
                    reader)
                }
                1 -> {
                    list = this.listAdapter.fromJson(reader)
                    listSet = 1
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HomePageFMInfo().apply {
            // A null local means the key was absent, so the constructor's 0 stays.
            this.index = index ?: this.index
            // An explicit JSON null still replaces the property, setting it to null.
            if (listSet != 0) {
                this.list = list
            }

        }
    }

    override fun toJson(writer: JsonWriter, value_: HomePageFMInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("index")
            // index is always written, and list is passed even when it is null.
            this.intAdapter.toJson(writer, value_.index)
            writer.name("list")
            this.listAdapter.toJson(writer, value_.list)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("HomePageFMInfo").append(')')
        return sb.toString()
    }
}
