/*
 * Converts CalvaVioInfo to and from JSON with Moshi, reading each known key through a delegate
 * adapter. It records which keys appeared in a bitmask. fromJson calls the normal constructor when
 * all seven keys were seen. Otherwise it calls Kotlin's synthetic defaults constructor, which it
 * finds by reflection once and caches. toJson writes the same seven keys in declaration order.
 */
package com.zenmenix.android.component_data.info

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CalvaVioInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CalvaVioInfo>() {
    /**
     * Key order matters: selectName returns the key's position, and position n maps to mask bit 1
     * shl n.
     */
    private val options: JsonReader.Options
    private val nameAdapter: JsonAdapter<String>
    private val fontColorAdapter: JsonAdapter<String?>
    private val dataBasesAdapter: JsonAdapter<MutableList<ProductInfo>?>
    private val isInsertAdapter: JsonAdapter<Boolean>
    private val indexAdapter: JsonAdapter<Int?>

    /**
     * Volatile, so a constructor cached by one thread is visible to others. A race only repeats
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CalvaVioInfo>? = null

    init {
        options = JsonReader.Options.of("name", "copyWriting", "fontColor", "boxColor", "dataBases", "isInsert", "index")
        // Also reads and writes copyWriting, since both are plain strings.
        nameAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "name"
        )
        // Also handles boxColor.
        fontColorAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "fontColor"
        )
        // Requests List<ProductInfo>, and the result is stored in a MutableList-typed field.
        dataBasesAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, ProductInfo::class.java),
            emptySet(),
            "dataBases"
        )
        isInsertAdapter = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isInsert")
        indexAdapter = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "index")
    }

    override fun fromJson(reader: JsonReader): CalvaVioInfo {
        var isInsert: Boolean? = false
        reader.beginObject()
        var name: String? = null
        var copyWriting: String? = null
        var fontColor: String? = null
        var boxColor: String? = null
        var dataBases: MutableList<ProductInfo>? = null
        var index: Int? = null
        // Starts with every bit set, and each key read clears its own bit, so the bits still set
        // afterwards mark missing keys.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property is rejected with an exception
                    // naming the field and the reader's path.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    copyWriting = nameAdapter.fromJson(reader)
                    if (copyWriting == null) {
                        throw Util.unexpectedNull("copyWriting", "copyWriting", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // fontColor may be null. An explicit null still clears the bit, so the object
                    // keeps null instead of the "" default.
                    fontColor = fontColorAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    boxColor = fontColorAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    dataBases = dataBasesAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    isInsert = isInsertAdapter.fromJson(reader)
                    if (isInsert == null) {
                        throw Util.unexpectedNull("isInsert", "isInsert", reader)
                    }
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    index = indexAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -0x80 has only the low seven bits cleared, meaning every key was seen. With only name
        // and isInsert present, mask becomes -1 & ~0x1 & ~0x20 = -34 and the defaults path runs.
        if (mask == -0x80) {
            // All parameters with defaults are set, invoke the constructor directly
            return CalvaVioInfo(
                name = name as String,
                copyWriting = copyWriting as String,
                fontColor = fontColor,
                boxColor = boxColor,
                dataBases = dataBases,
                isInsert = isInsert!!,
                index = index
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CalvaVioInfo> = this.constructorRef
                ?: CalvaVioInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                        String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with declared
            // defaults. For -34, bits 1–4 and 6 stay set, so copyWriting, fontColor and boxColor
            // become "", dataBases null and index 0, while parsed name and isInsert are kept. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                name,
                copyWriting,
                fontColor,
                boxColor,
                dataBases,
                isInsert,
                index,
                mask,
                null)
        }
    }

    /**
     * A null value throws, so nullable values need nullSafe(). Keys holding null are passed to the
     * writer, which emits them only if serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: CalvaVioInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("copyWriting")
        nameAdapter.toJson(writer, value.copyWriting)
        writer.name("fontColor")
        fontColorAdapter.toJson(writer, value.fontColor)
        writer.name("boxColor")
        fontColorAdapter.toJson(writer, value.boxColor)
        writer.name("dataBases")
        dataBasesAdapter.toJson(writer, value.dataBases)
        writer.name("isInsert")
        isInsertAdapter.toJson(writer, value.isInsert)
        writer.name("index")
        indexAdapter.toJson(writer, value.index)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(CalvaVioInfo)".
     */
    override fun toString(): String {
        return (StringBuilder(40).append("GeneratedJsonAdapter(").append("CalvaVioInfo")
            .append(')') as StringBuilder).toString()
    }
}
