/*
 * Converts DorbeVikRecommendInfo to and from a JSON object with Moshi, handing each property to
 * one of three shared adapters: Int, String or List<ProductInfo>. fromJson matches each name
 * against the options table and records which of the 18 properties appeared in a bit mask. If all
 * of them appeared it calls the primary constructor; otherwise it calls a defaults constructor,
 * found by reflection, that fills the missing ones from the class's declared defaults. toJson
 * writes every property back in the same order as the options table. The index of each name in
 * options must agree with its when branch and its mask bit in fromJson.
 */
package com.zenmenix.android.component_mine.dorbevik.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * GeneratedJsonAdapter for [DorbeVikRecommendInfo]
 */
class DorbeVikRecommendInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DorbeVikRecommendInfo>() {

    /**
     * Defaults constructor, looked up on the first fromJson call that misses a property and reused
     * after that. It is volatile so that other threads see the cached value; two threads that race
     * on the first lookup each store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DorbeVikRecommendInfo>? = null

    /**
     * A name's position in this list is the index selectName returns, so reordering it means
     * changing the when branches and their mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "nameColor",
        "isMore",
        "moreUrl",
        "isChangeData",
        "changeDataUrl",
        "state",
        "sortNum",
        "isSort",
        "dorbevikType",
        "createTime",
        "updateTime",
        "operationPerson",
        "backgroundColor",
        "sessionID",
        "articleType",
        "cxSpecialModuleList"
    )

    /**
     * Shared by all eight Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by all nine String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Built from a parameterized List<ProductInfo> type so that each element is read and written
     * by the adapter Moshi supplies for ProductInfo.
     */
    private val productInfoListAdapter: JsonAdapter<List<ProductInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductInfo::class.java),
            emptySet(), "cxSpecialModuleList")

    /**
     * Properties may come in any order. Unknown names are skipped, and a name that repeats
     * overwrites its earlier value, since its mask bit is already clear.
     */
    override fun fromJson(reader: JsonReader): DorbeVikRecommendInfo? {
        // Int locals start at 0 only so that they hold a value. If the name never appears, its
        // mask bit stays set and the constructor's own default replaces this 0.
        var id: Int? = 0
        var name: String? = null
        var nameColor: String? = null
        var isMore: Int? = 0
        var moreUrl: String? = null
        var isChangeData: Int? = 0
        var changeDataUrl: String? = null
        var state: Int? = 0
        var sortNum: Int? = 0
        var isSort: Int? = 0
        var dorbevikType: Int? = 0
        var createTime: String? = null
        var updateTime: String? = null
        var operationPerson: String? = null
        var backgroundColor: String? = null
        var sessionID: String? = null
        var articleType: Int? = 0
        var cxSpecialModuleList: List<ProductInfo>? = null
        // Each bit that is cleared marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any name not
            // listed.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for an Int property fails here through Util.unexpectedNull,
                    // which names the property. A property that is absent is left to the defaults
                    // instead.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    // Property n clears bit n. id clears bit 0, and cxSpecialModuleList, at index
                    // 17, clears 0x20000.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A null from the string adapter is stored as is; none of the String
                    // properties reject null.
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    nameColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    isMore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMore",
                        "isMore", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    moreUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isChangeData = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChangeData", "isChangeData", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    changeDataUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    sortNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortNum",
                        "sortNum", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    isSort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSort",
                        "isSort", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    dorbevikType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dorbevikType", "dorbevikType", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    createTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    updateTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    operationPerson = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    sessionID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    articleType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleType", "articleType", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    // Unlike the strings, the list rejects JSON null, as the Int properties do.
                    cxSpecialModuleList = productInfoListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cxSpecialModuleList", "cxSpecialModuleList", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unmatched name and its whole value, nested arrays or objects
                    // included, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just past this object.
        reader.endObject()
        // 0xfffc0000 has only its low 18 bits clear, so this holds only when all 18 properties
        // were read. For example, if only sessionID is missing, bit 15 stays set and mask0 is
        // 0xfffc8000. In this branch the as Int casts cannot fail, because every Int branch throws
        // on null.
        if (mask0 == 0xfffc0000.toInt()) {
            // All properties were present, so the primary constructor can be used directly.
            return DorbeVikRecommendInfo(
                id = id as Int,
                name = name,
                nameColor = nameColor,
                isMore = isMore as Int,
                moreUrl = moreUrl,
                isChangeData = isChangeData as Int,
                changeDataUrl = changeDataUrl,
                state = state as Int,
                sortNum = sortNum as Int,
                isSort = isSort as Int,
                dorbevikType = dorbevikType as Int,
                createTime = createTime,
                updateTime = updateTime,
                operationPerson = operationPerson,
                backgroundColor = backgroundColor,
                sessionID = sessionID,
                articleType = articleType as Int,
                cxSpecialModuleList = cxSpecialModuleList as MutableList<ProductInfo>
            )
        }
        // Some properties were missing: use the synthetic constructor that applies the defaults.
        val localConstructor: Constructor<DorbeVikRecommendInfo> = this.constructorRef
            ?: DorbeVikRecommendInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order. Then comes mask0, where each bit still
        // set tells the constructor to use that parameter's default, and finally null for the
        // marker parameter. For example, if only sortNum was missing, bit 8 (0x100) stays set and
        // the 0 passed for it is ignored.
        return localConstructor.newInstance(
            id,
            name,
            nameColor,
            isMore,
            moreUrl,
            isChangeData,
            changeDataUrl,
            state,
            sortNum,
            isSort,
            dorbevikType,
            createTime,
            updateTime,
            operationPerson,
            backgroundColor,
            sessionID,
            articleType,
            cxSpecialModuleList,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes the 18 properties in options order, each through the same adapter that fromJson uses
     * for it. Values are written as they are, with no defaults applied.
     */
    override fun toJson(writer: JsonWriter, value: DorbeVikRecommendInfo?) {
        // A null object is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("nameColor")
        stringAdapter.toJson(writer, value.nameColor)
        writer.name("isMore")
        intAdapter.toJson(writer, value.isMore)
        writer.name("moreUrl")
        stringAdapter.toJson(writer, value.moreUrl)
        writer.name("isChangeData")
        intAdapter.toJson(writer, value.isChangeData)
        writer.name("changeDataUrl")
        stringAdapter.toJson(writer, value.changeDataUrl)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.name("sortNum")
        intAdapter.toJson(writer, value.sortNum)
        writer.name("isSort")
        intAdapter.toJson(writer, value.isSort)
        writer.name("dorbevikType")
        intAdapter.toJson(writer, value.dorbevikType)
        writer.name("createTime")
        stringAdapter.toJson(writer, value.createTime)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("operationPerson")
        stringAdapter.toJson(writer, value.operationPerson)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("sessionID")
        stringAdapter.toJson(writer, value.sessionID)
        writer.name("articleType")
        intAdapter.toJson(writer, value.articleType)
        writer.name("cxSpecialModuleList")
        // Each element is written by the ProductInfo adapter that Moshi supplies.
        productInfoListAdapter.toJson(writer, value.cxSpecialModuleList)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of "GeneratedJsonAdapter(DorbeVikRecommendInfo)": 21 + 19 + 1
        // characters.
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("DorbeVikRecommendInfo")
                .append(')').toString()
    }
}
