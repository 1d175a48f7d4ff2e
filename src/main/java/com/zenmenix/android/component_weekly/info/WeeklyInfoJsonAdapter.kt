/*
 * Converts WeeklyInfo to and from JSON. It shares one String adapter across the four text fields
 * and one boxed Int adapter across the three numeric ones. Reading fills locals by option index
 * and always calls the constructor directly, since no property has a default. Writing emits all
 * seven names in declaration order.
 */
package com.zenmenix.android.component_weekly.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeeklyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WeeklyInfo>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("id", "image_url", "image_big_url", "pub_date",
            "page", "year", "isDownload")

    /**
     * Shared by id, image_url, image_big_url and pub_date.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Int type lets page, year and isDownload hold null.
     */
    @JvmField
    val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "page")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WeeklyInfo").append(')') }

    override fun fromJson(reader: JsonReader): WeeklyInfo? {
        var id: String? = null
        var image_url: String? = null
        var image_big_url: String? = null
        var pub_date: String? = null
        var page: Int? = null
        var year: Int? = null
        var isDownload: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The case numbers follow the order of names in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are skipped rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                1 -> image_url = stringAdapter.fromJson(reader)
                2 -> image_big_url = stringAdapter.fromJson(reader)
                3 -> pub_date = stringAdapter.fromJson(reader)
                4 -> page = integerAdapter.fromJson(reader)
                5 -> year = integerAdapter.fromJson(reader)
                6 -> isDownload = integerAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        // Keys absent from the JSON leave their locals null, which the all-nullable constructor
        // accepts.
        return WeeklyInfo(id, image_url, image_big_url, pub_date, page, year, isDownload)
    }

    override fun toJson(writer: JsonWriter, value_: WeeklyInfo?) {
        // Null is rejected; wrap the adapter in nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.image_url)
        writer.name("image_big_url")
        stringAdapter.toJson(writer, value_.image_big_url)

        writer.name("pub_date")
        stringAdapter.toJson(writer, value_.pub_date)
        writer.name("page")
        integerAdapter.toJson(writer, value_.page)
        writer.name("year")
        integerAdapter.toJson(writer, value_.year)
        writer.name("isDownload")
        integerAdapter.toJson(writer, value_.isDownload)
        writer.endObject()
    }
}
