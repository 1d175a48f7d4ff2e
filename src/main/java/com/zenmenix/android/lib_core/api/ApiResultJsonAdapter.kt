/*
 * Reads and writes ApiResult JSON for one payload type through Moshi. Construction checks that
 * exactly one type argument was given and builds one adapter per field. fromJson walks the
 * object's keys and records which ones it saw. toJson writes all three keys in the order code,
 * msg, data.
 */
package com.zenmenix.android.lib_core.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ApiResultJsonAdapter<Data>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<ApiResult<Data>>() {
    /**
     * Data is the only type variable, so types[0] is the only element read.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [Data], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg",
            "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "msg")

    private val dataAdapter: JsonAdapter<Data?> = moshi.adapter(types[0], emptySet(), "data")

    /**
     * Filled lazily on the first partial object and reused, so the reflective lookup happens once
     * per adapter.
     */
    @Volatile
    private var constructorRef: Constructor<ApiResult<Data>>? = null

    override fun fromJson(reader: JsonReader): ApiResult<Data> {
        var code: Int? = 0
        var msg: String? = null
        var data: Data? = null
        // Bits 0, 1 and 2 stand for code, msg and data; each is cleared when its key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    msg = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    data = dataAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, so extra server fields don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three low bits cleared means every key was present, so the plain constructor is
        // used.
        if (mask == 0xfffffff8.toInt()) {
            return ApiResult(code!!, msg, data)
        }
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The synthetic default constructor takes the mask: set bits get their declared
            // defaults. Example: JSON with only code leaves mask 0xfffffffe, so msg becomes "" and
            // data null.
            constructorRef = ApiResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Object::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ApiResult<Data>>
            this.constructorRef = constructorRef
        }
        return constructorRef.newInstance(code, msg, data, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ApiResult<Data>?) {
        // A null value throws here; callers must wrap the adapter in nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiResult)"
    }
}
