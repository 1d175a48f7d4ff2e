/*
 * Converts OperationItemInfo to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed name table and keeps the value. It clears one bit of a mask for each key it
 * finds and skips unknown keys. When all eight keys were present it calls the constructor
 * directly. Otherwise it calls the Kotlin default-arguments constructor through reflection, which
 * it caches. toJson writes all eight fields back in the same order.
 */
package com.zenmenix.android.component_mine.operation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OperationItemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OperationItemInfo>() {


    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * when branches and the mask bit 1 shl index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isLogin",
            "code",
            "title",
            "url",
            "ligIcon",
            "nigIcon",
            "ligFontColor",
            "nigFontColor"
        )

    /**
     * isLogin goes through a non-null adapter and the other seven fields go through the nullable
     * one. The third argument names the field for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "isLogin")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * The constructor is looked up once and then reused. Volatile makes the cached value visible
     * to other threads. Two threads racing may both look it up, and each stores an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<OperationItemInfo>? = null

    override fun fromJson(reader: JsonReader): OperationItemInfo {
        var isLogin: String? = null
        var code: String? = null
        var title: String? = null
        var url: String? = null
        var ligIcon: String? = null
        var nigIcon: String? = null
        var ligFontColor: String? = null
        var nigFontColor: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isLogin = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLogin", "isLogin", reader)
                    // An explicit JSON null for isLogin fails with an error here; it does not fall
                    // back to the "0" default.
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    ligIcon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    nigIcon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    ligFontColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    nigFontColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -256 is 0xFFFFFF00, which means the low eight bits were all cleared, so every key was
        // present. For example, a JSON object without "url" leaves 0x08 set, so mask is -248 and
        // the reflective branch runs.
        if (mask == -256) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return OperationItemInfo(
                isLogin = isLogin as String,
                code = code,
                title = title,
                url = url,
                ligIcon = ligIcon,
                nigIcon = nigIcon,
                ligFontColor = ligFontColor,
                nigFontColor = nigFontColor
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<OperationItemInfo> =
                constructorRef ?: OperationItemInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Each set bit in mask tells the synthetic constructor to use the Kotlin default for
            // that parameter instead of the null passed here. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                isLogin,
                code,
                title,
                url,
                ligIcon,
                nigIcon,
                ligFontColor,
                nigFontColor,
                mask,
                null
            )
        }
    }

    /**
     * All eight names are always written. Null fields are passed to the nullable adapter, so the
     * writer's null setting decides how they appear.
     */
    override fun toJson(writer: JsonWriter, value: OperationItemInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isLogin")
        stringAdapter.toJson(writer, value.isLogin)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("ligIcon")
        nullableStringAdapter.toJson(writer, value.ligIcon)
        writer.name("nigIcon")
        nullableStringAdapter.toJson(writer, value.nigIcon)
        writer.name("ligFontColor")
        nullableStringAdapter.toJson(writer, value.ligFontColor)
        writer.name("nigFontColor")
        nullableStringAdapter.toJson(writer, value.nigFontColor)
        writer.endObject()
    }

    /**
     * 39 is only the starting capacity of the builder; the text is always the same.
     */
    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("OperationItemInfo").append(')')
        }
    }
}
