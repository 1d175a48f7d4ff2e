/*
 * Converts GoodsBean to and from JSON with Moshi, using one object key per constructor property.
 * Reading walks the object once. It matches each key against a fixed name table, decodes the value
 * through a delegate adapter for its type, and clears that property's bit in one of two presence
 * masks. When every property was seen, GoodsBean is built with its primary constructor. Otherwise
 * the Kotlin default-argument constructor is looked up by reflection, cached, and given the masks
 * so it fills in defaults for the absent properties. Writing emits all properties in the same
 * order as the name table.
 */
package com.zenmenix.android.component_pay.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The delegate adapters are requested from the given Moshi once, when the adapter is constructed,
 * and every later read and write reuses them. Construction therefore needs Moshi to be able to
 * supply adapters for DiscountBean and PowerDiscountBean.
 */
class GoodsBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoodsBean>() {

    /**
     * The position of each name is the index that selectName returns, and both the when branches
     * and the mask bits in fromJson are keyed by that index. Index i below 32 maps to bit 1 shl i
     * of mask0, and from 32 up to bit 1 shl (i - 32) of mask1. For example, "RenveLiaData" is
     * index 40, so it clears 0x100 in mask1. Inserting or reordering a name shifts every later
     * branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "goodsId",
        "goodsName",
        "shopGoodsName",
        "shopGoodsNameShort",
        "shopGoodsNameShortDesc",
        "price",
        "exactPrice",
        "goodsType",
        "storeGroupName",
        "specId",
        "specName",
        "explanation",
        "shortExplanation",
        "payMethods",
        "vouchersList",
        "position",
        "iconTagType",
        "powerDiscountBean",
        "type",
        "describe",
        "url",
        "isUseTrial",
        "isRenew",
        "appId",
        "sourceId",
        "articleTitle",
        "tipType",
        "tipMessage",
        "tipPositiveButton",
        "tipNegativeButton",
        "innerId",
        "innerType",
        "googlePayData",
        "originalPrice",
        "introductoryPrice",
        "freeTrialPeriod",
        "powerName",
        "purpowerName",
        "purpowerInnerId",
        "payProrationMode",
        "RenveLiaData",
        "state",
        "recommend",
        "powerType",
        "dayPrice"
    )

    /**
     * Shared by all non-nullable Int properties; the string argument does not tie it to goodsId.
     * It yields null for a JSON null, which each caller turns into an exception.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "goodsId"
    )

    /**
     * Shared by every String property except powerType and dayPrice; a JSON null is stored as null
     * rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "goodsName"
    )

    /**
     * Reads payMethods as a Java String array; a JSON null leaves the property null.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>> = moshi.adapter(
        Types.arrayOf(String::class.java),
        emptySet(),
        "payMethods"
    )

    /**
     * MutableList::class.java is java.util.List, so this reads vouchersList as a list whose
     * elements each go through Moshi's adapter for DiscountBean.
     */
    private val discountListAdapter: JsonAdapter<List<DiscountBean>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            DiscountBean::class.java
        ),
        emptySet(),
        "vouchersList"
    )

    private val powerDiscountBeanAdapter: JsonAdapter<PowerDiscountBean> = moshi.adapter(
        PowerDiscountBean::class.java,
        emptySet(),
        "powerDiscountBean"
    )

    /**
     * Uses the boxed Integer type so that a JSON null for "type" is kept as null. It is the only
     * Int property read without the unexpectedNull check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "type"
    )

    /**
     * A second String adapter, used for powerType and dayPrice, the two String properties whose
     * callers reject a JSON null.
     */
    private val powerTypeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "powerType"
    )

    @Volatile
    private var constructorRef: Constructor<GoodsBean>? = null

    /**
     * Returns a new GoodsBean for the current JSON object. Unknown keys are skipped, and a
     * duplicated key keeps its last value. A JSON null for a non-nullable Int, powerType or
     * dayPrice throws JsonDataException carrying the property name and reader path.
     */
    override fun fromJson(reader: JsonReader): GoodsBean {
        // Non-nullable Int locals start at 0 rather than null. When a property is absent, its
        // placeholder can still be passed to a primitive int parameter of the reflective
        // constructor, which ignores it because its mask bit stays set. Passing null there would
        // fail on unboxing.
        var goodsId: Int? = 0
        var goodsName: String? = null
        var shopGoodsName: String? = null
        var shopGoodsNameShort: String? = null
        var shopGoodsNameShortDesc: String? = null
        var price: String? = null
        var exactPrice: String? = null
        var goodsType: Int? = 0
        var storeGroupName: String? = null
        var specId: Int? = 0
        var specName: String? = null
        var explanation: String? = null
        var shortExplanation: String? = null
        var payMethods: Array<String>? = null
        var vouchersList: List<DiscountBean>? = null
        var position: Int? = 0
        var iconTagType: Int? = 0
        var powerDiscountBean: PowerDiscountBean? = null
        // type maps to a boxed Integer parameter, so its placeholder can be null.
        var type: Int? = null
        var describe: String? = null
        var url: String? = null
        var isUseTrial: Int? = 0
        var isRenew: Int? = 0
        var appId: String? = null
        var sourceId: String? = null
        var articleTitle: String? = null
        var tipType: Int? = 0
        var tipMessage: String? = null
        var tipPositiveButton: String? = null
        var tipNegativeButton: String? = null
        var innerId: String? = null
        var innerType: String? = null
        var googlePayData: String? = null
        var originalPrice: String? = null
        var introductoryPrice: String? = null
        var freeTrialPeriod: String? = null
        var powerName: String? = null
        var purpowerName: String? = null
        var purpowerInnerId: String? = null
        var payProrationMode: Int? = 0
        var RenveLiaData: String? = null
        var state: Int? = 0
        var recommend: Int? = 0
        var powerType: String? = null
        var dayPrice: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        // Holds the presence bits for indexes 32 to 44, using bit i - 32 for index i; its upper 19
        // bits are never cleared.
        var mask1 = -1
        // Throws if the next token is not the start of an object, so a JSON array or primitive
        // never reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's position in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // whole value must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Index 0 clears bit 0x1. A JSON null ends the read through the thrown
                    // exception instead of storing a null that the later !! would hit.
                    goodsId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsId", "goodsId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit JSON null here still clears the bit, so GoodsBean receives null
                    // rather than its default for goodsName.
                    goodsName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    shopGoodsName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    shopGoodsNameShort = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    shopGoodsNameShortDesc = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    price = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    exactPrice = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    goodsType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsType", "goodsType", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    storeGroupName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    specId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("specId", "specId", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    specName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    explanation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    shortExplanation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    payMethods = stringArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    vouchersList = discountListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    position = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    iconTagType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iconTagType", "iconTagType", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    powerDiscountBean = powerDiscountBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    // Unlike the Int cases above, a JSON null is accepted and stored here.
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    describe = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    isUseTrial = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isUseTrial", "isUseTrial", reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    isRenew = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRenew", "isRenew", reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    appId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    sourceId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    articleTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    tipType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tipType", "tipType", reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    tipMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    tipPositiveButton = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    tipNegativeButton = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    innerId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    innerType = stringAdapter.fromJson(reader)
                    // 0x80000000 does not fit in a signed Int and is a Long literal, so it is
                    // converted to Int, which is the sign bit, before inverting. This is the last
                    // bit of mask0.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    googlePayData = stringAdapter.fromJson(reader)
                    // Names from index 32 on spill into mask1, starting again at bit 0x1.
                    mask1 = mask1 and 0x1.inv()
                }
                33 -> {
                    originalPrice = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                34 -> {
                    introductoryPrice = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                35 -> {
                    freeTrialPeriod = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }
                36 -> {
                    powerName = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    purpowerName = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
                38 -> {
                    purpowerInnerId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    payProrationMode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payProrationMode", "payProrationMode", reader)
                    // Index 39 maps to bit 39 - 32 = 7 of mask1, which is 0x80.
                    mask1 = mask1 and 0x80.inv()
                }
                40 -> {
                    RenveLiaData = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    state = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    recommend = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recommend", "recommend", reader)
                    mask1 = mask1 and 0x400.inv()
                }
                43 -> {
                    // powerType and dayPrice are the only String properties whose null is
                    // rejected.
                    powerType = powerTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("powerType", "powerType", reader)
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    // dayPrice is read through powerTypeAdapter and, like powerType, must not be
                    // null.
                    dayPrice = powerTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dayPrice", "dayPrice", reader)
                    // Index 44 clears bit 12, 0x1000, the highest bit in use; once all 13 low bits
                    // are cleared, mask1 equals -8192.
                    mask1 = mask1 and 0x1000.inv()
                }
            }
        }
        // Consumes the closing brace so the reader is left after this object for the caller.
        reader.endObject()
        // mask0 is 0 only when all 32 of its bits were cleared. -8192 is ~0x1FFF: the low 13 bits
        // for indexes 32 to 44 are cleared and the upper 19 are untouched. Both hold only when all
        // 45 names appeared. If, say, "price" (index 5) is missing, mask0 keeps 0x20 and the
        // reflective branch runs instead.
        if (mask0 == 0 && mask1 == -8192) {
            // Every property was read, and each required Int or String rejected null along the
            // way, so each !! finds a value.
            return GoodsBean(
                goodsId = goodsId!!,
                goodsName = goodsName,
                shopGoodsName = shopGoodsName,
                shopGoodsNameShort = shopGoodsNameShort,
                shopGoodsNameShortDesc = shopGoodsNameShortDesc,
                price = price,
                exactPrice = exactPrice,
                goodsType = goodsType!!,
                storeGroupName = storeGroupName,
                specId = specId!!,
                specName = specName,
                explanation = explanation,
                shortExplanation = shortExplanation,
                payMethods = payMethods,
                vouchersList = vouchersList,
                position = position!!,
                iconTagType = iconTagType!!,
                powerDiscountBean = powerDiscountBean,
                type = type,
                describe = describe,
                url = url,
                isUseTrial = isUseTrial!!,
                isRenew = isRenew!!,
                appId = appId,
                sourceId = sourceId,
                articleTitle = articleTitle,
                tipType = tipType!!,
                tipMessage = tipMessage,
                tipPositiveButton = tipPositiveButton,
                tipNegativeButton = tipNegativeButton,
                innerId = innerId,
                innerType = innerType,
                googlePayData = googlePayData,
                originalPrice = originalPrice,
                introductoryPrice = introductoryPrice,
                freeTrialPeriod = freeTrialPeriod,
                powerName = powerName,
                purpowerName = purpowerName,
                purpowerInnerId = purpowerInnerId,
                payProrationMode = payProrationMode!!,
                RenveLiaData = RenveLiaData,
                state = state!!,
                recommend = recommend!!,
                powerType = powerType!!,
                dayPrice = dayPrice!!
            )
        } else {
            // Some properties were missing: use the synthetic constructor that fills in defaults
            val localConstructor: Constructor<GoodsBean> = this.constructorRef ?: GoodsBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Array<String>::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                PowerDiscountBean::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order exactly. The two masks tell the
            // default-argument constructor which arguments to replace with GoodsBean's defaults,
            // where a set bit means use the default. The trailing null fills the
            // DefaultConstructorMarker slot. Kotlin packs 32 parameters per mask Int, so 45
            // properties take two. Exceptions thrown while GoodsBean initialises arrive wrapped by
            // reflection.
            return localConstructor.newInstance(
                goodsId,
                goodsName,
                shopGoodsName,
                shopGoodsNameShort,
                shopGoodsNameShortDesc,
                price,
                exactPrice,
                goodsType,
                storeGroupName,
                specId,
                specName,
                explanation,
                shortExplanation,
                payMethods,
                vouchersList,
                position,
                iconTagType,
                powerDiscountBean,
                type,
                describe,
                url,
                isUseTrial,
                isRenew,
                appId,
                sourceId,
                articleTitle,
                tipType,
                tipMessage,
                tipPositiveButton,
                tipNegativeButton,
                innerId,
                innerType,
                googlePayData,
                originalPrice,
                introductoryPrice,
                freeTrialPeriod,
                powerName,
                purpowerName,
                purpowerInnerId,
                payProrationMode,
                RenveLiaData,
                state,
                recommend,
                powerType,
                dayPrice,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes value_ as one JSON object whose keys are spelled and ordered as in the options table
     * that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: GoodsBean?) {
        if (value_ == null) {
            // The null check runs before any output, so nothing has been written to the writer
            // when it throws.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nullable ones included; null values are passed to their
        // adapters like any other value.
        writer.beginObject()
        writer.name("goodsId")
        intAdapter.toJson(writer, value_.goodsId)
        writer.name("goodsName")
        stringAdapter.toJson(writer, value_.goodsName)
        writer.name("shopGoodsName")
        stringAdapter.toJson(writer, value_.shopGoodsName)
        writer.name("shopGoodsNameShort")
        stringAdapter.toJson(writer, value_.shopGoodsNameShort)
        writer.name("shopGoodsNameShortDesc")
        stringAdapter.toJson(writer, value_.shopGoodsNameShortDesc)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("exactPrice")
        stringAdapter.toJson(writer, value_.exactPrice)
        writer.name("goodsType")
        intAdapter.toJson(writer, value_.goodsType)
        writer.name("storeGroupName")
        stringAdapter.toJson(writer, value_.storeGroupName)
        writer.name("specId")
        intAdapter.toJson(writer, value_.specId)
        writer.name("specName")
        stringAdapter.toJson(writer, value_.specName)
        writer.name("explanation")
        stringAdapter.toJson(writer, value_.explanation)
        writer.name("shortExplanation")
        stringAdapter.toJson(writer, value_.shortExplanation)
        writer.name("payMethods")
        stringArrayAdapter.toJson(writer, value_.payMethods)
        writer.name("vouchersList")
        discountListAdapter.toJson(writer, value_.vouchersList)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("iconTagType")
        intAdapter.toJson(writer, value_.iconTagType)
        writer.name("powerDiscountBean")
        powerDiscountBeanAdapter.toJson(writer, value_.powerDiscountBean)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("describe")
        stringAdapter.toJson(writer, value_.describe)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("isUseTrial")
        intAdapter.toJson(writer, value_.isUseTrial)
        writer.name("isRenew")
        intAdapter.toJson(writer, value_.isRenew)
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("sourceId")
        stringAdapter.toJson(writer, value_.sourceId)
        writer.name("articleTitle")
        stringAdapter.toJson(writer, value_.articleTitle)
        writer.name("tipType")
        intAdapter.toJson(writer, value_.tipType)
        writer.name("tipMessage")
        stringAdapter.toJson(writer, value_.tipMessage)
        writer.name("tipPositiveButton")
        stringAdapter.toJson(writer, value_.tipPositiveButton)
        writer.name("tipNegativeButton")
        stringAdapter.toJson(writer, value_.tipNegativeButton)
        writer.name("innerId")
        stringAdapter.toJson(writer, value_.innerId)
        writer.name("innerType")
        stringAdapter.toJson(writer, value_.innerType)
        writer.name("googlePayData")
        stringAdapter.toJson(writer, value_.googlePayData)
        writer.name("originalPrice")
        stringAdapter.toJson(writer, value_.originalPrice)
        writer.name("introductoryPrice")
        stringAdapter.toJson(writer, value_.introductoryPrice)
        writer.name("freeTrialPeriod")
        stringAdapter.toJson(writer, value_.freeTrialPeriod)
        writer.name("powerName")
        stringAdapter.toJson(writer, value_.powerName)
        writer.name("purpowerName")
        stringAdapter.toJson(writer, value_.purpowerName)
        writer.name("purpowerInnerId")
        stringAdapter.toJson(writer, value_.purpowerInnerId)
        writer.name("payProrationMode")
        intAdapter.toJson(writer, value_.payProrationMode)
        writer.name("RenveLiaData")
        stringAdapter.toJson(writer, value_.RenveLiaData)
        writer.name("state")
        intAdapter.toJson(writer, value_.state)
        writer.name("recommend")
        intAdapter.toJson(writer, value_.recommend)
        writer.name("powerType")
        powerTypeAdapter.toJson(writer, value_.powerType)
        writer.name("dayPrice")
        // dayPrice reuses the powerType String adapter, mirroring how fromJson reads it.
        powerTypeAdapter.toJson(writer, value_.dayPrice)
        writer.endObject()
    }

    /**
     * 31 is only the StringBuilder's starting capacity; the result reads
     * "GeneratedJsonAdapter(GoodsBean)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GoodsBean").append(')')
    }
}
