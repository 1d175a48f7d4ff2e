/*
 * Converts ProductInfo objects to and from JSON with six keys. One non-null String adapter serves
 * id, name and icon, one Int adapter serves isTop and index, and a nullable String adapter serves
 * url. fromJson clears one mask bit per key it reads. When all six were read it calls the
 * constructor directly; otherwise a cached reflected constructor lets ProductInfo's own defaults
 * fill the missing fields. toJson writes every key in declaration order, including url when it is
 * null.
 */
package com.zenmenix.android.component_widget.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class ProductInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInfo>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "name", "isTop", "url", "icon", "index")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "isTop")

    /**
     * url is the only field that accepts JSON null; for every other key a null result throws.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<ProductInfo>? = null

    override fun fromJson(reader: JsonReader): ProductInfo {
        var id: String? = null
        var name: String? = null
        var isTop: Int? = 0
        var url: String? = null
        var icon: String? = null
        var index: Int? = 0
        // A bit stays set for each property missing from the JSON, so its default applies.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                 0 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    isTop = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isTop", "isTop", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    // An explicit null for url still clears bit 8, so the null comes from the JSON
                    // rather than from the default; both cases give the same value.
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    icon = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("icon", "icon", reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    index = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("index", "index", reader)
                    mask0 = mask0 and (32.inv())
                }
                -1 -> {
                    // selectName gives -1 for any key outside the six, and that key's name and
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 means the bits 1, 2, 4, 8, 16 and 32 are all cleared. If only url is absent, the
        // mask is -56, and the reflected constructor uses url's default of null.
        return if (mask0 == -64) {
            ProductInfo(
                id as String,
                name as String,
                isTop as Int,
                url,
                icon as String,
                index as Int
            )
        } else {
            // The six property types in order, then the int mask and the marker, select the
            // defaults-taking constructor.
            val localConstructor: Constructor<ProductInfo> = this.constructorRef ?:
            ProductInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Missing values are passed as null or the starting 0, and the constructor replaces
            // each one whose mask bit is still set.
            localConstructor.newInstance(id, name, isTop, url, icon, index, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductInfo?) {
        // A null value is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isTop")
        intAdapter.toJson(writer, value_.isTop)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is exactly the length of the resulting text.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("ProductInfo").append(')')
        }
    }
}
