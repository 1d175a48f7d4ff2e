/*
 * Converts EntranceInfo to and from a JSON object with five string keys, all through one string
 * adapter. fromJson stores each value with a matching _set flag and skips unknown keys. It then
 * builds EntranceInfo with its no-argument constructor and assigns only flagged properties, so
 * absent keys keep the class's own initial values. toJson writes the five keys in a fixed order.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EntranceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<EntranceInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "icon", "nightIcon", "url", "text")

    /**
     * Declared nullable: a JSON null becomes a null property rather than an error, unlike the
     * non-null checks in the DataIndexInfo adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    override fun fromJson(reader: JsonReader): EntranceInfo {
        reader.beginObject()
        var id: String? = null
        // Flags separate an absent key from a JSON null: only present keys are assigned, so an
        // initializer in EntranceInfo survives when its key is missing.
        var id_set: Boolean = false
        var icon: String? = null
        var icon_set: Boolean = false
        var nightIcon: String? = null
        var nightIcon_set: Boolean = false
        var url: String? = null
        var url_set: Boolean = false
        var text: String? = null
        var text_set: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Set even when the value read is null, so an explicit null still overwrites
                    // the property.
                    id_set = true
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader)
                    icon_set = true
                }
                2 -> {
                    nightIcon = stringAdapter.fromJson(reader)
                    nightIcon_set = true
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    url_set = true
                }
                4 -> {
                    text = stringAdapter.fromJson(reader)
                    text_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties are assigned after construction because EntranceInfo has only a no-argument
        // constructor; for a duplicate key the last value read wins.
        return EntranceInfo().apply {
            if (id_set) {
                this.id = id
            }
            if (icon_set) {
                this.icon = icon
            }
            if (nightIcon_set) {
                this.nightIcon = nightIcon
            }
            if (url_set) {
                this.url = url
            }
            if (text_set) {
                this.text = text
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: EntranceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("nightIcon")
        stringAdapter.toJson(writer, value.nightIcon)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EntranceInfo)"
    }
}
