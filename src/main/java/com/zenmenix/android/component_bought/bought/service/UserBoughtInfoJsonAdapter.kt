/*
 * Converts JSON objects to and from UserBoughtInfo using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and reads values through shared String and
 * Int adapters. It records in a bit mask which of the seven properties were present. Complete
 * objects go through the normal constructor, and partial ones go through a cached reflective
 * defaults constructor.
 */
package com.zenmenix.android.component_bought.bought.service

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UserBoughtInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserBoughtInfo>() {
    /**
     * The index order here must match the when branches in fromJson: position 0 is code, 3 is type
     * and 6 is list_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "linkUrl",
      "picUrl", "type", "title", "describe", "list_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<UserBoughtInfo>? = null

    override fun fromJson(reader: JsonReader): UserBoughtInfo {
        var type: Int? = 0
        reader.beginObject()
        // The mask starts with all bits set, and reading option i clears bit i. A bit still set
        // tells the synthetic constructor to use that parameter's default.
        var mask0 = -1
        var code: String? = null
        var linkUrl: String? = null
        var picUrl: String? = null
        var title: String? = null
        var describe: String? = null
        var list_url: String? = null
        while (reader.hasNext()) {
          // A key that appears twice is read twice and the later value wins; bits are only ever
          // cleared.
          when (reader.selectName(options)) {
              -1 -> {
                // selectName returns -1 for keys that are not in options; both the name and the
                // value are skipped so the reader stays aligned.
                reader.skipName()
                reader.skipValue()
              }
              0 -> {
                code = stringAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 0).inv()
              }
              1 -> {
                linkUrl = stringAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 1).inv()
              }
              2 -> {
                picUrl = stringAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 2).inv()
              }
              3 -> {
                // A JSON null for type throws instead of falling back to 0, because the property
                // is a non-null Int.
                type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                  reader)
                mask0 = mask0 and (1 shl 3).inv()
              }
              4 -> {
                title = stringAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 4).inv()
              }
              5 -> {
                describe = stringAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 5).inv()
              }
              6 -> {
                list_url = stringAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 6).inv()
              }
              else -> {
                // Unknown name, skip it.
              }
          }
        }
        reader.endObject()
        // Clearing all seven bits leaves 0xffffff80. Example: JSON with only code and type clears
        // bits 0 and 3, giving 0xfffffff6, so the reflective path gives the other five strings
        // their null defaults.
        if (mask0 == 0xffffff80.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return UserBoughtInfo(
            code = code,
            linkUrl = linkUrl,
            picUrl = picUrl,
            type = type!!,
            title = title,
            describe = describe,
            list_url = list_url
          )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<UserBoughtInfo> = this.constructorRef ?:
            UserBoughtInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the synthetic signature: the seven values, then the mask, then null for
        // the marker parameter.
        return localConstructor.newInstance(
            code,
            linkUrl,
            picUrl,
            type,
            title,
            describe,
            list_url,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserBoughtInfo?) {
        // Null values are rejected; callers that need null support must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("linkUrl")
        this.stringAdapter.toJson(writer, value_.linkUrl)
        writer.name("picUrl")
        this.stringAdapter.toJson(writer, value_.picUrl)
        writer.name("type")
        this.intAdapter.toJson(writer, value_.type)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("describe")
        this.stringAdapter.toJson(writer, value_.describe)
        writer.name("list_url")
        this.stringAdapter.toJson(writer, value_.list_url)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UserBoughtInfo").append(')')
    }
}
