/*
 * Converts CommitDataBaseIds to and from a JSON object with a single databaseIds key, and hands
 * the list itself to Moshi's List<String> adapter. While reading, a bit mask records which
 * properties appeared. If all of them appeared, the object is built directly; otherwise it goes
 * through the constructor that fills in defaults.
 */
package com.zenmenix.android.component_data.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommitDataBaseIdsJsonAdapter(moshi: Moshi) :
        JsonAdapter<CommitDataBaseIds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("databaseIds")

    private val databaseIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "databaseIds")

    @Volatile
    private var constructorRef: Constructor<CommitDataBaseIds>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("CommitDataBaseIds")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CommitDataBaseIds {
        var databaseIds: List<String>? = null
        // All bits start set, and bit 0 is cleared when databaseIds is read, so a present key
        // leaves -2 (binary ...1110).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    databaseIds = databaseIdsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -2 means every property was seen, for example {"databaseIds":["a"]}. With {}
        // the mask stays -1, and the default-filling constructor gets bit 0 set, so databaseIds
        // takes its declared default.
        if (mask0 == -2) {
            return CommitDataBaseIds(databaseIds)
        }
        // The reflective constructor lookup is cached in the volatile field after first use and
        // reused on later reads.
        val localConstructorRef = this.constructorRef ?:
                CommitDataBaseIds::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructorRef.newInstance(databaseIds, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CommitDataBaseIds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("databaseIds")
        databaseIdsAdapter.toJson(writer, value_.databaseIds)
        writer.endObject()
    }
}
