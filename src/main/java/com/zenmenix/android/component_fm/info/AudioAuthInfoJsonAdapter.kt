/*
 * Converts AudioAuthInfo to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed name table by index, decodes the value with one of five shared adapters, and clears one
 * bit of a mask for every property it reads. When all nineteen bits are cleared it calls the
 * primary constructor; otherwise it calls the Kotlin default-arguments constructor by reflection,
 * passing the mask so that absent properties take their declared defaults, and caches that
 * constructor for later calls. toJson writes all nineteen properties in the same fixed order as
 * the name table.
 */
package com.zenmenix.android.component_fm.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AudioAuthInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioAuthInfo>() {
    /**
     * The position of each name here is the index selectName returns, so it picks the branch in
     * fromJson. The order must match the when cases and the mask bit each case clears: index n
     * clears bit 1 shl n, so index 10 (isLoginPower) clears 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entityId",
        "expireTime",
        "power",
        "audioStatus",
        "voiceAudioUrl",
        "manAudioUrl",
        "womanAudioUrl",
        "voiceTrialAudioUrl",
        "manTrialAudioUrl",
        "womanTrialAudioUrl",
        "isLoginPower",
        "audioFromChannel",
        "mobileCategoryId",
        "cmsCategoryId",
        "categoryName",
        "isOpenCategory",
        "mobileChannelId",
        "channelName",
        "articleType")
    /**
     * One adapter per JSON type is shared by every property of that type. The name argument is the
     * first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "entityId")
    /**
     * Primitive int lookup; fromJson treats a null result from it as an error rather than storing
     * it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "power")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isLoginPower")
    /**
     * Boxed Integer lookup; fromJson stores a null result from it as is, unlike intAdapter, whose
     * null result is rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "mobileCategoryId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "categoryName")

    /**
     * The default-arguments constructor is found by reflection on first need and reused after
     * that. It is volatile so other threads see the stored reference; if two threads race, the
     * lookup is only repeated.
     */
    @Volatile
    private var constructorRef: Constructor<AudioAuthInfo>? = null

    override fun fromJson(reader: JsonReader): AudioAuthInfo {
        var entityId: String? = null
        var expireTime: String? = null
        // Primitive-typed parameters start from non-null zero or false values because the
        // reflective call unboxes them. Passing null for a primitive parameter would throw, even
        // when the mask tells the constructor to ignore that value.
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
        // All bits start set, meaning every parameter uses its default; each property that is read
        // clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws instead of falling back to the
                    // default. A repeated key simply overwrites the earlier value, and its bit is
                    // already clear.
                    entityId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("entityId", "entityId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    expireTime = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("expireTime", "expireTime", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    power = intAdapter.fromJson(reader) ?: throw unexpectedNull("power",
                        "power",
                        reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    audioStatus = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("audioStatus", "audioStatus", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    voiceAudioUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("voiceAudioUrl", "voiceAudioUrl", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    manAudioUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("manAudioUrl", "manAudioUrl", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    womanAudioUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("womanAudioUrl", "womanAudioUrl", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    voiceTrialAudioUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("voiceTrialAudioUrl",
                            "voiceTrialAudioUrl",
                            reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    manTrialAudioUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("manTrialAudioUrl", "manTrialAudioUrl", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    womanTrialAudioUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("womanTrialAudioUrl",
                            "womanTrialAudioUrl",
                            reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    isLoginPower = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isLoginPower", "isLoginPower", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    audioFromChannel = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("audioFromChannel", "audioFromChannel", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    // Nullable properties accept JSON null and still clear their bit, so an
                    // explicit null replaces any default AudioAuthInfo declares.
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
                    // articleType is the last property, at bit 18 (0x40000). Once it is read along
                    // with the other eighteen, all 19 low bits are clear and mask0 equals
                    // ~0x7ffff.
                    articleType = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("articleType", "articleType", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
            }
        }
        reader.endObject()
        // All 19 properties were read, so the primary constructor can be called directly
        if (mask0 == 0x7ffff.inv()) {

            // The casts and !! cannot fail here: every non-null branch either stored a value or
            // threw, and the Int and Boolean locals start non-null.
            return AudioAuthInfo(
                entityId = entityId as String,
                expireTime = expireTime as String,
                power = power!!,
                audioStatus = audioStatus!!,
                voiceAudioUrl = voiceAudioUrl as String,
                manAudioUrl = manAudioUrl as String,
                womanAudioUrl = womanAudioUrl as String,
                voiceTrialAudioUrl = voiceTrialAudioUrl as String,
                manTrialAudioUrl = manTrialAudioUrl as String,
                womanTrialAudioUrl = womanTrialAudioUrl as String,
                isLoginPower = isLoginPower!!,
                audioFromChannel = audioFromChannel as String,
                mobileCategoryId = mobileCategoryId,
                cmsCategoryId = cmsCategoryId,
                categoryName = categoryName,
                isOpenCategory = isOpenCategory,
                mobileChannelId = mobileChannelId,
                channelName = channelName,
                articleType = articleType!!
            )
        } else {
            // Example: if only entityId and power are present, mask0 = -1 and ~0x1 and ~0x4 =
            // 0xFFFFFFFA. That differs from ~0x7ffff, so this branch runs, with bits 1 and 3 to 18
            // still set for the defaults.
            @Suppress("DEPRECATION")
            var localConstructor = constructorRef

            if (localConstructor == null) {
                // The parameter list is the 19 property types, then one int mask covering the 19
                // slots, then the marker type. Each type is primitive for a non-null Int or
                // Boolean and boxed where the property is nullable. It must match AudioAuthInfo's
                // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = AudioAuthInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter. For each set bit in mask0, the
            // constructor replaces the matching argument with its default, so the placeholder
            // values passed for absent properties are discarded.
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

    /**
     * Rejects a null AudioAuthInfo outright; callers that need to write null must wrap this
     * adapter with nullSafe(). Nullable properties go through the nullable adapters, so their null
     * values are handed to the writer rather than rejected.
     */
    override fun toJson(writer: JsonWriter, info: AudioAuthInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entityId")
        stringAdapter.toJson(writer, info.entityId)
        writer.name("expireTime")
        stringAdapter.toJson(writer, info.expireTime)
        writer.name("power")
        intAdapter.toJson(writer, info.power)
        writer.name("audioStatus")
        intAdapter.toJson(writer, info.audioStatus)
        writer.name("voiceAudioUrl")
        stringAdapter.toJson(writer, info.voiceAudioUrl)
        writer.name("manAudioUrl")
        stringAdapter.toJson(writer, info.manAudioUrl)
        writer.name("womanAudioUrl")
        stringAdapter.toJson(writer, info.womanAudioUrl)
        writer.name("voiceTrialAudioUrl")
        stringAdapter.toJson(writer, info.voiceTrialAudioUrl)
        writer.name("manTrialAudioUrl")
        stringAdapter.toJson(writer, info.manTrialAudioUrl)
        writer.name("womanTrialAudioUrl")
        stringAdapter.toJson(writer, info.womanTrialAudioUrl)
        writer.name("isLoginPower")
        booleanAdapter.toJson(writer, info.isLoginPower)
        writer.name("audioFromChannel")
        stringAdapter.toJson(writer, info.audioFromChannel)
        writer.name("mobileCategoryId")
        nullableIntAdapter.toJson(writer, info.mobileCategoryId)
        writer.name("cmsCategoryId")
        nullableIntAdapter.toJson(writer, info.cmsCategoryId)
        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, info.categoryName)
        writer.name("isOpenCategory")
        nullableIntAdapter.toJson(writer, info.isOpenCategory)
        writer.name("mobileChannelId")
        nullableIntAdapter.toJson(writer, info.mobileChannelId)
        writer.name("channelName")
        nullableStringAdapter.toJson(writer, info.channelName)
        writer.name("articleType")
        intAdapter.toJson(writer, info.articleType)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(",
        // 13 of "AudioAuthInfo" and 1 of ')'.
        return StringBuilder(35)
            .append("GeneratedJsonAdapter(")
            .append("AudioAuthInfo")
            .append(')')
            .toString()
    }
}
