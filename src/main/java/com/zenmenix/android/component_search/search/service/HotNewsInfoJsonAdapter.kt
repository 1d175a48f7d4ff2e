/*
 * Converts HotNewsInfo to and from JSON with Moshi, using the name table and String and Int
 * adapters built in init. fromJson accepts fields in any order and records in a bit mask which of
 * the five constructor parameters appeared. It then calls the constructor directly, or a reflected
 * default-filling constructor cached in constructorRef, and assigns the four body properties last.
 * toJson writes all nine fields back.
 */
package com.zenmenix.android.component_search.search.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotNewsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HotNewsInfo>() {
    /**
     * The order of names fixes the indices 0 to 8 that selectName returns in fromJson, so it must
     * match the when branches.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val intAdapter: JsonAdapter<Int>
    /**
     * Holds the synthetic default-argument constructor, looked up by reflection on the first read
     * that leaves parameters missing and then reused.
     */
    @Volatile
    private var constructorRef: Constructor<HotNewsInfo>? = null
    override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("HotNewsInfo").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): HotNewsInfo {
        var id: String? = null
        var title: String? = null
        var article_type = 0
        var web_url: String? = null
        var isHttp = 0
        var uid: String? = null
        var tabFrom: String? = null
        var impPosition: String? = null
        var sessionId: String? = null
        // Starts with all bits set. Each constructor field clears its own bit when read, so a bit
        // still set means that field takes its default.
        var mask = -1
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A missing key keeps the default, but an explicit JSON null throws, and the
                    // same rule holds for every field below.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // -2 clears bit 0. title, article_type, web_url and isHttp clear bits 1 to 4
                    // with -3, -5, -9 and -17.
                    mask = mask and -2
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask = mask and -3
                }
                2 -> {
                    article_type = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("article_type", "article_type", reader)
                    mask = mask and -5
                }
                3 -> {
                    web_url = stringAdapter.fromJson(reader)
                    if (web_url == null) {
                        throw Util.unexpectedNull("web_url", "web_url", reader)
                    }
                    mask = mask and -9
                }
                4 -> {
                    isHttp = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isHttp", "isHttp", reader)
                    mask = mask and -17
                }
                // The last four fields are body properties outside the constructor, so they touch
                // no mask bit.
                5 -> {
                    uid = stringAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid","uid", reader)
                    }
                }
                6 -> {
                    tabFrom = stringAdapter.fromJson(reader)
                    if (tabFrom == null) {
                        throw Util.unexpectedNull("tabFrom","tabFrom", reader)
                    }
                }
                7 -> {
                    impPosition = stringAdapter.fromJson(reader)
                    if (impPosition == null) {
                        throw Util.unexpectedNull("impPosition","impPosition", reader)
                    }
                }
                8 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId","sessionId", reader)
                    }
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<HotNewsInfo>?
        val localInstance: HotNewsInfo
        // All five constructor parameters were read, so no defaults are needed
        if (mask == -32) {
            // These casts cannot fail, because every field was read and null-checked.
            localInstance = HotNewsInfo(
                id as String,
                title as String,
                article_type,
                web_url as String,
                isHttp
            )
        } else {
            // For example, JSON with only id and title gives mask -1 & -2 & -3 = -4, so bits 2 to
            // 4 stay set and article_type, web_url and isHttp get their declared defaults.
            localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameters are the five fields, the Int mask, and the marker type Kotlin
                // adds to its default-argument constructor.
                localConstructor = HotNewsInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // Missing fields arrive as null or 0, and the constructor replaces them with defaults
            // wherever their mask bit is set.
            localInstance = localConstructor!!
                .newInstance(
                    id as Any?,
                    title as Any?,
                    article_type as Any?,
                    web_url as Any?,
                    isHttp as Any?,
                    mask as Any?,
                    null
                )
        }
        // Body properties change only when present in the JSON; otherwise they keep their
        // empty-string initializers.
        localInstance.uid = uid ?: localInstance.uid
        localInstance.tabFrom = tabFrom ?: localInstance.tabFrom
        localInstance.impPosition = impPosition ?: localInstance.impPosition
        localInstance.sessionId = sessionId ?: localInstance.sessionId
        return localInstance
    }

    override fun toJson(writer: JsonWriter, value_: HotNewsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All nine fields are written, so output from here reads back through fromJson on the
            // direct-constructor path.
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("title")
            stringAdapter.toJson(writer, value_.title)
            writer.name("article_type")
            intAdapter.toJson(writer, value_.article_type)
            writer.name("web_url")
            stringAdapter.toJson(writer, value_.web_url)
            writer.name("isHttp")
            intAdapter.toJson(writer, value_.isHttp)
            writer.name("uid")
            stringAdapter.toJson(writer, value_.uid)
            writer.name("tabFrom")
            stringAdapter.toJson(writer, value_.tabFrom)
            writer.name("impPosition")
            stringAdapter.toJson(writer, value_.impPosition)
            writer.name("sessionId")
            stringAdapter.toJson(writer, value_.sessionId)
            writer.endObject()
        }
    }

    init {
        val readerOptions: JsonReader.Options =
            JsonReader.Options.of("id", "title", "article_type", "web_url", "isHttp","uid","tabFrom","impPosition","sessionId")
        options = readerOptions
        val noAnnotations = emptySet<Annotation>()
        // One String adapter and one Int adapter serve every field of their type.
        var stringAdapterValue: JsonAdapter<*> = moshi.adapter<String>(String::class.java, noAnnotations, "id")
        stringAdapter = stringAdapterValue as JsonAdapter<String>
        val intAdapterValue: JsonAdapter<*> = moshi.adapter<Int>(Int::class.java, noAnnotations, "article_type")
        intAdapter = intAdapterValue as JsonAdapter<Int>
    }
}
