/*
 * Moshi adapter that reads and writes ColumnAddPlayListInfo as a JSON object with a single string
 * field, "total". fromJson records in a bit mask whether "total" appeared. If it did, the primary
 * constructor is called directly. Otherwise a defaults constructor is found by reflection and
 * cached in constructorRef for later calls. toJson writes the same single field back.
 */
package com.zenmenix.android.component_fm.column.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ColumnAddPlayListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ColumnAddPlayListInfo>() {
    /**
     * Index 0 in this list is what selectName returns for "total", which matches the 0 branch
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "total")

    /**
     * Volatile, so a constructor looked up on one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ColumnAddPlayListInfo>? = null

    override fun fromJson(reader: JsonReader): ColumnAddPlayListInfo {
        var total: String? = null
        // -1 sets every bit, and a set bit marks a parameter that was not read, so after "total"
        // is read the mask is -2, equal to 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    total = stringAdapter.fromJson(reader)
                    if (total == null) {
                        // An explicit JSON null for "total" fails here instead of reaching the
                        // non-null property.
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                    // Clear bit 0: "total" was present
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return ColumnAddPlayListInfo(
                total = total!!,
            )
        } else {
            val localConstructor = this.constructorRef
            // Kotlin's synthetic defaults constructor takes the arguments, then the mask, then a
            // marker; with bit 0 still set it uses total's default instead of the null passed in.
            val constructor =
                localConstructor ?: ColumnAddPlayListInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(
                total,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ColumnAddPlayListInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        stringAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ColumnAddPlayListInfo").append(')')
    }
}
