/*
 * Converts between JSON objects and ColumnSubject instances with Moshi. Reading matches each key
 * against a fixed name table by index and decodes its value with one of four delegate adapters
 * built from the shared Moshi instance. Results are held in locals until the object ends, and only
 * then is a new ColumnSubject built and filled. A missing key leaves the ColumnSubject default in
 * place, while a nullable key given as null clears it. Writing emits all thirteen keys in the same
 * fixed order through the same delegates.
 */
package com.zenmenix.android.component_fm.column.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** ADAPTER: - 栏目实体转换适配器 */
class ColumnSubjectJsonAdapter(moshi: Moshi) : JsonAdapter<ColumnSubject>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; reordering or inserting a name without renumbering them would
     * send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("summary",
        "picurl",
        "total",
        "name",
        "id",
        "from_channel",
        "from_channelName",
        "text",
        "attr",
        "productidlist",
        "productCodeList",
        "paysourceId",
        "fee_content_id")

    /**
     * Delegate for the string keys that may not be null; the last argument is the field name Moshi
     * uses in its error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "summary")

    /**
     * Built on the primitive int class and shared by total, attr and paysourceId.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "total")

    /**
     * Used for the four string keys whose null values are kept rather than rejected.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "from_channel")

    /**
     * Decodes JSON arrays into List<String> for productCodeList and fee_content_id.
     */
    private val stringListAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "productCodeList")

    override fun fromJson(reader: JsonReader): ColumnSubject {
        // All locals start null, so after the loop a null means the key never appeared; for
        // nullable keys it may also mean an explicit null, which the seen flags tell apart.
        var summary: String? = null
        var picurl: String? = null
        var total: Int? = null
        var name: String? = null
        var id: String? = null
        var fromChannel: String? = null
        var fromChannelName: String? = null
        var text: String? = null
        var attr: Int? = null
        var productidlist: String? = null
        var productCodeList: List<String>? = null
        var paysourceId: Int? = null
        var feeContentId: List<String>? = null
        // Each seenN flag records that the key at option index N was read, even when its value was
        // null; for example {"text": null} sets seen7 to 1 and later writes null into text, while
        // {} leaves seen7 at 0 and keeps the default.
        var seen5 = 0
        var seen6 = 0
        var seen7 = 0
        var seen9 = 0
        var seen10 = 0
        var seen12 = 0
        reader.beginObject()
        while (reader.hasNext()){
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for names not in the table; both the name and its
                    // whole value must be consumed, or the next hasNext call would not start at a
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // For a required key, an explicit null stops the whole read with the exception
                    // from unexpectedNull instead of falling back to the default.
                    summary = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("summary", "summary", reader)
                }
                1 -> {
                    picurl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("picurl", "picurl", reader)
                }
                2 -> {
                    total = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("total", "total", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }
                4 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                5 -> {
                    fromChannel = nullableStringAdapter.fromJson(reader)
                    seen5 = 1
                }
                6 -> {
                    fromChannelName = nullableStringAdapter.fromJson(reader)
                    seen6 = 1
                }
                7 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    seen7 = 1
                }
                8 -> {
                    // attr is required like total, so a JSON null here also fails the read.
                    attr = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("attr", "attr", reader)
                }
                9 -> {
                    productidlist = nullableStringAdapter.fromJson(reader)
                    seen9 = 1
                }
                10 -> {
                    // The list is stored without a null check, so an explicit null list is kept.
                    productCodeList = stringListAdapter.fromJson(reader)
                    seen10 = 1
                }
                11 -> {
                    paysourceId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("paysourceId", "paysourceId", reader)
                }
                12 -> {
                    feeContentId = stringListAdapter.fromJson(reader)
                    seen12 = 1
                }
                else -> {
                }
            }

        }

        // This runs only after the loop has consumed every name, which leaves the reader past the
        // closing brace.
        reader.endObject()
        // Properties are set after construction, so the initial values of a new ColumnSubject act
        // as the defaults for absent keys.
        return ColumnSubject().apply {

            // The elvis keeps the current value, so a missing required key keeps the default
            // instead of failing.
            this.summary = summary ?: this.summary

            this.picurl = picurl ?: this.picurl

            this.total = total ?: this.total

            this.name = name ?: this.name

            this.id = id ?: this.id

            // This is assigned only when the key appeared, so an explicit null overrides the
            // default but a missing key does not.
            if (seen5 == 1) { this.from_channel = fromChannel }

            if (seen6 == 1) { this.from_channelName = fromChannelName }

            if (seen7 == 1) { this.text = text }

            this.attr = attr ?: this.attr

            if (seen9 == 1) { this.productidlist = productidlist }

            if (seen10 == 1) { this.productCodeList = productCodeList }

            this.paysourceId = paysourceId ?: this.paysourceId

            if (seen12 == 1) { this.fee_content_id = feeContentId }
        }
    }

    /**
     * A null value is rejected outright and callers must use nullSafe() to write null; otherwise
     * every key is written, including nullable ones whose value is null, in the order of the
     * options table.
     */
    override fun toJson(writer: JsonWriter, value: ColumnSubject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)
        writer.name("picurl")
        stringAdapter.toJson(writer, value.picurl)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("from_channel")
        nullableStringAdapter.toJson(writer, value.from_channel)
        writer.name("from_channelName")
        nullableStringAdapter.toJson(writer, value.from_channelName)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("attr")
        intAdapter.toJson(writer, value.attr)
        writer.name("productidlist")
        nullableStringAdapter.toJson(writer, value.productidlist)
        writer.name("productCodeList")
        stringListAdapter.toJson(writer, value.productCodeList)
        writer.name("paysourceId")
        intAdapter.toJson(writer, value.paysourceId)
        writer.name("fee_content_id")
        stringListAdapter.toJson(writer, value.fee_content_id)
        writer.endObject()
    }

    /**
     * The 35 passed to buildString is only the starting capacity of the builder.
     */
    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("ColumnSubject").append(')')
        }
    }
}
