/*
 * Converts GgdataBean to and from a JSON object with the keys code, msg and data, taking an Int, a
 * String and a DataBean adapter from the given Moshi. fromJson tracks the keys it sees in a
 * bitmask and builds through the plain constructor when all three arrived, otherwise through the
 * reflected default-arguments constructor cached in constructorRef. toJson writes every key in a
 * fixed order.
 */
package com.zenmenix.android.component_audio.info

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GgdataBeanJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GgdataBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "msg")

    /**
     * The field type is nullable, so a JSON null for data is accepted here, unlike code and msg.
     */
    private val dataBeanAdapter: JsonAdapter<DataBean?> = moshi.adapter(DataBean::class.java,
            setOf(), "data")

    @Volatile
    private var constructorRef: Constructor<GgdataBean>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("GgdataBean")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): GgdataBean {
        var code: Int? = 0
        var msg: String? = ""
        var data: DataBean? = null
        // Bits 0, 1 and 2 stand for code, msg and data; each is cleared when its key is read, even
        // if the data value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null for code throws instead of falling back to 0.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    msg =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "msg", "msg", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    data = dataBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only with -8, meaning all three keys were present; the !! calls hold because
        // each key's branch either assigns a non-null value or throws.
        if (mask0 == -8) {
            return GgdataBean(
                    code = code!!,
                    msg = msg!!,
                    data = data
            )
        }

        // Parameters whose bit is still set in mask0 take their default value.
        val localConstructor: Constructor<GgdataBean> = this.constructorRef
                ?: GgdataBean::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        DataBean::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Example: {"code":200} leaves mask0 at -2, so msg and data take their defaults "" and
        // null while code is 200.
        return localConstructor.newInstance(code, msg, data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: GgdataBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("data")
        dataBeanAdapter.toJson(writer, value.data)
        writer.endObject()
    }

}
