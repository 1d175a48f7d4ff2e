/*
 * Converts AudioCensusBean to and from a JSON object with Moshi. fromJson matches each key against
 * a fixed name table and reads its value with one of three shared type adapters. It also records
 * in a bit mask which of the sixteen properties were seen. When all were present it calls the
 * ordinary constructor; otherwise it calls the Kotlin defaults constructor, found once by
 * reflection and cached, so missing keys take the class defaults. The name table order, the when
 * branches, the mask bits and the keys in toJson must stay aligned.
 */
package com.zenmenix.android.component_statistics.census.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only to obtain the three value adapters once, at construction.
 */
class AudioCensusBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AudioCensusBean>() {
    /**
     * A name's position in this list is the index selectName returns and also the mask bit
     * fromJson clears, so reordering or inserting a name means changing both.
     */
    private val options = JsonReader.Options.of("log_time", "ui_type", "article_type",
        "action_step", "action_type", "entity_id", "visit_type", "channel_id", "uid", "category_id",
        "start_timestamp", "end_timestamp", "play_duration", "total_duration", "isDragged", "voiceType")

    /**
     * Shared by all thirteen String properties, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "log_time")

    /**
     * Uses the boxed Int type so action_step and voiceType can hold null; both share this adapter.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "action_step")

    /**
     * Uses the boxed Boolean type for the nullable isDragged.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "isDragged")

    @Volatile
    private var constructorRef: Constructor<AudioCensusBean>? = null

    /**
     * Returns a fixed label naming the bean type; 37 is only the builder's starting capacity.
     */
    override fun toString(): String {
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("AudioCensusBean").append(')')
        return sb.toString()
    }

    /**
     * Reads one JSON object into a bean. The locals start as null whatever the class defaults are;
     * whether a default applies is decided by the mask, not by these values.
     */
    override fun fromJson(reader: JsonReader): AudioCensusBean {
        var log_time: String? = null
        var ui_type: String? = null
        var article_type: String? = null
        var action_step: Int? = null
        var action_type: String? = null
        var entity_id: String? = null
        var visit_type: String? = null
        var channel_id: String? = null
        var uid: String? = null
        var category_id: String? = null
        var start_timestamp: String? = null
        var end_timestamp: String? = null
        var play_duration: String? = null
        var total_duration: String? = null
        var isDragged: Boolean? = null
        var voiceType: Int? = null
        reader.beginObject()
        // The value -1 has all 32 bits set. Reading field i clears bit i, so a low bit still set
        // at the end means that key never appeared.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not in it. Unknown
            // keys and their values are skipped, so extra fields are ignored. A repeated key is
            // read again and its last value wins.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    log_time = stringAdapter.fromJson(reader)
                    // Clears bit 0 for log_time, since 0xfffffffe is ~1. The bit is cleared even
                    // when the value read is null, so an explicit null is kept rather than
                    // replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    ui_type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    article_type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    action_step = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    action_type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    entity_id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    visit_type = stringAdapter.fromJson(reader)
                    // Example: if every key except visit_type is present, bit 6 (0x40) stays set
                    // and mask0 ends as 0xffff0040, so the defaults constructor gives visit_type
                    // "10".
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    channel_id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    uid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    category_id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    start_timestamp = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    end_timestamp = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    play_duration = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    total_duration = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    isDragged = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    voiceType = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
            }
        }
        // Consumes the closing brace before construction, leaving the reader positioned after this
        // object.
        reader.endObject()
        // Clearing all sixteen low bits leaves exactly 0xffff0000. That means every key was
        // present and no default is needed, so the constructor is called directly without
        // reflection.
        if (mask0 == 0xffff0000.toInt()) {
            return AudioCensusBean(
                log_time=log_time,
                ui_type=ui_type,
                article_type=article_type,
                action_step=action_step,
                action_type=action_type,
                entity_id=entity_id,
                visit_type=visit_type,
                channel_id=channel_id,
                uid=uid,
                category_id=category_id,
                start_timestamp=start_timestamp,
                end_timestamp=end_timestamp,
                play_duration=play_duration,
                total_duration=total_duration,
                isDragged=isDragged,
                voiceType=voiceType
            )
        }
        // The parameter list is the sixteen property types, then a primitive int for the mask,
        // then the marker type. This is the shape Kotlin gives the constructor that applies
        // defaults.
        val localConstructor: Constructor<AudioCensusBean> = constructorRef ?:
        AudioCensusBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passes mask0 so that each set bit among the first sixteen makes that parameter take its
        // declared default; the trailing null fills the marker slot.
        return localConstructor.newInstance(log_time, ui_type, article_type, action_step, action_type,
            entity_id, visit_type, channel_id, uid, category_id,
            start_timestamp, end_timestamp,play_duration,
            total_duration, isDragged, voiceType, mask0, null)
    }

    /**
     * Writes every property under its key in the same order as options. A null bean is rejected
     * with NullPointerException, and wrapping with nullSafe() is the way to allow one.
     */
    override fun toJson(writer: JsonWriter, value_: AudioCensusBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("log_time")
        stringAdapter.toJson(writer, value_?.log_time)
        writer.name("ui_type")
        stringAdapter.toJson(writer, value_?.ui_type)
        writer.name("article_type")
        stringAdapter.toJson(writer, value_?.article_type)
        writer.name("action_step")
        intAdapter.toJson(writer, value_?.action_step)
        writer.name("action_type")
        stringAdapter.toJson(writer, value_?.action_type)
        writer.name("entity_id")
        stringAdapter.toJson(writer, value_?.entity_id)
        writer.name("visit_type")
        stringAdapter.toJson(writer, value_?.visit_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_?.channel_id)
        writer.name("uid")
        stringAdapter.toJson(writer, value_?.uid)
        writer.name("category_id")
        stringAdapter.toJson(writer, value_?.category_id)
        writer.name("start_timestamp")
        stringAdapter.toJson(writer, value_?.start_timestamp)
        writer.name("end_timestamp")
        stringAdapter.toJson(writer, value_?.end_timestamp)
        writer.name("play_duration")
        stringAdapter.toJson(writer, value_?.play_duration)
        writer.name("total_duration")
        stringAdapter.toJson(writer, value_?.total_duration)
        writer.name("isDragged")
        booleanAdapter.toJson(writer, value_?.isDragged)
        writer.name("voiceType")
        // These key strings duplicate options, so a renamed key must change in both places or the
        // written JSON will no longer read back into the same properties.
        intAdapter.toJson(writer, value_?.voiceType)
        writer.endObject()
    }
}
