/*
 * Converts QuestionInfo to and from a JSON object with two list fields, both handled by one shared
 * QuestionBean list adapter. fromJson tracks which keys appeared in a bit mask. With both present
 * it calls the constructor directly; otherwise it hands the mask to a defaults-aware constructor
 * found by reflection and cached. toJson writes both names in a fixed order.
 */
package com.zenmenix.android.component_pay.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("iosQuestionList",
        "androidQuestionList")

    private val listOfQuestionBeanAdapter: JsonAdapter<List<QuestionBean>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            QuestionBean::class.java), emptySet(), "iosQuestionList")

    @Volatile
    private var constructorRef: Constructor<QuestionInfo>? = null

    override fun fromJson(reader: JsonReader): QuestionInfo {
        var iosQuestionList: List<QuestionBean>? = null
        var androidQuestionList: List<QuestionBean>? = null
        reader.beginObject()
        // Every bit starts set; reading iosQuestionList clears bit 0 and androidQuestionList
        // clears bit 1, so both present leaves -4.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names give -1 and are skipped with their values; a repeated known
                    // key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    iosQuestionList = listOfQuestionBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    androidQuestionList = listOfQuestionBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        if (mask0 == -4) {
            return QuestionInfo(
                iosQuestionList = iosQuestionList?.toMutableList(),
                androidQuestionList = androidQuestionList?.toMutableList()
            )
        } else {
            // For example, with only "androidQuestionList" the mask is -3 and bit 0 is still set,
            // so the constructor uses the default for iosQuestionList; the trailing null fills the
            // marker parameter.
            val localConstructor: Constructor<QuestionInfo> =
            this.constructorRef ?: QuestionInfo::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(iosQuestionList,androidQuestionList,mask0,null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuestionInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iosQuestionList")
        listOfQuestionBeanAdapter.toJson(writer, value_.iosQuestionList)
        writer.name("androidQuestionList")
        listOfQuestionBeanAdapter.toJson(writer, value_.androidQuestionList)
        writer.endObject()
    }

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(QuestionInfo)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("QuestionInfo").append(')')
    }
}
