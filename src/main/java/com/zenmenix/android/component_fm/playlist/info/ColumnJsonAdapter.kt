/*
 * Converts Column to and from a JSON object with Moshi, one key per constructor parameter.
 * fromJson reads keys in any order, records which were present in a bit mask, and either calls the
 * full constructor or the default-argument constructor so that missing keys take Column's
 * defaults. toJson writes the ten fields in a fixed order. The two adapters are requested from the
 * Moshi instance once, in the constructor, and reused for every call.
 */
package com.zenmenix.android.component_fm.playlist.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ColumnJsonAdapter(moshi: Moshi) : JsonAdapter<Column>() {

    /**
     * selectName returns the position of a key in this list, so the indexes in fromJson's branches
     * must follow this order exactly.
     */
    private val options = JsonReader.Options.of(
        "id", "categoryId", "status", "type", "createTime",
        "uid", "audioName", "articleCount", "logo", "lastUpdated"
    )

    /**
     * The boxed Int type gives a nullable adapter, so an explicit JSON null gives null rather than
     * the default 0.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "createTime")

    /**
     * Caches the reflective constructor lookup. Two threads racing here at worst each look it up
     * and store an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<Column>? = null

    override fun fromJson(reader: JsonReader): Column {
        var id: Int? = null
        var categoryId: Int? = null
        var status: Int? = null
        var type: Int? = null
        var createTime: String? = null
        var uid: Int? = null
        var audioName: String? = null
        var articleCount: Int? = null
        var logo: String? = null
        var lastUpdated: String? = null
        // Bits still set in mask0 mark fields absent from the JSON; those take Column's defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // When a key repeats, the later value wins; its bit is already cleared.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    categoryId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    status = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    type = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    createTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    uid = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    audioName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    articleCount = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    logo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    lastUpdated = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits cleared, meaning all ten keys were present, so the
        // plain constructor needs no defaults.
        if (mask0 == -1024) {
            return Column(
                id,
                categoryId,
                status,
                type,
                createTime,
                uid,
                audioName,
                articleCount,
                logo,
                lastUpdated
            )
        }
        // This constructor takes the ten values, then an Int whose set bits tell Kotlin which
        // parameters to replace with their defaults, then a marker argument.
        val localConstructor: Constructor<Column> = this.constructorRef
            ?: Column::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: {"id":5} leaves mask0 = -2, so id is 5 and the other nine fields get 0 or null
        // from Column's defaults.
        return localConstructor.newInstance(
            id,
            categoryId,
            status,
            type,
            createTime,
            uid,
            audioName,
            articleCount,
            logo,
            lastUpdated,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Column?) {
        // This adapter never writes a top-level null itself; a null Column must go through a
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are written as null or dropped along with their names, according to the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("categoryId")
        intAdapter.toJson(writer, value.categoryId)

        writer.name("status")
        intAdapter.toJson(writer, value.status)

        writer.name("type")
        intAdapter.toJson(writer, value.type)

        writer.name("createTime")
        stringAdapter.toJson(writer, value.createTime)

        writer.name("uid")
        intAdapter.toJson(writer, value.uid)

        writer.name("audioName")
        stringAdapter.toJson(writer, value.audioName)

        writer.name("articleCount")
        intAdapter.toJson(writer, value.articleCount)

        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)

        writer.name("lastUpdated")
        stringAdapter.toJson(writer, value.lastUpdated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Column)"
}
