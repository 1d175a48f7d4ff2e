/*
 * Reads and writes UserPointParams as a JSON object with Moshi's streaming API. In fromJson all
 * three names are optional, missing ones stay null, and unknown names are skipped. toJson writes
 * source, system and platform in that fixed order.
 */
package com.zenmenix.android.component_usercenter.check

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserPointParamsJsonAdapter(
    moshi: Moshi
): JsonAdapter<UserPointParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("source", "system", "platform")

    /**
     * One String delegate serves all three fields, and no null check follows its reads here,
     * unlike in the login adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "source"
    )

    override fun fromJson(reader: JsonReader): UserPointParams? {
        var source:String? = null
        var system:String? = null
        var platform:String? = null

        reader.beginObject()

        while (reader.hasNext()){

            // Indexes 0 to 2 follow the order of the names in options; -1 marks a name not in that
            // list.
            when (reader.selectName(options)){
                0 -> {
                    source = stringAdapter.fromJson(reader)
                }

                1 -> {
                    system = stringAdapter.fromJson(reader)
                }
                2 -> {
                    platform = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Given an empty object {}, this returns UserPointParams(null, null, null).
        return UserPointParams(source,system,platform)
    }

    /**
     * A null object throws instead of being written as JSON null; wrap this adapter with nullSafe
     * to allow null output.
     */
    override fun toJson(writer: JsonWriter, params: UserPointParams?) {
        if (params == null) {
            throw NullPointerException("value_ was null! Wrap in" + " .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("source")
        stringAdapter.toJson(writer, params.source)

        writer.name("system")
        stringAdapter.toJson(writer, params.system)

        writer.name("platform")
        stringAdapter.toJson(writer, params.platform)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserPointParams)"
    }
}
