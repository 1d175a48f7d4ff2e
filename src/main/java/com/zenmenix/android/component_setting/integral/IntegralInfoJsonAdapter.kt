/*
 * Reads and writes IntegralInfo as a JSON object with the keys integralBtnList and isShow.
 * fromJson marks each key it sees in a bit mask. With both keys present it calls the plain
 * constructor, and otherwise a defaults constructor that is found once by reflection and cached.
 * toJson always writes both keys.
 */
package com.zenmenix.android.component_setting.integral

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IntegralInfoJsonAdapter(moshi: Moshi) : JsonAdapter<IntegralInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("integralBtnList", "isShow")

    /**
     * Asks Moshi for an adapter of List<ButtonInfo>, so each element is read as a ButtonInfo.
     */
    private val integralBtnListAdapter:
            JsonAdapter<List<ButtonInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ButtonInfo::class.java), emptySet(), "integralBtnList")

    private val isShowAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isShow")

    @Volatile
    private var constructorRef: Constructor<IntegralInfo>? = null

    override fun fromJson(reader: JsonReader): IntegralInfo {
        var integralBtnList: List<ButtonInfo>? = null
        // This false is never used as data: if isShow is absent, its mask bit stays set and the
        // constructor applies the default true.
        var isShow: Boolean? = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    integralBtnList = integralBtnListAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A null isShow is rejected with unexpectedNull instead of being stored, since
                    // the property is non-null.
                    isShow = isShowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShow",
                        "isShow", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing both keys leaves 0xfffffffc; isShow!! holds then because bit 1 clears only after
        // a non-null read.
        return if (mask == 0xfffffffc.toInt()) {
            IntegralInfo(
                integralBtnList = integralBtnList,
                isShow = isShow!!
            )
        } else {
            val constructorRef = this.constructorRef ?: IntegralInfo::class.java.getDeclaredConstructor(
                List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // For example, {"isShow":false} alone gives the mask 0xfffffffd; bit 0 is set, so
            // integralBtnList takes its default null.
            constructorRef.newInstance(integralBtnList, isShow, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IntegralInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("integralBtnList")
        integralBtnListAdapter.toJson(writer, value_.integralBtnList)
        writer.name("isShow")
        isShowAdapter.toJson(writer, value_.isShow)
        writer.endObject()
    }

    /**
     * Capacity 34 is the result's exact length: 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("IntegralInfo").append(')') }
}
