/*
 * Maps SingleArticleBean to and from a JSON object with one "articleId" key. fromJson records in a
 * bit mask whether the key was read. If it was, the plain constructor is called; if not, a cached
 * reflective constructor applies the property default. toJson writes the field back under the same
 * key.
 */
package com.zenmenix.android.component_authority.power.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleArticleBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SingleArticleBean>() {
    /**
     * selectName returns the matched name's index in this list, so branch 0 in fromJson must stay
     * aligned with position 0 here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articleId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "articleId")

    @Volatile
    private var constructorRef: Constructor<SingleArticleBean>? = null

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("SingleArticleBean")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SingleArticleBean {
        var articleId: String? = null
        // A set bit asks for the default, and reading articleId clears bit 0. Absent key: mask
        // stays -1 and articleId becomes "". Explicit null: the bit is cleared, so articleId stays
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    articleId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SingleArticleBean(
                articleId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SingleArticleBean> = this.constructorRef ?:
            SingleArticleBean::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask fills the extra int parameter, and null fills the marker slot.
            return localConstructor.newInstance(
                articleId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SingleArticleBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleId")
        stringAdapter.toJson(writer, value.articleId)
        writer.endObject()
    }
}
