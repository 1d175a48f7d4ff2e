/*
 * Converts AudioAuthInfo to and from a JSON object with Moshi, using one key per constructor
 * parameter. fromJson matches each key against options by index, decodes the value with the
 * adapter for its type, and clears that index's bit in mask0. The mask then decides between
 * calling the constructor directly and calling, by reflection, the constructor that applies
 * AudioAuthInfo's defaults for absent keys. toJson writes all nineteen keys in the same order as
 * options. The cached constructorRef is the only state kept between calls.
 */
package com.zenmenix.android.component_audio.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioAuthInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioAuthInfo>() {
    /**
     * The index of each name here is both its case number in fromJson's when and its bit position
     * in mask0, so inserting or reordering names shifts both; for example, articleType at index 18
     * clears bit 0x40000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entityId", "expireTime", "power", "audioStatus",
            "voiceAudioUrl", "manAudioUrl", "womanAudioUrl", "voiceTrialAudioUrl",
            "manTrialAudioUrl", "womanTrialAudioUrl", "isLoginPower", "audioFromChannel",
            "mobileCategoryId", "cmsCategoryId", "categoryName", "isOpenCategory",
            "mobileChannelId", "channelName", "articleType")

    /**
     * One String adapter serves every non-null String key. The third argument is only the field
     * name Moshi uses in lookup errors, and fromJson rejects null results itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "entityId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "power")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isLoginPower")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so JSON null can be read as
     * null for the five optional Int keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "mobileCategoryId")

    /**
     * This is the same lookup as stringAdapter but typed String?, so categoryName and channelName
     * may hold JSON null without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "categoryName")

    @Volatile
    private var constructorRef: Constructor<AudioAuthInfo>? = null

    override fun toString(): String {
        // 35 is the exact length of the result: 21 characters of prefix, 13 of class name and the
        // closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("AudioAuthInfo").append(')')
        }
    }

    /**
     * Reads one JSON object. A key that appears twice keeps its last value, and a non-null key
     * given JSON null throws a JsonDataException naming the field and the reader's path.
     */
    override fun fromJson(reader: JsonReader): AudioAuthInfo {
        reader.beginObject()
        // These nulls, zeros and false are only placeholders: for an absent key the placeholder is
        // passed on but ignored, because that key's mask bit stays set.
        var entityId: String? = null
        var expireTime: String? = null
        var power = 0
        var audioStatus = 0
        var voiceAudioUrl: String? = null
        var manAudioUrl: String? = null
        var womanAudioUrl: String? = null
        var voiceTrialAudioUrl: String? = null
        var manTrialAudioUrl: String? = null
        var womanTrialAudioUrl: String? = null
        var isLoginPower = false
        var audioFromChannel: String? = null
        var mobileCategoryId: Int? = null
        var cmsCategoryId: Int? = null
        var categoryName: String? = null
        var isOpenCategory: Int? = null
        var mobileChannelId: Int? = null
        var channelName: String? = null
        var articleType = 0
        // mask0 starts with all 32 bits set. Bits 0 to 18 each mean the key at that index is still
        // missing, and the bits above 18 are never cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    entityId = stringAdapter.fromJson(reader)
                    if (entityId == null) {
                        throw Util.unexpectedNull("entityId", "entityId", reader)
                    }
                    // 1.inv() has every bit set except bit 0, so this clears only entityId's bit.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    expireTime = stringAdapter.fromJson(reader)
                    if (expireTime == null) {
                        throw Util.unexpectedNull("expireTime", "expireTime", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    power = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("power", "power", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    audioStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioStatus", "audioStatus", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    voiceAudioUrl = stringAdapter.fromJson(reader)
                    if (voiceAudioUrl == null) {
                        throw Util.unexpectedNull("voiceAudioUrl", "voiceAudioUrl", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    manAudioUrl = stringAdapter.fromJson(reader)
                    if (manAudioUrl == null) {
                        throw Util.unexpectedNull("manAudioUrl", "manAudioUrl", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    womanAudioUrl = stringAdapter.fromJson(reader)
                    if (womanAudioUrl == null) {
                        throw Util.unexpectedNull("womanAudioUrl", "womanAudioUrl", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    voiceTrialAudioUrl = stringAdapter.fromJson(reader)
                    if (voiceTrialAudioUrl == null) {
                        throw Util.unexpectedNull("voiceTrialAudioUrl", "voiceTrialAudioUrl",
                                reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    manTrialAudioUrl = stringAdapter.fromJson(reader)
                    if (manTrialAudioUrl == null) {
                        throw Util.unexpectedNull("manTrialAudioUrl", "manTrialAudioUrl", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    womanTrialAudioUrl = stringAdapter.fromJson(reader)
                    if (womanTrialAudioUrl == null) {
                        throw Util.unexpectedNull("womanTrialAudioUrl", "womanTrialAudioUrl", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    isLoginPower = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLoginPower", "isLoginPower", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    audioFromChannel = stringAdapter.fromJson(reader)
                    if (audioFromChannel == null) {
                        throw Util.unexpectedNull("audioFromChannel", "audioFromChannel", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    // A JSON null is stored as null and still clears the bit, so an explicit null
                    // replaces the default rather than falling back to it.
                    mobileCategoryId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    cmsCategoryId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    isOpenCategory = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    mobileChannelId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    channelName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    articleType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleType", "articleType", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
            }
        }
        reader.endObject()
        // -524288 is ~0x7FFFF, the value left once all 19 low bits are cleared, so this branch
        // runs only when every key was present. The casts cannot fail here, because each non-null
        // String key either was set or threw.
        if (mask0 == -524288) {
            // All parameters with defaults are set, invoke the constructor directly
            return AudioAuthInfo(entityId as String, expireTime as String, power, audioStatus,
                    voiceAudioUrl as String, manAudioUrl as String, womanAudioUrl as String,
                    voiceTrialAudioUrl as String, manTrialAudioUrl as String,
                    womanTrialAudioUrl as String, isLoginPower, audioFromChannel as String,
                    mobileCategoryId, cmsCategoryId, categoryName, isOpenCategory, mobileChannelId,
                    channelName, articleType)
        } else {
            // When any key is missing, the constructor Kotlin provides for default arguments is
            // used; each set bit in its mask argument makes that parameter take its default. For
            // example, JSON lacking only power leaves bit 2 set, so mask0 is -524284, and
            // AudioAuthInfo's default replaces the placeholder 0.
            val localConstructor: Constructor<AudioAuthInfo> = this.constructorRef ?: run {
                // The types must match AudioAuthInfo's parameters exactly, in order and in
                // primitive versus boxed form, followed by the int mask and the marker; any
                // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
                val componentTypes = arrayOf<Class<*>?>(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                val declaredConstructor = AudioAuthInfo::class.java.getDeclaredConstructor(*componentTypes)
                this.constructorRef = declaredConstructor
                declaredConstructor
            }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(entityId, expireTime, power, audioStatus,
                    voiceAudioUrl, manAudioUrl, womanAudioUrl, voiceTrialAudioUrl, manTrialAudioUrl,
                    womanTrialAudioUrl, isLoginPower, audioFromChannel, mobileCategoryId, cmsCategoryId,
                    categoryName, isOpenCategory, mobileChannelId, channelName, articleType, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AudioAuthInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All 19 keys are written every time, in options order. A null in a nullable field
            // goes through nullValue, and Moshi's JsonWriter then keeps the key only if
            // serializeNulls is on.
            writer.beginObject()
            writer.name("entityId")
            stringAdapter.toJson(writer, value_.entityId)
            writer.name("expireTime")
            stringAdapter.toJson(writer, value_.expireTime)
            writer.name("power")
            intAdapter.toJson(writer, value_.power)
            writer.name("audioStatus")
            intAdapter.toJson(writer, value_.audioStatus)
            writer.name("voiceAudioUrl")
            stringAdapter.toJson(writer, value_.voiceAudioUrl)
            writer.name("manAudioUrl")
            stringAdapter.toJson(writer, value_.manAudioUrl)
            writer.name("womanAudioUrl")
            stringAdapter.toJson(writer, value_.womanAudioUrl)
            writer.name("voiceTrialAudioUrl")
            stringAdapter.toJson(writer, value_.voiceTrialAudioUrl)
            writer.name("manTrialAudioUrl")
            stringAdapter.toJson(writer, value_.manTrialAudioUrl)
            writer.name("womanTrialAudioUrl")
            stringAdapter.toJson(writer, value_.womanTrialAudioUrl)
            writer.name("isLoginPower")
            booleanAdapter.toJson(writer, value_.isLoginPower)
            writer.name("audioFromChannel")
            stringAdapter.toJson(writer, value_.audioFromChannel)
            writer.name("mobileCategoryId")
            nullableIntAdapter.toJson(writer, value_.mobileCategoryId)
            writer.name("cmsCategoryId")
            nullableIntAdapter.toJson(writer, value_.cmsCategoryId)
            writer.name("categoryName")
            nullableStringAdapter.toJson(writer, value_.categoryName)
            writer.name("isOpenCategory")
            nullableIntAdapter.toJson(writer, value_.isOpenCategory)
            writer.name("mobileChannelId")
            nullableIntAdapter.toJson(writer, value_.mobileChannelId)
            writer.name("channelName")
            nullableStringAdapter.toJson(writer, value_.channelName)
            writer.name("articleType")
            intAdapter.toJson(writer, value_.articleType)
            writer.endObject()
        }
    }
}
