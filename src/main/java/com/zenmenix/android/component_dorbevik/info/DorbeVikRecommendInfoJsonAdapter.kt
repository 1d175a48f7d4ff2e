/*
 * Converts DorbeVikRecommendInfo to and from JSON objects with Moshi, using three delegate
 * adapters fetched once from the Moshi instance: one for Int properties, one for nullable String
 * properties and one for the ProductInfo list. fromJson accepts names in any order and matches
 * each one by its index in options. It stores each value in a local variable and clears that
 * property's bit in an Int mask. The object is then built through the primary constructor when
 * every bit is cleared, or otherwise through Kotlin's defaults constructor, which is found by
 * reflection once and cached. toJson writes all eighteen properties in a fixed order.
 */
package com.zenmenix.android.component_dorbevik.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for DorbeVikRecommendInfo. Properties missing from the JSON fall back to the class
 * defaults, and unknown names are skipped.
 */
class DorbeVikRecommendInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DorbeVikRecommendInfo>() {

    /**
     * A name's position here is the index selectName returns, and it must match both its when
     * branch and its mask bit: index n clears bit 1 shl n, so sortNum at index 8 clears 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "nameColor", "isMore", "moreUrl", "isChangeData", "changeDataUrl", "state", "sortNum", "isSort", "dorbevikType", "createTime", "updateTime", "operationPerson", "backgroundColor", "sessionID", "articleType", "cxSpecialModuleList")

    /**
     * This single instance serves all eight Int properties; the last argument is only the property
     * name handed to Moshi with the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Typed String? because the nine string branches store whatever this returns with no null
     * check, so JSON null is accepted for them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Built from a parameterized List<ProductInfo> type; unlike the strings, a JSON null here is
     * rejected in fromJson.
     */
    private val productListAdapter: JsonAdapter<List<ProductInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductInfo::class.java), emptySet(), "cxSpecialModuleList")

    @Volatile
    private var constructorRef: Constructor<DorbeVikRecommendInfo>? = null

    /**
     * The reader must be positioned at an object; beginObject and endObject throw on any other
     * token.
     */
    override fun fromJson(reader: JsonReader): DorbeVikRecommendInfo {
        reader.beginObject()
        // These starting values only count when their bit gets cleared; while a bit stays set, the
        // defaults constructor ignores the value passed and uses the declared default.
        var id: Int = 0
        var name: String? = null
        var nameColor: String? = null
        var isMore: Int = 0
        var moreUrl: String? = null
        var isChangeData: Int = 0
        var changeDataUrl: String? = null
        var state: Int = 0
        var sortNum: Int = 0
        var isSort: Int = 0
        var dorbevikType: Int = 0
        var createTime: String? = null
        var updateTime: String? = null
        var operationPerson: String? = null
        var backgroundColor: String? = null
        var sessionID: String? = null
        var articleType: Int = 0
        var cxSpecialModuleList: List<ProductInfo>? = null
        // One bit per property; a cleared bit means the property was read from the JSON.
        var mask0 = -1
        // Runs until the object closes; a name that appears twice is read twice, the later value
        // wins and its bit is simply cleared again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for an Int property throws unexpectedNull with the property name
                    // and reader path, whereas an absent key is not an error and only leaves the
                    // bit set.
                    id = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id",  reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit JSON null is stored and still clears bit 0x2, so it overrides
                    // the class default, while a missing key keeps the default.
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    nameColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    isMore = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isMore", "isMore",  reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    moreUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isChangeData = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isChangeData", "isChangeData", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    changeDataUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    state = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("state", "state",  reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    sortNum = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sortNum", "sortNum",  reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    isSort = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSort", "isSort",  reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    dorbevikType = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dorbevikType", "dorbevikType", reader)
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
                    articleType = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("articleType", "articleType", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    // A JSON null for the list throws like the Int properties; if the key is
                    // absent, the null local is passed on and ignored because bit 0x20000 stays
                    // set.
                    cxSpecialModuleList = productListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cxSpecialModuleList", "cxSpecialModuleList", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed first because selectName returns -1 without consuming the
                    // unmatched name; skipValue then discards the whole value, nested objects or
                    // arrays included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -262144 equals the inverse of 0x3FFFF, i.e. the mask with all 18 low bits cleared. For
        // example, a payload lacking only sessionID leaves 0x8000 set, giving -262144 + 32768 =
        // -229376, so the reflective path below runs instead.
        if (mask0 == -262144) {
            // Every property was present, so the primary constructor is used.
            return DorbeVikRecommendInfo(
                    id = id,
                    name = name,
                    nameColor = nameColor,
                    isMore = isMore,
                    moreUrl = moreUrl,
                    isChangeData = isChangeData,
                    changeDataUrl = changeDataUrl,
                    state = state,
                    sortNum = sortNum,
                    isSort = isSort,
                    dorbevikType = dorbevikType,
                    createTime = createTime,
                    updateTime = updateTime,
                    operationPerson = operationPerson,
                    backgroundColor = backgroundColor,
                    sessionID = sessionID,
                    articleType = articleType,
                    cxSpecialModuleList = cxSpecialModuleList as MutableList<ProductInfo>
            )
        }
        // Missing properties take their default values through the synthetic defaults constructor.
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
        // The lookup above must list the 18 parameter types in declaration order (List erased to
        // List::class.java), then the Int mask and the marker type. The call passes the 18 values,
        // then mask0, whose set bits select the declared defaults, then null for the marker
        // parameter, which only tells this signature apart. An exception thrown inside the
        // constructor arrives wrapped in InvocationTargetException.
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
                null
        )
    }

    /**
     * A null value is rejected instead of written as JSON null; a position that may be null needs
     * this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DorbeVikRecommendInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 18 names are written in options order whatever their values, so fromJson can read
        // the output back. Null strings are passed to stringAdapter, and whether their names
        // survive depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("nameColor")
        stringAdapter.toJson(writer, value_.nameColor)
        writer.name("isMore")
        intAdapter.toJson(writer, value_.isMore)
        writer.name("moreUrl")
        stringAdapter.toJson(writer, value_.moreUrl)
        writer.name("isChangeData")
        intAdapter.toJson(writer, value_.isChangeData)
        writer.name("changeDataUrl")
        stringAdapter.toJson(writer, value_.changeDataUrl)
        writer.name("state")
        intAdapter.toJson(writer, value_.state)
        writer.name("sortNum")
        intAdapter.toJson(writer, value_.sortNum)
        writer.name("isSort")
        intAdapter.toJson(writer, value_.isSort)
        writer.name("dorbevikType")
        intAdapter.toJson(writer, value_.dorbevikType)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("operationPerson")
        stringAdapter.toJson(writer, value_.operationPerson)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("sessionID")
        stringAdapter.toJson(writer, value_.sessionID)
        writer.name("articleType")
        intAdapter.toJson(writer, value_.articleType)
        writer.name("cxSpecialModuleList")
        productListAdapter.toJson(writer, value_.cxSpecialModuleList)
        writer.endObject()
    }

    /**
     * Identifies this adapter in debug output and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DorbeVikRecommendInfo)"
    }
}
