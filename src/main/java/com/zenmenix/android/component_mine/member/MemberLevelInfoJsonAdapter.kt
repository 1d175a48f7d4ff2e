/*
 * Reads and writes MemberLevelInfo as JSON through Moshi, matching its thirteen keys to
 * constructor parameters. fromJson walks the object key by key and hands each value to a shared
 * string, Int or button-list adapter. It also records in a bit mask which keys it has seen. If
 * every key was seen, it calls the primary constructor; otherwise it calls, by reflection, the
 * synthetic constructor that fills unset parameters from their declared defaults, and caches that
 * constructor. toJson writes every property back under the same names.
 */
package com.zenmenix.android.component_mine.member

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MemberLevelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberLevelInfo>() {
    /**
     * Each name's position is both the index selectName returns and the bit number in the mask, so
     * this order must match the when branches and the constructor parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bgBackgroundImg",
        "backgroundImg",
        "openAuthImg",
        "authImg",
        "authDescriptionColor",
        "openAuth",
        "isEnterpriseAuth",
        "enterpriseText",
        "enterpriseTextColor",
        "defaultTag",
        "authCode",
        "authDescription",
        "buttonList"
    )

    /**
     * One adapter per value type is shared by all properties of that type; the name argument only
     * labels the property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bgBackgroundImg")
    /**
     * javaObjectType asks for java.lang.Integer, so a JSON null reads as a null Int instead of
     * failing as a primitive.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "openAuth")
    private val buttonListAdapter: JsonAdapter<List<ButtonInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ButtonInfo::class.java), emptySet(), "buttonList")

    @Volatile
    private var constructorRef: Constructor<MemberLevelInfo>? = null

    override fun fromJson(reader: JsonReader): MemberLevelInfo {
        reader.beginObject()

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
        // All 32 bits start set, and each key read clears its own bit, so a bit still set among 0
        // to 12 marks a parameter the defaults constructor must fill.
        var mask = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so they neither fail
                    // the read nor change the mask.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {

                    // A repeated key overwrites the earlier value and clears the same bit again.
                    bgBackgroundImg = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {

                    backgroundImg = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {

                    openAuthImg = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {

                    authImg = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    authDescriptionColor = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    openAuth = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    isEnterpriseAuth = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    enterpriseText = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    enterpriseTextColor = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    defaultTag = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {

                    authCode = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {

                    authDescription = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    buttonList = buttonListAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
            }
        }
        reader.endObject()
        // every field present: call the primary constructor directly, else let the defaults constructor fill the rest
        return if (mask == 0xffffe000.toInt()) {
            // 0xffffe000 is the starting mask with bits 0 through 12 cleared, which is reached
            // only when all thirteen keys appeared.
            MemberLevelInfo(
                bgBackgroundImg,
                backgroundImg,
                openAuthImg,
                authImg,
                authDescriptionColor,
                openAuth,
                isEnterpriseAuth,
                enterpriseText,
                enterpriseTextColor,
                defaultTag,
                authCode,
                authDescription,
                buttonList
            )
        } else {
            // The parameter list mirrors the primary constructor, followed by an int for the mask
            // and the marker type that selects the synthetic defaults constructor; MutableList
            // stands for java.util.List here.
            val localConstructor: Constructor<MemberLevelInfo> = this.constructorRef ?:
            MemberLevelInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                MutableList::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // Example: if only openAuth and authCode were read, bits 5 and 10 are cleared and mask
            // is 0xfffffbdf, so those two take the read values and the other eleven take their
            // defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                bgBackgroundImg,
                backgroundImg,
                openAuthImg,
                authImg,
                authDescriptionColor,
                openAuth,
                isEnterpriseAuth,
                enterpriseText,
                enterpriseTextColor,
                defaultTag,
                authCode,
                authDescription,
                buttonList,
                mask, 
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MemberLevelInfo?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen names are written in options order, nulls included; whether a null value
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("bgBackgroundImg")
        stringAdapter.toJson(writer, value_.bgBackgroundImg)
        writer.name("backgroundImg")
        stringAdapter.toJson(writer, value_.backgroundImg)
        writer.name("openAuthImg")
        stringAdapter.toJson(writer, value_.openAuthImg)
        writer.name("authImg")
        stringAdapter.toJson(writer, value_.authImg)
        writer.name("authDescriptionColor")
        stringAdapter.toJson(writer, value_.authDescriptionColor)
        writer.name("openAuth")
        integerAdapter.toJson(writer, value_.openAuth)
        writer.name("isEnterpriseAuth")
        integerAdapter.toJson(writer, value_.isEnterpriseAuth)
        writer.name("enterpriseText")
        stringAdapter.toJson(writer, value_.enterpriseText)
        writer.name("enterpriseTextColor")
        stringAdapter.toJson(writer, value_.enterpriseTextColor)
        writer.name("defaultTag")
        integerAdapter.toJson(writer, value_.defaultTag)
        writer.name("authCode")
        stringAdapter.toJson(writer, value_.authCode)
        writer.name("authDescription")
        stringAdapter.toJson(writer, value_.authDescription)
        writer.name("buttonList")
        buttonListAdapter.toJson(writer, value_.buttonList)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of the text GeneratedJsonAdapter(MemberLevelInfo).
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("MemberLevelInfo").append(')')
        }
    }
}
