/*
 * Converts ProductInfo to and from JSON objects with Moshi. fromJson matches each key against
 * options and reads each value through one of two shared adapters. It records in a bit mask which
 * optional properties appeared. It then builds the object with the primary constructor, or through
 * the cached default-argument constructor if any optional property was absent. toJson writes all
 * sixteen properties in declaration order. Positions in options, the when branches, the mask bits
 * and the constructor parameters all line up, so they must change together.
 */
package com.zenmenix.android.component_mine.dorbevik.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProductInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductInfo>() {

    /**
     * selectName returns a key's index in this list, or -1, and the when branches in fromJson rely
     * on these exact positions.
     */
    private val options: Options = Options.of(
        "id", "title", "titleColor", "summary", "summaryColor", "createTime", "iconText", "state", "sortNum", "iconColor", "picUrl", "linkUrl", "moduleTypeId", "backgroundColor", "price", "dataUpdateTime"
    )

    /**
     * Shared by the four Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by all twelve optional String properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<ProductInfo>? = null

    override fun toString(): String {
        // Capacity 33 is exactly the length of the result, GeneratedJsonAdapter(ProductInfo).
        return buildString(33) { append("GeneratedJsonAdapter(").append("ProductInfo").append(')') }
    }

    /**
     * A required Int that is JSON null throws unexpectedNull at once, while one that is absent
     * throws missingProperty only after the whole object is read. A repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): ProductInfo {
        var id: Int? = null
        var title: String? = null
        var titleColor: String? = null
        var summary: String? = null
        var summaryColor: String? = null
        var createTime: String? = null
        var iconText: String? = null
        var state: Int? = null
        var sortNum: Int? = null
        var iconColor: String? = null
        var picUrl: String? = null
        var linkUrl: String? = null
        var moduleTypeId: Int? = null
        var backgroundColor: String? = null
        var price: String? = null
        var dataUpdateTime: String? = null
        // All bits start set. Reading an optional property clears the bit at its constructor
        // position, and a bit left set tells the default-argument constructor to use that
        // parameter's default. Bits 0, 7, 8 and 12 belong to the required Ints and are never
        // cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // An explicit JSON null still counts as present: title becomes null and bit 1
                    // is cleared, which gives the same value the default would.
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    titleColor = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    summary = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    summaryColor = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    createTime = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    iconText = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    state = intAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
                }
                8 -> {
                    sortNum = intAdapter.fromJson(reader) ?: throw unexpectedNull("sortNum", "sortNum", reader)
                }
                9 -> {
                    iconColor = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    picUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    linkUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    moduleTypeId = intAdapter.fromJson(reader) ?: throw unexpectedNull("moduleTypeId", "moduleTypeId", reader)
                }
                13 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    price = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    dataUpdateTime = stringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // every optional property was present, so the primary constructor can be used directly
        if (mask == 0xffff1181.toInt()) {
            return ProductInfo(
                id = id ?: throw missingProperty("id", "id", reader),
                title = title,
                titleColor = titleColor,
                summary = summary,
                summaryColor = summaryColor,
                createTime = createTime,
                iconText = iconText,
                state = state ?: throw missingProperty("state", "state", reader),
                sortNum = sortNum ?: throw missingProperty("sortNum", "sortNum", reader),
                iconColor = iconColor,
                picUrl = picUrl,
                linkUrl = linkUrl,
                moduleTypeId = moduleTypeId ?: throw missingProperty("moduleTypeId", "moduleTypeId", reader),
                backgroundColor = backgroundColor,
                price = price,
                dataUpdateTime = dataUpdateTime
            )
        } else {
            // Matches the constructor Kotlin emits for default arguments: the sixteen properties,
            // then an Int mask and a marker parameter, which is passed as null.
            val localConstructor: Constructor<ProductInfo> = this.constructorRef ?:
                ProductInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Required properties are still checked here, so a missing id throws missingProperty
            // before newInstance runs.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                title,
                titleColor,
                summary,
                summaryColor,
                createTime,
                iconText,
                state ?: throw missingProperty("state", "state", reader),
                sortNum ?: throw missingProperty("sortNum", "sortNum", reader),
                iconColor,
                picUrl,
                linkUrl,
                moduleTypeId ?: throw missingProperty("moduleTypeId", "moduleTypeId", reader),
                backgroundColor,
                price,
                dataUpdateTime,
                mask,
                null
            )
        }
    }

    /**
     * Every property is written in declaration order. A null String goes through stringAdapter as
     * a JSON null, so whether its name appears follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ProductInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value.titleColor)
        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)
        writer.name("summaryColor")
        stringAdapter.toJson(writer, value.summaryColor)
        writer.name("createTime")
        stringAdapter.toJson(writer, value.createTime)
        writer.name("iconText")
        stringAdapter.toJson(writer, value.iconText)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.name("sortNum")
        intAdapter.toJson(writer, value.sortNum)
        writer.name("iconColor")
        stringAdapter.toJson(writer, value.iconColor)
        writer.name("picUrl")
        stringAdapter.toJson(writer, value.picUrl)
        writer.name("linkUrl")
        stringAdapter.toJson(writer, value.linkUrl)
        writer.name("moduleTypeId")
        intAdapter.toJson(writer, value.moduleTypeId)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        writer.name("dataUpdateTime")
        stringAdapter.toJson(writer, value.dataUpdateTime)
        writer.endObject()
    }
}
