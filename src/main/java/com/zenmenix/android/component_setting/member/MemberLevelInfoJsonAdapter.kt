/*
 * Converts MemberLevelInfo to and from JSON for Moshi. fromJson matches each key to an index
 * through options and reads its value with one of three shared delegate adapters. For every
 * property seen, it clears one bit in a mask. If all 13 bits are cleared, it calls the primary
 * constructor. Otherwise it calls Kotlin's synthetic default-argument constructor through
 * reflection, caching that constructor in constructorRef and passing the mask so that absent
 * properties take their declared defaults. toJson writes the 13 properties in a fixed order.
 */
package com.zenmenix.android.component_setting.member

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MemberLevelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberLevelInfo>() {
    /**
     * The position of each name is the index that selectName returns. Index n must match the when
     * branch n and the mask bit 1 shl n, so reordering this list means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bgBackgroundImg",
            "backgroundImg", "openAuthImg", "authImg", "authDescriptionColor", "openAuth",
            "isEnterpriseAuth", "enterpriseText", "enterpriseTextColor", "defaultTag", "authCode",
            "authDescription", "buttonList")

    /**
     * This one adapter serves all nine String? properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "bgBackgroundImg")

    /**
     * javaObjectType requests the boxed Integer adapter, matching the three nullable Int?
     * properties.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "openAuth")

    private val buttonListAdapter: JsonAdapter<List<ButtonInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ButtonInfo::class.java),
            emptySet(), "buttonList")

    /**
     * It is volatile so that a constructor cached by one thread is visible to others. Two threads
     * parsing at the same time may both look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MemberLevelInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(MemberLevelInfo)"
    }

    override fun fromJson(reader: JsonReader): MemberLevelInfo {
        val result: MemberLevelInfo
        // The mask starts with all bits set, and a cleared bit n means key n appeared. For
        // example, JSON holding only authCode (index 10) clears 0x400, leaving 0xFFFFFBFF.
        var mask0 = -1
        var bgBackgroundImg: String? = null
        var backgroundImg: String? = null
        var openAuthImg: String? = null
        var authImg: String? = null
        var authDescriptionColor: String? = null
        var openAuth: Int? = null
        var isEnterpriseAuth: Int? = null
        var enterpriseText: String? = null
        var enterpriseTextColor: String? = null
        var defaultTag: Int? = null
        var authCode: String? = null
        var authDescription: String? = null
        var buttonList: List<ButtonInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bgBackgroundImg = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null. An explicit null is
                    // therefore kept as null instead of being replaced by the default "".
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    backgroundImg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    openAuthImg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    authImg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    authDescriptionColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    openAuth = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    isEnterpriseAuth = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }
                7 -> {
                    enterpriseText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0080.inv()
                }
                8 -> {
                    enterpriseTextColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0100.inv()
                }
                9 -> {
                    defaultTag = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0200.inv()
                }
                10 -> {
                    authCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0400.inv()
                }
                11 -> {
                    authDescription = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0800.inv()
                }
                12 -> {
                    buttonList = buttonListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_1000.inv()
                }
            }
        }
        reader.endObject()
        // All 13 properties present: call the primary constructor directly
        if (mask0 == 0xffffe000.toInt()) {
            result = MemberLevelInfo(
                    bgBackgroundImg = bgBackgroundImg,
                    backgroundImg = backgroundImg,
                    openAuthImg = openAuthImg,
                    authImg = authImg,
                    authDescriptionColor = authDescriptionColor,
                    openAuth = openAuth,
                    isEnterpriseAuth = isEnterpriseAuth,
                    enterpriseText = enterpriseText,
                    enterpriseTextColor = enterpriseTextColor,
                    defaultTag = defaultTag,
                    authCode = authCode,
                    authDescription = authDescription,
                    buttonList = buttonList)
        } else {
            // The volatile field is read once into a local, so the null check does not read it
            // again.
            val localConstructor: Constructor<MemberLevelInfo>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter types are the 13 property types, then the primitive int mask, then
                // DefaultConstructorMarker. This is the shape of the synthetic constructor Kotlin
                // emits for a class with default parameter values.
                constructorRef = MemberLevelInfo::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            }
            // The synthetic constructor applies the declared default to each parameter whose mask
            // bit is still set. With the 0xFFFFFBFF example, every property except authCode takes
            // its default (an empty string, 0 or null), and the final argument fills the marker
            // slot.
            result = this.constructorRef!!.newInstance(bgBackgroundImg, backgroundImg, openAuthImg,
                    authImg, authDescriptionColor, openAuth, isEnterpriseAuth, enterpriseText,
                    enterpriseTextColor, defaultTag, authCode, authDescription, buttonList,
                    mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: MemberLevelInfo?) {
        // A null value cannot be written directly, so callers wanting nullable output must wrap
        // the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each value, null or not, is passed to its delegate adapter in the same key order that
        // options uses.
        writer.beginObject()
        writer.name("bgBackgroundImg")
        stringAdapter.toJson(writer, value.bgBackgroundImg)
        writer.name("backgroundImg")
        stringAdapter.toJson(writer, value.backgroundImg)
        writer.name("openAuthImg")
        stringAdapter.toJson(writer, value.openAuthImg)
        writer.name("authImg")
        stringAdapter.toJson(writer, value.authImg)
        writer.name("authDescriptionColor")
        stringAdapter.toJson(writer, value.authDescriptionColor)
        writer.name("openAuth")
        integerAdapter.toJson(writer, value.openAuth)
        writer.name("isEnterpriseAuth")
        integerAdapter.toJson(writer, value.isEnterpriseAuth)
        writer.name("enterpriseText")
        stringAdapter.toJson(writer, value.enterpriseText)
        writer.name("enterpriseTextColor")
        stringAdapter.toJson(writer, value.enterpriseTextColor)
        writer.name("defaultTag")
        integerAdapter.toJson(writer, value.defaultTag)
        writer.name("authCode")
        stringAdapter.toJson(writer, value.authCode)
        writer.name("authDescription")
        stringAdapter.toJson(writer, value.authDescription)
        writer.name("buttonList")
        buttonListAdapter.toJson(writer, value.buttonList)
        writer.endObject()
    }
}
