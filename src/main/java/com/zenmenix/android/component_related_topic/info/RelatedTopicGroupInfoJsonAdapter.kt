/*
 * Converts RelatedTopicGroupInfo to and from JSON. Strings, the Boolean and the two lists each go
 * through a delegate adapter obtained from Moshi, with the list element types built as
 * parameterized types. fromJson collects values into nullable locals and then copies only the
 * present ones onto a fresh instance, so absent keys keep their defaults. toJson writes all five
 * properties.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class RelatedTopicGroupInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedTopicGroupInfo>() {

    /**
     * Here the indices follow this list: 0 id, 1 name, 2 showMore, 3 mainList, 4 otherList. This
     * is not the property order of the class.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "showMore",
        "mainList", "otherList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Requested as the primitive boolean type, so the adapter reads only JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "showMore")

    /**
     * The list type is built at runtime so Moshi can supply an adapter that converts each element
     * as an ArticleInfo.
     */
    private val articleListAdapter: JsonAdapter<List<ArticleInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        ArticleInfo::class.java), emptySet(), "mainList")

    private val companyPersonListAdapter: JsonAdapter<List<RelatedTopicCompanyPersonInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RelatedTopicCompanyPersonInfo::class.java), emptySet(),
            "otherList")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RelatedTopicGroupInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): RelatedTopicGroupInfo {
        var id: String? = null
        var name: String? = null
        var showMore: Boolean? = null
        var mainList: List<ArticleInfo>? = null
        var otherList: List<RelatedTopicCompanyPersonInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                    reader)
                // A null showMore throws even though the property has a default. The default
                // applies only when the key is absent.
                2 -> showMore = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("showMore",
                    "showMore", reader)
                // A null list throws, while an empty JSON array gives an empty list.
                3 -> mainList = articleListAdapter.fromJson(reader) ?: throw unexpectedNull("mainList",
                    "mainList", reader)
                4 -> otherList = companyPersonListAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "otherList", "otherList", reader)
                -1 -> {
                    // Unknown keys, such as extra metadata, are skipped without affecting the
                    // fields read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"7"} yields id "7", name "", showMore false and two empty lists.
        return RelatedTopicGroupInfo().apply {
            this.id = id ?: this.id
            this.name = name ?: this.name
            this.showMore = showMore ?: this.showMore
            this.mainList = mainList ?: this.mainList
            this.otherList = otherList ?: this.otherList
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelatedTopicGroupInfo?) {
        // Null values must be wrapped with nullSafe before reaching this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("showMore")
        booleanAdapter.toJson(writer, value_.showMore)
        writer.name("mainList")
        // Lists are serialized element by element through the same delegate adapters used for
        // reading.
        articleListAdapter.toJson(writer, value_.mainList)
        writer.name("otherList")
        companyPersonListAdapter.toJson(writer, value_.otherList)
        writer.endObject()
    }
}
