/*
 * Converts CensusBean to and from a JSON object with Moshi, reading and writing all seventeen keys
 * through one shared String adapter. fromJson matches each key against the options table, stores
 * its value in a local, and clears that key's bit in mask0. At the end it either calls the plain
 * constructor or a reflective constructor that takes the mask, so keys that never appeared keep
 * the class defaults. toJson writes every property in the same key order. The only state shared
 * between calls is the cached constructor.
 */
package com.zenmenix.android.component_statistics.census.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CensusBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CensusBean>() {
    /**
     * Each name's position in this table is both its case number in fromJson and its bit in mask0
     * (index n is bit 1 shl n). The order must match CensusBean's constructor parameters.
     */
    private val options = JsonReader.Options.of(
            "log_time",
            "entity_id",
            "entity_title",
            "entity_type",
            "visit_type",
            "parent_entity_id",
            "channel_id",
            "subscribe_id",
            "category_id",
            "location",
            "product_id",
            "attr",
            "rechargeable",
            "new_tags",
            "tag_names",
            "contract_id",
            "batch_id"
    )
    /**
     * Every property is String?, so one adapter serves all fields. "log_time" is only the field
     * name handed to moshi.adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "log_time")
    @Volatile
    private var constructorRef: Constructor<CensusBean>? = null

    override fun toString(): String = buildString(capacity = 32) {
        append("GeneratedJsonAdapter(").append("CensusBean").append(')')
    }

    /**
     * Locals start as null and are passed on unchanged. An explicit JSON null therefore ends up as
     * null in the bean, while a missing key falls back to the class default.
     */
    override fun fromJson(reader: JsonReader): CensusBean {
        var log_time: String? = null
        var entity_id: String? = null
        var entity_title: String? = null
        var entity_type: String? = null
        var visit_type: String? = null
        var parent_entity_id: String? = null
        var channel_id: String? = null
        var subscribe_id: String? = null
        var category_id: String? = null
        var location: String? = null
        var product_id: String? = null
        var attr: String? = null
        var rechargeable: String? = null
        var new_tags: String? = null
        var tag_names: String? = null
        var contract_id: String? = null
        var batch_id: String? = null
        // All 32 bits start set. A bit that is still set after the loop means that key was absent
        // and its default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their value, so extra fields in the
                    // JSON do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one, and clearing
                    // the bit again changes nothing.
                    log_time = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    entity_id = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    entity_title = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    entity_type = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    visit_type = this.stringAdapter.fromJson(reader)
                    // Example: {"visit_type":null} clears bit 16 and yields visit_type null, but
                    // omitting the key leaves the bit set and yields the default "1".
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    parent_entity_id = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    channel_id = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    subscribe_id = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    category_id = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    location = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    product_id = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    attr = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> { 
                    rechargeable = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    new_tags = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (8192.inv())
                }
                14 -> {
                    tag_names = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (16384.inv())
                }
                15 -> {
                    contract_id = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (32768.inv())
                }
                16 -> {
                    batch_id = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (65536.inv())
                }
            }
        }
        reader.endObject()
        // 全部字段都已读取时直接构造，否则通过带默认值的合成构造器补齐缺失字段
        if (mask0 == -131072) {
            // -131072 is -1 with the low 17 bits cleared. It is reached only when all seventeen
            // keys were seen at least once.
            return CensusBean(log_time, entity_id, entity_title, entity_type, visit_type, parent_entity_id, channel_id, subscribe_id, category_id, location, product_id, attr, rechargeable, new_tags, tag_names, contract_id, batch_id)
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Kotlin's default-argument constructor takes the 17 Strings, an Int mask and a
                // marker parameter. For each parameter whose bit is set in the mask, it uses that
                // parameter's default instead of the passed value.
                constructorRef = CensusBean::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stored so that the reflective lookup runs once per adapter instance rather than
                // on every partial object.
                this.constructorRef = constructorRef
            }
            // Example: {"entity_id":"42"} gives mask0 = -1 and 2.inv() = -3. The result has
            // entity_id "42", visit_type "1" and "" for every other field. The trailing null fills
            // the marker slot.
            return constructorRef.newInstance(log_time, entity_id, entity_title, entity_type, visit_type, parent_entity_id, channel_id, subscribe_id, category_id, location, product_id, attr, rechargeable, new_tags, tag_names, contract_id, batch_id, mask0, null)
        }
    }

    /**
     * A null bean is rejected outright instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CensusBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in the same order as the options table, each value passing through
            // the shared stringAdapter.
            writer.beginObject()
            writer.name("log_time")
            this.stringAdapter.toJson(writer, value_.log_time)
            writer.name("entity_id")
            this.stringAdapter.toJson(writer, value_.entity_id)
            writer.name("entity_title")
            this.stringAdapter.toJson(writer, value_.entity_title)
            writer.name("entity_type")
            this.stringAdapter.toJson(writer, value_.entity_type)
            writer.name("visit_type")
            this.stringAdapter.toJson(writer, value_.visit_type)
            writer.name("parent_entity_id")
            this.stringAdapter.toJson(writer, value_.parent_entity_id)
            writer.name("channel_id")
            this.stringAdapter.toJson(writer, value_.channel_id)
            writer.name("subscribe_id")
            this.stringAdapter.toJson(writer, value_.subscribe_id)
            writer.name("category_id")
            this.stringAdapter.toJson(writer, value_.category_id)
            writer.name("location")
            this.stringAdapter.toJson(writer, value_.location)
            writer.name("product_id")
            this.stringAdapter.toJson(writer, value_.product_id)
            writer.name("attr")
            this.stringAdapter.toJson(writer, value_.attr)
            writer.name("rechargeable")
            this.stringAdapter.toJson(writer, value_.rechargeable)
            writer.name("new_tags")
            this.stringAdapter.toJson(writer, value_.new_tags)
            writer.name("tag_names")
            this.stringAdapter.toJson(writer, value_.tag_names)
            writer.name("contract_id")
            this.stringAdapter.toJson(writer, value_.contract_id)
            writer.name("batch_id")
            this.stringAdapter.toJson(writer, value_.batch_id)
            // If the writer keeps all seventeen names, reading this output back takes fromJson's
            // direct-constructor branch.
            writer.endObject()
        }
    }
}
