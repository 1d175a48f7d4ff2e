/*
 * Converts CountriesInfo to and from JSON objects with the keys "name" and "city". The values are
 * handled by a String adapter and a List<CityInfo> adapter taken from the supplied Moshi. While
 * reading, fromJson clears one bit of a mask for each key it sees. When both keys appear it calls
 * the two-argument constructor directly. Otherwise it looks up a constructor that also takes the
 * mask and a marker, caches it, and invokes it by reflection.
 */
package com.zenmenix.android.component_usercenter.userinfo.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountriesInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountriesInfo>() {
    /**
     * selectName returns 0 for "name", 1 for "city", and -1 for any other key, and the when
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "city")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "name")

    private val cityListAdapter: JsonAdapter<List<CityInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            CityInfo::class.java), kotlin.collections.emptySet(), "city")

    /**
     * This is filled on first need by fromJson. Volatile makes the cached reference visible across
     * threads, and a concurrent first read at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CountriesInfo>? = null

    override fun fromJson(reader: JsonReader): CountriesInfo {
        val result: CountriesInfo
        reader.beginObject()
        var name: String? = null
        var city: List<CityInfo>? = null
        // All bits start set. Reading name clears bit 0 and reading city clears bit 1, so with
        // both present the value goes -1 & ~1 = -2, then -2 & ~2 = -4.
        var mask: Int = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for name is rejected with an exception, but a null city result
                    // is stored unchecked.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    city = cityListAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both fields were read; otherwise the defaults constructor fills in the rest.
        if (mask == -4) {
            result = CountriesInfo(name as String, city)
        } else {
            val localConstructorRef = constructorRef
                ?: CountriesInfo::class.java.getDeclaredConstructor(String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // The mask tells the constructor which arguments were never read, and the trailing
            // null fills the marker parameter.
            result = localConstructorRef.newInstance(name, city, mask, null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: CountriesInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("city")
        cityListAdapter.toJson(writer, value.city)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CountriesInfo").append(')')
    }
}
