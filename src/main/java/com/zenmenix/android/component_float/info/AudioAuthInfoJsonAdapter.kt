/*
 * Converts between JSON objects and AudioAuthInfo with Moshi, reading and writing nineteen named
 * properties. fromJson matches each key against a fixed name table, parses the value with a
 * per-type adapter and clears one bit of a mask for each property it sees. When every property was
 * present it calls the primary constructor directly. Otherwise it looks up, by reflection, the
 * constructor that also takes the mask and a marker, caches it, and lets that constructor fill in
 * defaults. toJson writes the same nineteen names in the same order.
 */
package com.zenmenix.android.component_float.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The adapter lists the nineteen property names in one table, keeps one delegate adapter per value
 * type and caches a reflected constructor for instances built from partial JSON.
 */
@Suppress("unused")
class AudioAuthInfoJsonAdapter(moshi: Moshi): JsonAdapter<AudioAuthInfo>() {

    /**
     * The order of names is the contract for fromJson: selectName returns a name's position here,
     * so index 0 is entityId and index 18 is articleType, and each mask bit in fromJson is 1
     * shifted left by that same index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("entityId", "expireTime", "power", "audioStatus", "voiceAudioUrl",
            "manAudioUrl", "womanAudioUrl", "voiceTrialAudioUrl", "manTrialAudioUrl",
            "womanTrialAudioUrl", "isLoginPower", "audioFromChannel", "mobileCategoryId",
            "cmsCategoryId", "categoryName", "isOpenCategory", "mobileChannelId", "channelName",
            "articleType")

    /**
     * One adapter per value type is shared by every property of that type; the name argument only
     * labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "entityId")

    /**
     * Uses the primitive int type, so JSON null is returned as null and fromJson turns it into an
     * error for the properties that read through it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "power")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isLoginPower")

    /**
     * Uses the boxed Integer type, so a JSON null is kept as a Kotlin null for the five optional
     * integer properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "mobileCategoryId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "categoryName")

    @Volatile
    private var constructorRef: Constructor<AudioAuthInfo>? = null

    /**
     * Returns a fixed label naming the model class; the capacity of 35 only pre-sizes the builder.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AudioAuthInfo").append(')')
    }

    /**
     * Reads one JSON object, tracking which properties appeared, and builds the instance from
     * them. A JSON null for a non-null property throws through Util.unexpectedNull. A repeated key
     * overwrites the earlier value and clears the same bit again.
     */
    override fun fromJson(reader: JsonReader): AudioAuthInfo {
        var entityId: String? = null
        var expireTime: String? = null
        // These placeholders are never used as real values, because an unset mask bit makes the
        // constructor apply its own default. They only keep the variables non-null, so the
        // primitive slots of the reflective call do not receive null.
        var power: Int? = 0
        var audioStatus: Int? = 0
        var voiceAudioUrl: String? = null
        var manAudioUrl: String? = null
        var womanAudioUrl: String? = null
        var voiceTrialAudioUrl: String? = null
        var manTrialAudioUrl: String? = null
        var womanTrialAudioUrl: String? = null
        var isLoginPower: Boolean? = false
        var audioFromChannel: String? = null
        var mobileCategoryId: Int? = null
        var cmsCategoryId: Int? = null
        var categoryName: String? = null
        var isOpenCategory: Int? = null
        var mobileChannelId: Int? = null
        var channelName: String? = null
        var articleType: Int? = 0
        // All bits start set; bits 0 to 18 are cleared as properties arrive, and bits 19 and up
        // always stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against the options table and returns its index, or
            // -1 for any key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their whole value, including nested objects,
                    // so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    entityId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entityId", "entityId", reader)
                    // 1.inv() is all ones except bit 0, so this clears only the entityId bit.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    expireTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expireTime", "expireTime", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    power = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("power", "power", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    audioStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("audioStatus", "audioStatus", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    voiceAudioUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("voiceAudioUrl", "voiceAudioUrl", reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    manAudioUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("manAudioUrl", "manAudioUrl", reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    womanAudioUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("womanAudioUrl", "womanAudioUrl", reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    voiceTrialAudioUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("voiceTrialAudioUrl",
                            "voiceTrialAudioUrl", reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    manTrialAudioUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("manTrialAudioUrl", "manTrialAudioUrl",
                            reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    womanTrialAudioUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("womanTrialAudioUrl",
                            "womanTrialAudioUrl", reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    isLoginPower = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLoginPower", "isLoginPower", reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    audioFromChannel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("audioFromChannel", "audioFromChannel",
                            reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // replaces whatever default the class declares.
                    mobileCategoryId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    cmsCategoryId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (8192.inv())
                }
                14 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16384.inv())
                }
                15 -> {
                    isOpenCategory = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (32768.inv())
                }
                16 -> {
                    mobileChannelId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (65536.inv())
                }
                17 -> {
                    channelName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (131072.inv())
                }
                18 -> {
                    articleType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("articleType", "articleType", reader)
                    mask0 = mask0 and (262144.inv())
                }
            }
        }
        reader.endObject()
        // If all nineteen bits are cleared, the mask is -1 with bits 0 to 18 zeroed, which is
        // -524288 (minus 2 to the 19th). If only "power" is missing, bit 2 stays set: -524288 + 4
        // = -524284, and the else branch runs.
        when (mask0) {
            // All parameters present
            -524288 -> {
                return AudioAuthInfo(
                    entityId = entityId!!,
                    expireTime = expireTime!!,
                    power = power!!,
                    audioStatus = audioStatus!!,
                    voiceAudioUrl = voiceAudioUrl!!,
                    manAudioUrl = manAudioUrl!!,
                    womanAudioUrl = womanAudioUrl!!,
                    voiceTrialAudioUrl = voiceTrialAudioUrl!!,
                    manTrialAudioUrl = manTrialAudioUrl!!,
                    womanTrialAudioUrl = womanTrialAudioUrl!!,
                    isLoginPower = isLoginPower!!,
                    audioFromChannel = audioFromChannel!!,
                    mobileCategoryId = mobileCategoryId,
                    cmsCategoryId = cmsCategoryId,
                    categoryName = categoryName,
                    isOpenCategory = isOpenCategory,
                    mobileChannelId = mobileChannelId,
                    channelName = channelName,
                    articleType = articleType!!
                )
            }
            else -> {
                // The parameter list mirrors the class's properties in declaration order, followed
                // by one int for the mask and the marker type. A change to AudioAuthInfo's
                // constructor must be matched here, or getDeclaredConstructor will throw
                // NoSuchMethodException.
                val localConstructor: Constructor<AudioAuthInfo> = this.constructorRef ?:
                AudioAuthInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
                // The constructor takes each parameter's default wherever its mask bit is still
                // set and the passed value otherwise. The final null fills the marker slot.
                return localConstructor.newInstance(
                    entityId,
                    expireTime,
                    power,
                    audioStatus,
                    voiceAudioUrl,
                    manAudioUrl,
                    womanAudioUrl,
                    voiceTrialAudioUrl,
                    manTrialAudioUrl,
                    womanTrialAudioUrl,
                    isLoginPower,
                    audioFromChannel,
                    mobileCategoryId,
                    cmsCategoryId,
                    categoryName,
                    isOpenCategory,
                    mobileChannelId,
                    channelName,
                    articleType,
                    mask0,
                    null
                )
            }
        }
    }

    /**
     * Writes every property each time, including the nullable ones, which go through the nullable
     * adapters. The order matches the options table but has no effect on reading.
     */
    override fun toJson(writer: JsonWriter, value: AudioAuthInfo?) {
        if (value == null) {
            // A null top-level value is rejected rather than written as JSON null; callers that
            // need null output must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by exactly one value write before the next name, or
        // JsonWriter throws IllegalStateException.
        writer.beginObject()
        writer.name("entityId")
        stringAdapter.toJson(writer, value.entityId)
        writer.name("expireTime")
        stringAdapter.toJson(writer, value.expireTime)
        writer.name("power")
        intAdapter.toJson(writer, value.power)
        writer.name("audioStatus")
        intAdapter.toJson(writer, value.audioStatus)
        writer.name("voiceAudioUrl")
        stringAdapter.toJson(writer, value.voiceAudioUrl)
        writer.name("manAudioUrl")
        stringAdapter.toJson(writer, value.manAudioUrl)
        writer.name("womanAudioUrl")
        stringAdapter.toJson(writer, value.womanAudioUrl)
        writer.name("voiceTrialAudioUrl")
        stringAdapter.toJson(writer, value.voiceTrialAudioUrl)
        writer.name("manTrialAudioUrl")
        stringAdapter.toJson(writer, value.manTrialAudioUrl)
        writer.name("womanTrialAudioUrl")
        stringAdapter.toJson(writer, value.womanTrialAudioUrl)
        writer.name("isLoginPower")
        booleanAdapter.toJson(writer, value.isLoginPower)
        writer.name("audioFromChannel")
        stringAdapter.toJson(writer, value.audioFromChannel)
        writer.name("mobileCategoryId")
        nullableIntAdapter.toJson(writer, value.mobileCategoryId)
        writer.name("cmsCategoryId")
        nullableIntAdapter.toJson(writer, value.cmsCategoryId)
        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, value.categoryName)
        writer.name("isOpenCategory")
        nullableIntAdapter.toJson(writer, value.isOpenCategory)
        writer.name("mobileChannelId")
        nullableIntAdapter.toJson(writer, value.mobileChannelId)
        writer.name("channelName")
        nullableStringAdapter.toJson(writer, value.channelName)
        writer.name("articleType")
        intAdapter.toJson(writer, value.articleType)
        writer.endObject()
    }
}
