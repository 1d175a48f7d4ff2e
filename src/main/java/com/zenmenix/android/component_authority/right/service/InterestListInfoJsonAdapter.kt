/*
 * Reads and writes InterestListInfo as a JSON object with sixteen known keys, using shared Moshi
 * adapters for its Int, String and Float values. fromJson matches each key to its index in
 * options, stores the parsed value and clears that index's bit in a mask. Unknown keys are
 * skipped. If every key was seen, it calls the constructor directly. Otherwise it passes the mask
 * to the Kotlin default-argument constructor, which is looked up once by reflection and cached in
 * constructorRef, so absent keys get the class's declared defaults.
 */
package com.zenmenix.android.component_authority.right.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InterestListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<InterestListInfo>() {
    /**
     * Each name's index here is both its branch number in fromJson and the mask bit it clears, so
     * reordering or inserting a name means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title", "subtitle",
        "createTime", "interestDesc", "logoUrl", "contentUrl",
        "invaridReason", "orderNum", "state", "isOpenUrl",
        "interestCode", "isShanshuo", "fontColor", "alpha")

    /**
     * This single adapter parses every Int field: id, orderNum, state, isOpenUrl and isShanshuo.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "alpha")


    @Volatile
    private var constructorRef: Constructor<InterestListInfo>? = null

    override fun fromJson(reader: JsonReader): InterestListInfo {

        reader.beginObject()
        // Starts with all 32 bits set; bit n is cleared once the key at options index n is read,
        // whatever its value, so any key present in the JSON bypasses its field's default.
        var mask = -1
        var id: Int? = null
        var name: String? = null
        var title: String? = null
        var subtitle: String? = null
        var createTime: String? = null
        var interestDesc: String? = null
        var logoUrl: String? = null
        var contentUrl: String? = null
        var invaridReason: String? = null
        var orderNum: Int? = null
        var state: Int? = null
        var isOpenUrl: Int? = null
        var interestCode: String? = null
        var isShanshuo: Int? = null
        var fontColor: String? = null
        var alpha: Float? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their whole value so the reader lands
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = integerAdapter.fromJson(reader)
                    // -2 is ~1, clearing bit 0; each later branch clears bit n with ~(1 shl n), up
                    // to -32769 for bit 15 (alpha).
                    mask = mask and -2
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    createTime = stringAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    interestDesc = stringAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    logoUrl = stringAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    contentUrl = stringAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    invaridReason = stringAdapter.fromJson(reader)
                    mask = mask and -257
                }
                9 -> {
                    orderNum = integerAdapter.fromJson(reader)
                    mask = mask and -513
                }
                10 -> {
                    state = integerAdapter.fromJson(reader)
                    mask = mask and -1025
                }
                11 -> {
                    isOpenUrl = integerAdapter.fromJson(reader)
                    mask = mask and -2049
                }
                12 -> {
                    interestCode = stringAdapter.fromJson(reader)
                    mask = mask and -4097
                }
                13 -> {
                    isShanshuo = integerAdapter.fromJson(reader)
                    mask = mask and -8193
                }
                14 -> {
                    fontColor = stringAdapter.fromJson(reader)
                    mask = mask and -16385
                }
                15 -> {
                    alpha = floatAdapter.fromJson(reader)
                    mask = mask and -32769
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 15 leaves only the upper 16 bits set, 0xFFFF0000 = -65536, which
        // means all sixteen keys were present and no default is needed.
        if (mask == -65536) {
            return InterestListInfo(id, name, title, subtitle, createTime, interestDesc, logoUrl,
                contentUrl, invaridReason, orderNum, state, isOpenUrl, interestCode, isShanshuo,
                fontColor, alpha)
        }
        // 并非所有字段都出现时，借助默认参数构造函数按掩码补上缺省值
        var localConstructor = constructorRef
        // Example: an object holding only id and name leaves mask = -1 and -2 and -3 = -4, so bits
        // 2 to 15 stay set and title through alpha take their declared defaults.
        if (localConstructor == null) {
            // The types must match InterestListInfo's constructor parameters in order, followed by
            // the int mask and the marker type; if the class's properties change,
            // getDeclaredConstructor throws NoSuchMethodException.
            localConstructor = InterestListInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, String::class.java,
                Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }

        // The trailing null fills the DefaultConstructorMarker slot, which only distinguishes this
        // synthetic constructor from the others.
        val newInstance = localConstructor.newInstance(id, name, title, subtitle, createTime,
            interestDesc, logoUrl, contentUrl, invaridReason, orderNum, state, isOpenUrl, interestCode,
            isShanshuo, fontColor, alpha, mask, null)
        return newInstance
    }

    override fun toJson(writer: JsonWriter, value_: InterestListInfo?) {
        // Null is rejected instead of being written as JSON null; callers that need null support
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is always written, so reading this output back through fromJson clears all
        // sixteen bits and takes the direct-constructor path.
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("interestDesc")
        stringAdapter.toJson(writer, value_.interestDesc)
        writer.name("logoUrl")
        stringAdapter.toJson(writer, value_.logoUrl)
        writer.name("contentUrl")
        stringAdapter.toJson(writer, value_.contentUrl)
        writer.name("invaridReason")
        stringAdapter.toJson(writer, value_.invaridReason)
        writer.name("orderNum")
        integerAdapter.toJson(writer, value_.orderNum)
        writer.name("state")
        integerAdapter.toJson(writer, value_.state)
        writer.name("isOpenUrl")
        integerAdapter.toJson(writer, value_.isOpenUrl)
        writer.name("interestCode")
        stringAdapter.toJson(writer, value_.interestCode)
        writer.name("isShanshuo")
        integerAdapter.toJson(writer, value_.isShanshuo)
        writer.name("fontColor")
        stringAdapter.toJson(writer, value_.fontColor)
        writer.name("alpha")
        floatAdapter.toJson(writer, value_.alpha)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for the class
        // name and 1 for the closing parenthesis.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(")
        sb.append("InterestListInfo")
        sb.append(')')
        return sb.toString()
    }
}
