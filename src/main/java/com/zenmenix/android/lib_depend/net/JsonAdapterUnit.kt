package com.zenmenix.android.lib_depend.net

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Moshi adapter for [Unit]: whatever value the JSON holds is skipped, and Unit is written as null.
 */
class JsonAdapterUnit {
    @FromJson
    fun fromJson(reader: JsonReader): Unit? {
        reader.skipValue()
        return Unit
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: Unit?) {
        writer.nullValue()
    }
}
