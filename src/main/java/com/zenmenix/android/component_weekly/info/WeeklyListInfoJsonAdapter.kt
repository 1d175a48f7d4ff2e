/*
 * Converts between JSON objects and WeeklyListInfo through Moshi, reading and writing the six keys
 * list, next_page_url, year, power, product_code and refresh_msg. fromJson matches each key by its
 * index in options and hands each value to one of three nested adapters. It also records in a bit
 * mask which of the three list properties were read. The mask then picks either the primary
 * constructor or Kotlin's synthetic defaults constructor, which is looked up by reflection once
 * and cached. toJson writes all six keys in a fixed order through the same nested adapters.
 */
package com.zenmenix.android.component_weekly.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeeklyListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WeeklyListInfo>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so
     * reordering them means renumbering every when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "next_page_url", "year",
            "power", "product_code", "refresh_msg")


    private val listAdapter: JsonAdapter<List<WeeklyInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WeeklyInfo::class.java),
                    emptySet(), "list")


    /**
     * One nullable String adapter serves next_page_url, power and refresh_msg, and a JSON null for
     * any of them is stored as null rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "next_page_url")


    /**
     * Shared by year and product_code; unlike the String adapter, a null result from it is
     * rejected in fromJson.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "year")


    /**
     * Caches the defaults constructor; Volatile makes a stored value visible to other threads, and
     * a race only repeats the lookup and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<WeeklyListInfo>? = null

    override fun fromJson(reader: JsonReader): WeeklyListInfo {
        var list: List<WeeklyInfo>? = null
        var next_page_url: String? = null
        var year: List<String>? = null
        var power: String? = null
        var product_code: List<String>? = null
        var refresh_msg: String? = null
        // Every bit starts set; bits 0, 2 and 4 are cleared when list, year and product_code
        // arrive, matching their parameter positions in the constructor.
        var mask = -1
        reader.beginObject()


        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A list key that is present but null fails here with its JSON path, instead
                    // of failing later in the constructor.
                    list = this.listAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("list", "list", reader)

                    mask = mask and 1.inv()
                }
                1 -> next_page_url = this.stringAdapter.fromJson(reader)
                2 -> {
                    year = this.listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("year", "year", reader)

                    mask = mask and 4.inv()
                }
                3 -> power = this.stringAdapter.fromJson(reader)
                4 -> {
                    product_code = this.listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("product_code", "product_code", reader)

                    mask = mask and 16.inv()
                }
                5 -> refresh_msg = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -1 with the bits for 1, 4 and 16 cleared is -22, so this branch runs only when all three
        // lists were read and the casts below hold. For example, a payload without year leaves bit
        // 2 set and gives -18, so it takes the reflective branch. There Kotlin's defaults
        // constructor uses each set bit to apply that parameter's default.
        if (mask == -22) {
            // Short circuit using a constructor invocation when all non-nullable properties are being set by the parser.
            return WeeklyListInfo(list as List<WeeklyInfo>, next_page_url, year as List<String>, power,
                    product_code as List<String>, refresh_msg)
        } else {
            // Lookup the constructor in lazy initialize (if not already cached), including parameter types and default (synthetic) marker parameters
            val localConstructor: Constructor<WeeklyListInfo> =
                    this.constructorRef
                            ?: WeeklyListInfo::class.java.getDeclaredConstructor(
                                    java.util.List::class.java, String::class.java,
                                    java.util.List::class.java, String::class.java,
                                    java.util.List::class.java, String::class.java,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                            ).also { this.constructorRef = it }

            // Invoke the constructor using an expected args array
            // The default markers do not need to be specified, it is fine to pass null for those
            return localConstructor.newInstance(list, next_page_url, year, power, product_code,
                    refresh_msg, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WeeklyListInfo?) {
        if (value_ == null) {
            // A null value is rejected here, so writing a JSON null for the whole object needs the
            // nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Each key is written even when its value is null; whether a null shows in the output
            // is left to the writer and the nested String adapter.
            writer.beginObject()
            writer.name("list")
            this.listAdapter.toJson(writer, value_.list)
            writer.name("next_page_url")
            this.stringAdapter.toJson(writer, value_.next_page_url)
            writer.name("year")
            this.listOfStringAdapter.toJson(writer, value_.year)
            writer.name("power")
            this.stringAdapter.toJson(writer, value_.power)
            writer.name("product_code")
            this.listOfStringAdapter.toJson(writer, value_.product_code)
            writer.name("refresh_msg")
            this.stringAdapter.toJson(writer, value_.refresh_msg)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Capacity 36 is the exact result length: 21 for the prefix, 14 for the class name and 1
        // for the closing parenthesis.
        return StringBuilder(36).run {
            append("GeneratedJsonAdapter(")
            append("WeeklyListInfo")
            append(')')
            toString()
        }
    }
}
