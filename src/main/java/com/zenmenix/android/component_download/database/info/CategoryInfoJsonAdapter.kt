/*
 * Converts CategoryInfo to and from a JSON object with the keys categoryId, categoryName and
 * articleList. fromJson accepts the keys in any order and clears one mask bit for each key it
 * reads. When all three were read it calls the plain constructor; otherwise it calls a defaults
 * constructor found by reflection and cached in constructorRef. toJson always writes all three
 * keys. Both string fields share one adapter, and the list uses a parameterized list adapter from
 * the same Moshi instance.
 */
package com.zenmenix.android.component_download.database.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * 描述: Moshi 生成
 */
@Suppress("unused")
class CategoryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryInfo>() {
    /**
     * The index of each name here is its case number in fromJson's when and its mask bit, so
     * reordering the names means renumbering both.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "categoryId",
        "categoryName",
        "articleList"
    )

    /**
     * Set by the first fromJson call that needs the defaults constructor and reused after that;
     * volatile so other threads see a stored constructor.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<CategoryInfo>? = null

    /**
     * Shared by categoryId and categoryName even though it is requested under the first name only.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "categoryId"
    )

    @JvmField
    val articleListAdapter: JsonAdapter<List<DormeVioInfo>> =
        moshi.adapter<List<DormeVioInfo>>(
            Types.newParameterizedType(
                MutableList::class.java,
                DormeVioInfo::class.java
            ),
            emptySet(), "articleList"
        )

    override fun fromJson(reader: JsonReader): CategoryInfo {
        reader.beginObject()
        var categoryId: String? = null
        var categoryName: String? = null
        var articleList: List<DormeVioInfo>? = null
        // All bits start set, and reading a key clears its bit (categoryId 1, categoryName 2,
        // articleList 4), so reading all three leaves -8.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categoryId = stringAdapter.fromJson(reader) 
                    // An explicit JSON null is rejected with a JsonDataException naming the field
                    // rather than falling back to a default.
                    if (categoryId == null) {
                        throw unexpectedNull(
                            "categoryId", "categoryId",
                            reader
                        )
                    }
                    // A repeated key overwrites the earlier value; its bit is already clear, so
                    // the mask does not change.
                    mask = mask and (1).inv()
                }
                1 -> {
                    categoryName = stringAdapter.fromJson(reader) 
                    if (categoryName == null) {
                        throw unexpectedNull(
                            "categoryName", "categoryName", reader)
                    }
                    mask = mask and (2).inv()
                }
                2 -> {
                    articleList = articleListAdapter.fromJson(reader) 
                    if (articleList == null) {
                        throw unexpectedNull("articleList", "articleList", reader)
                    }
                    mask = mask and (4).inv()
                }
            }
        }
        reader.endObject()
        // mask 的低位全部清零表示所有参数都已读到，可直接调用主构造函数
        return if (mask == -8) {
            CategoryInfo(

                categoryId as String,
                categoryName as String,
                articleList as List<DormeVioInfo>
            )
        } else {
            // Example: if only categoryId and articleList are present, mask = -1 & ~1 & ~4 = -6.
            // Bit 1 stays set, so Kotlin's defaults constructor uses categoryName's default
            // instead of the null passed in. The final null fills the DefaultConstructorMarker
            // slot.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CategoryInfo> = this.constructorRef ?:
            CategoryInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                categoryId,
                categoryName,
                articleList,
                mask,
                null
            )
        }
    }
    

    override fun toJson(writer: JsonWriter, value_: CategoryInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and each one is always written.
        writer.beginObject()
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("articleList")
        articleListAdapter.toJson(writer, value_.articleList)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of GeneratedJsonAdapter(CategoryInfo): 21 + 12 + 1.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("CategoryInfo").append(')')
        return sb.toString()
    }
}
