/*
 * Converts GroupUserInfo to and from JSON with Moshi, using the keys batch_id and contract_id.
 * fromJson reads both through one string adapter and tracks in a bit mask which keys it has seen.
 * It uses the plain constructor when both keys appear and the Kotlin defaults constructor
 * otherwise; toJson writes both keys in order.
 */
package com.zenmenix.android.component_authority.power.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupUserInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("batch_id", "contract_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "batch_id")

    /**
     * Cached after the first lookup of the defaults constructor and reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<GroupUserInfo>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GroupUserInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupUserInfo {
        var batch_id: String? = null
        var contract_id: String? = null
        // Bit 0 marks batch_id and bit 1 marks contract_id; each bit is cleared when its key is
        // read, even if the value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    batch_id = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    contract_id = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared, so both keys were present.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters, excluding the used marker mask, are defined.
            return GroupUserInfo(
                    batch_id = batch_id,
                    contract_id = contract_id

            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GroupUserInfo> = this.constructorRef ?:
                    GroupUserInfo::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Set bits in the mask select defaults: JSON with only batch_id leaves the mask at
            // 0xfffffffe, so contract_id gets its default of null.
            return localConstructor.newInstance(
                    batch_id,
                    contract_id,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GroupUserInfo?) {
        // Null input throws instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_id")
        stringAdapter.toJson(writer, value.batch_id)
        writer.name("contract_id")
        stringAdapter.toJson(writer, value.contract_id)
        writer.endObject()
    }
}
