/*
 * Converts PowerLivedataInfo to and from JSON with Moshi, using the same seventeen names as the
 * class's properties. Reading matches each name against a fixed options table and decodes the
 * value with one of three delegate adapters. It also records in a bitmask which properties were
 * present. When every property appeared, the primary constructor is called directly; otherwise a
 * Kotlin default-argument constructor, found by reflection, is given the mask so absent properties
 * keep their declared defaults. Writing emits all properties in declaration order through the same
 * delegate adapters.
 */
package com.zenmenix.android.component_authority.power.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PowerLivedataInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PowerLivedataInfo>() {
    /**
     * The position of each name here is the index selectName returns, the when branch that handles
     * it and the mask0 bit it clears, so reordering or inserting a name means changing all three
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "articlePower", "isShowRedPackage",
        "action", "sourceId", "json", "code", "msg", "first", "content", "data", "goodsTypeCode",
        "goodsTypeName",
        "goodsTypeColor", "goodsTypeEndTime", "fromAuth", "rightsReminder")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "uuid")

    /**
     * Reads primitive ints; a JSON null makes it return null, which fromJson turns into an error
     * for articlePower, code and first.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "articlePower")

    /**
     * Boxed Integer adapter, so a JSON null for fromAuth is kept as null instead of rejected.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "fromAuth")

    @Volatile
    private var constructorRef: Constructor<PowerLivedataInfo>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PowerLivedataInfo").append(')')
    }

    /**
     * The locals start as null or 0, but those values reach the result only for properties
     * actually present; mask0 starts as -1 with all bits set, meaning "not seen yet".
     */
    override fun fromJson(reader: JsonReader): PowerLivedataInfo {
        var uuid: String? = null
        var articlePower: Int? = 0
        var isShowRedPackage: String? = null
        var action: String? = null
        var sourceId: String? = null
        var json: String? = null
        var code: Int? = 0
        var msg: String? = null
        var first: Int? = 0
        var content: String? = null
        var data: String? = null
        var goodsTypeCode: String? = null
        var goodsTypeName: String? = null
        var goodsTypeColor: String? = null
        var goodsTypeEndTime: String? = null
        var fromAuth: Int? = null
        var rightsReminder: String? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matching index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    // Property n clears bit n: here bit 0, and for json (index 5) the mask
                    // 0xffffffdf clears bit 5; a property repeated in the input just overwrites
                    // the local and clears the same bit again.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for this non-nullable Int makes intAdapter return null, and
                    // Util.unexpectedNull reports the property name and reader path.
                    articlePower = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articlePower",
                        "articlePower", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isShowRedPackage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    action = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    sourceId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    json = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    msg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    first = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "first",
                        reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    content = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    data = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    goodsTypeCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    goodsTypeName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    goodsTypeColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    goodsTypeEndTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    fromAuth = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    rightsReminder = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()
        // With seventeen properties, 0xfffe0000 means all low seventeen bits were cleared, so
        // every property was present and the !! on the Int locals cannot fail.
        if (mask0 == 0xfffe0000.toInt()) {
            return PowerLivedataInfo(
                uuid = uuid,
                articlePower = articlePower!!,
                isShowRedPackage = isShowRedPackage,
                action = action,
                sourceId = sourceId,
                json = json,
                code = code!!,
                msg = msg,
                first = first!!,
                content = content,
                data = data,
                goodsTypeCode = goodsTypeCode,
                goodsTypeName = goodsTypeName,
                goodsTypeColor = goodsTypeColor,
                goodsTypeEndTime = goodsTypeEndTime,
                fromAuth = fromAuth,
                rightsReminder = rightsReminder
            )
        } else {
            // Any property missing leaves its bit set; for example, input with only uuid ends with
            // mask0 = 0xfffffffe. Kotlin's synthetic constructor takes the seventeen values, then
            // the int mask, then a DefaultConstructorMarker. Each set bit makes it use the
            // declared default, so a missing msg becomes "" rather than the null local.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PowerLivedataInfo> =
                this.constructorRef ?: PowerLivedataInfo::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the DefaultConstructorMarker slot, which is only there to
            // tell this constructor apart from others.
            val `localInstance`: PowerLivedataInfo = localConstructor.newInstance(uuid, articlePower,
                isShowRedPackage, action, sourceId, json, code, msg, first, content, data, goodsTypeCode,
                goodsTypeName, goodsTypeColor, goodsTypeEndTime, fromAuth, rightsReminder, mask0, null)
            return localInstance
        }
    }

    /**
     * Every property is written in declaration order. Whether null-valued ones appear in the
     * output follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PowerLivedataInfo?) {
        if (value == null) {
            // This adapter does not accept a null instance; callers that need one use the
            // nullSafe() wrapper, which writes JSON null itself.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("articlePower")
        intAdapter.toJson(writer, value.articlePower)
        writer.name("isShowRedPackage")
        stringAdapter.toJson(writer, value.isShowRedPackage)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("sourceId")
        stringAdapter.toJson(writer, value.sourceId)
        writer.name("json")
        stringAdapter.toJson(writer, value.json)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("first")
        intAdapter.toJson(writer, value.first)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("goodsTypeCode")
        stringAdapter.toJson(writer, value.goodsTypeCode)
        writer.name("goodsTypeName")
        stringAdapter.toJson(writer, value.goodsTypeName)
        writer.name("goodsTypeColor")
        stringAdapter.toJson(writer, value.goodsTypeColor)
        writer.name("goodsTypeEndTime")
        stringAdapter.toJson(writer, value.goodsTypeEndTime)
        writer.name("fromAuth")
        integerAdapter.toJson(writer, value.fromAuth)
        writer.name("rightsReminder")
        stringAdapter.toJson(writer, value.rightsReminder)
        writer.endObject()
    }
}
