/*
 * Maps RelatedTopicItemInfo to and from a JSON object with Moshi, covering twenty-three keys. Four
 * delegates, resolved once in the constructor, do the per-value work: non-null strings, nullable
 * strings, the otherList of RelatedTopicCompanyPersonInfo, and a primitive int for index. Reading
 * collects each value into a local. It then copies the locals onto a fresh RelatedTopicItemInfo,
 * so absent keys leave the class defaults in place. Writing emits all twenty-three keys in the
 * order of the options table.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("UNCHECKED_CAST", "ImplicitNullableNothingType", "DEPRECATION", "warnings")
class RelatedTopicItemInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedTopicItemInfo>() {
    /**
     * A key's position in this list is the number selectName returns, so the when branches 0 to 22
     * depend on this exact order. index sits last at 22 even though the class declares it first.
     * Inserting a key in the middle would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "showName",
        "ui_type",
        "web_url",
        "pics",
        "namePrefix",
        "info",
        "operCond",
        "induSmaPar",
        "orgDele",
        "regCapDesc",
        "orgEstDate",
        "dataCode",
        "category_id",
        "category_name",
        "otherList",
        "impPosition",
        "sessionId",
        "ex1",
        "ex3",
        "articleType",
        "appChannel",
        "index"
    )
    /**
     * A single adapter serves all seventeen non-null String keys. The unexpectedNull checks below
     * reject a JSON null for any of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")
    private val otherListAdapter: JsonAdapter<List<RelatedTopicCompanyPersonInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RelatedTopicCompanyPersonInfo::class.java), emptySet(), "otherList")
    /**
     * Same String type as stringAdapter, but its null results are kept rather than rejected, for
     * the four keys the class declares as String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ex1")
    /**
     * Looked up with the primitive int type, matching the non-null Int property index.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "index")

    override fun fromJson(reader: JsonReader): RelatedTopicItemInfo {
        var name: String? = null
        var showName: String? = null
        var ui_type: String? = null
        var web_url: String? = null
        var pics: String? = null
        var namePrefix: String? = null
        var info: String? = null
        var operCond: String? = null
        var induSmaPar: String? = null
        var orgDele: String? = null
        var regCapDesc: String? = null
        var orgEstDate: String? = null
        var dataCode: String? = null
        var category_id: String? = null
        var category_name: String? = null
        var otherList: List<RelatedTopicCompanyPersonInfo>? = null
        var impPosition: String? = null
        var sessionId: String? = null
        var ex1: String? = null
        // Each Set flag records that its key appeared at all, because a null local alone cannot
        // tell an explicit JSON null from a missing key.
        var ex1Set: Boolean = false
        var ex3: String? = null
        var ex3Set: Boolean = false
        var articleType: String? = null
        var articleTypeSet: Boolean = false
        var appChannel: String? = null
        var appChannelSet: Boolean = false
        var index: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Non-null keys fail on a JSON null instead of falling back to the default:
                // {"name":null} throws, while {} leaves name as "". A key listed twice keeps its
                // last value.
                0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                1 -> showName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("showName", "showName", reader)
                2 -> ui_type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ui_type", "ui_type", reader)
                3 -> web_url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("web_url", "web_url", reader)
                4 -> pics = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pics", "pics", reader)
                5 -> namePrefix = stringAdapter.fromJson(reader) ?: throw unexpectedNull("namePrefix", "namePrefix", reader)
                6 -> info = stringAdapter.fromJson(reader) ?: throw unexpectedNull("info", "info", reader)
                7 -> operCond = stringAdapter.fromJson(reader) ?: throw unexpectedNull("operCond", "operCond", reader)
                8 -> induSmaPar = stringAdapter.fromJson(reader) ?: throw unexpectedNull("induSmaPar", "induSmaPar", reader)
                9 -> orgDele = stringAdapter.fromJson(reader) ?: throw unexpectedNull("orgDele", "orgDele", reader)
                10 -> regCapDesc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("regCapDesc", "regCapDesc", reader)
                11 -> orgEstDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("orgEstDate", "orgEstDate", reader)
                12 -> dataCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("dataCode", "dataCode", reader)
                13 -> category_id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("category_id", "category_id", reader)
                14 -> category_name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("category_name", "category_name", reader)
                15 -> otherList = otherListAdapter.fromJson(reader) ?: throw unexpectedNull("otherList", "otherList", reader)
                16 -> impPosition = stringAdapter.fromJson(reader) ?: throw unexpectedNull("impPosition", "impPosition", reader)
                17 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sessionId", "sessionId", reader)
                }
                // No elvis here. A JSON null is stored as null and the flag is set, so it can
                // overwrite the class default.
                18 -> { ex1 = nullableStringAdapter.fromJson(reader)
                    ex1Set = true
                }
                19 -> { ex3 = nullableStringAdapter.fromJson(reader)
                    ex3Set = true
                }
                20 -> { articleType = nullableStringAdapter.fromJson(reader)
                    articleTypeSet = true
                }
                21 -> { appChannel = nullableStringAdapter.fromJson(reader)
                    appChannelSet = true
                }
                22 -> index = intAdapter.fromJson(reader) ?: throw unexpectedNull("index", "index", reader)
            // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    // Skipping the whole value, nested objects or arrays included, keeps the
                    // reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Plain properties use the elvis to keep the constructor default when the key was absent;
        // for example, a payload without impPosition still yields "page_huati".
        return RelatedTopicItemInfo().apply {
            this.name =  name ?: this.name
            this.showName =  showName ?: this.showName
            this.ui_type =  ui_type ?: this.ui_type
            this.web_url =  web_url ?: this.web_url
            this.pics =  pics ?: this.pics
            this.namePrefix =  namePrefix ?: this.namePrefix
            this.info =  info ?: this.info
            this.operCond =  operCond ?: this.operCond
            this.induSmaPar =  induSmaPar ?: this.induSmaPar
            this.orgDele =  orgDele ?: this.orgDele
            this.regCapDesc =  regCapDesc ?: this.regCapDesc
            this.orgEstDate =  orgEstDate ?: this.orgEstDate
            this.dataCode =  dataCode ?: this.dataCode
            this.category_id =  category_id ?: this.category_id
            this.category_name =  category_name ?: this.category_name
            this.otherList =  otherList ?: this.otherList
            this.impPosition =  impPosition ?: this.impPosition
            this.sessionId =  sessionId ?: this.sessionId
            // The flag, not the value, decides here: {"ex1":null} sets ex1 to null, while an
            // object with no ex1 key leaves it at "".
            if (ex1Set) {
                this.ex1 =  ex1
            }
            if (ex3Set) {
                this.ex3 =  ex3
            }
            if (articleTypeSet) {
                this.articleType =  articleType
            }
            if (appChannelSet) {
                this.appChannel =  appChannel
            }
            // index stays 0 when the key is absent.
            this.index =  index ?: this.index
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelatedTopicItemInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("showName")
        stringAdapter.toJson(writer, value_.showName)
        writer.name("ui_type")
        stringAdapter.toJson(writer, value_.ui_type)
        writer.name("web_url")
        stringAdapter.toJson(writer, value_.web_url)
        writer.name("pics")
        stringAdapter.toJson(writer, value_.pics)
        writer.name("namePrefix")
        stringAdapter.toJson(writer, value_.namePrefix)
        writer.name("info")
        stringAdapter.toJson(writer, value_.info)
        writer.name("operCond")
        stringAdapter.toJson(writer, value_.operCond)
        writer.name("induSmaPar")
        stringAdapter.toJson(writer, value_.induSmaPar)
        writer.name("orgDele")
        stringAdapter.toJson(writer, value_.orgDele)
        writer.name("regCapDesc")
        stringAdapter.toJson(writer, value_.regCapDesc)
        writer.name("orgEstDate")
        stringAdapter.toJson(writer, value_.orgEstDate)
        writer.name("dataCode")
        stringAdapter.toJson(writer, value_.dataCode)
        writer.name("category_id")
        stringAdapter.toJson(writer, value_.category_id)
        writer.name("category_name")
        stringAdapter.toJson(writer, value_.category_name)
        writer.name("otherList")
        otherListAdapter.toJson(writer, value_.otherList)
        writer.name("impPosition")
        stringAdapter.toJson(writer, value_.impPosition)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("ex1")
        // A null ex1 reaches the writer as a JSON null. Moshi's writer drops such a name and value
        // unless serializeNulls is enabled, and reading that output back then yields "" rather
        // than null.
        nullableStringAdapter.toJson(writer, value_.ex1)
        writer.name("ex3")
        nullableStringAdapter.toJson(writer, value_.ex3)
        writer.name("articleType")
        nullableStringAdapter.toJson(writer, value_.articleType)
        writer.name("appChannel")
        nullableStringAdapter.toJson(writer, value_.appChannel)
        writer.name("index")
        // index goes through the primitive adapter as a bare number, so every output carries it,
        // even when it is 0.
        intAdapter.toJson(writer, value_.index)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length of GeneratedJsonAdapter(RelatedTopicItemInfo): 21 + 20 + 1
     * characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RelatedTopicItemInfo").append(')')
    }
}
