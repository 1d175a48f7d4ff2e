/*
 * Converts ProductGroup objects to and from JSON objects with the keys name, dataBases and index,
 * handing each value to a Moshi adapter built once in the constructor. fromJson accepts the keys
 * in any order and records in a bitmask which ones it read. When all three were read it calls the
 * plain constructor; otherwise it uses a reflected defaults-taking constructor that is cached
 * across calls. toJson always writes all three keys in the same fixed order.
 */
package com.zenmenix.android.component_widget.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class ProductGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ProductGroup>() {

    /**
     * The position of each name here is the number selectName returns, so reordering these names
     * means changing the when branches and their mask bits to match.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("name", "dataBases", "index")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val dataBasesAdapter: JsonAdapter<List<ProductInfo>> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, ProductInfo::class.java), emptySet(), "dataBases")

    private val indexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "index")

    @Volatile
    private var constructorRef: Constructor<ProductGroup>? = null

    override fun fromJson(reader: JsonReader): ProductGroup {
        var name: String? = null
        var dataBases: List<ProductInfo>? = null
        // name and dataBases start null while index starts 0; these starting values only reach the
        // constructor on the reflected path, where the mask says to replace them.
        var index: Int? = 0
        // A bit stays set for each property missing from the JSON, so its default applies.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than leaving the field unset.
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    dataBases = dataBasesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dataBases", "dataBases", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    index = indexAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("index", "index", reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // selectName gives -1 for a key not in options, so that key's name and value
                    // are skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, which means all three keys were read. For
        // example, JSON with only name and index leaves -6, so the reflected path runs with the
        // dataBases bit still set.
        return if (mask0 == -8) {
            ProductGroup(
                    name as String, dataBases as MutableList<ProductInfo>, index as Int)
        } else {
            // The parameter list is the three properties in order, then the int mask, then the
            // marker, which is passed as null.
            val localConstructor: Constructor<ProductGroup> = this.constructorRef ?:
            ProductGroup::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(name, dataBases, index, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductGroup?) {
        if (value == null) {
            // This adapter never writes a JSON null itself; a null value is an error unless the
            // adapter is wrapped.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("dataBases")
        dataBasesAdapter.toJson(writer, value.dataBases)
        writer.name("index")
        indexAdapter.toJson(writer, value.index)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is exactly the length of the resulting text.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("ProductGroup").append(')')
        }
    }
}
