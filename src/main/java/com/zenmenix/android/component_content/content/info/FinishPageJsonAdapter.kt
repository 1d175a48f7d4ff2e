/*
 * Reads and writes FinishPage as a JSON object with eight keys, using an Int adapter and two
 * String adapters obtained from the same Moshi instance. fromJson loops over the object's keys.
 * Each known key is decoded into a local and clears its bit in mask0, and unknown keys are
 * skipped. If all eight keys were read, the plain constructor is called. Otherwise the cached
 * defaults constructor fills every field whose bit is still set. A repeated key overwrites the
 * earlier value. toJson writes all eight keys in declaration order.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinishPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FinishPage>() {
  /**
   * A key's position here is both the index selectName returns and the bit it clears in mask0,
   * from prev_id at 0 up to nextArticleType at 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prev_id",
      "prev_title", "prev_picture_url", "prevArticleType", "next_id", "next_title",
      "next_picture_url", "nextArticleType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "prev_id")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "prev_title")

  /**
   * This adapter is kept separate so that the article type fields, unlike the titles and URLs,
   * accept a JSON null without throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "prevArticleType")

  @Volatile
  private var constructorRef: Constructor<FinishPage>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FinishPage").append(')') }

  override fun fromJson(reader: JsonReader): FinishPage {
    // These zeros and nulls are placeholders only. A field never read keeps its bit set and is
    // replaced by its declared default.
    var prev_id: Int = 0
    var prev_title: String? = null
    var prev_picture_url: String? = null
    var prevArticleType: String? = null
    var next_id: Int = 0
    var next_title: String? = null
    var next_picture_url: String? = null
    var nextArticleType: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
             // An explicit null for a non-null field throws here, naming the field, instead of
             // falling back to the default.
             prev_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prev_id", "prev_id", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
             prev_title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prev_title", "prev_title", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
             prev_picture_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prev_picture_url", "prev_picture_url", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
             // A JSON null is stored as null and clears the bit, so the default "3" is not used.
             prevArticleType = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
             next_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next_id", "next_id", reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
             next_title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next_title", "next_title", reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
             next_picture_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next_picture_url", "next_picture_url", reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
             nextArticleType = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Eight cleared low bits leave 0xffffff00. Only then is every non-null string known to be
    // read, which makes the casts below hold.
    if (mask0 == 0xffffff00.toInt()) {
      // Every parameter was read from the JSON
      return FinishPage(
          prev_id = prev_id,
          prev_title = prev_title as String,
          prev_picture_url = prev_picture_url as String,
          prevArticleType = prevArticleType,
          next_id = next_id,
          next_title = next_title as String,
          next_picture_url = next_picture_url as String,
          nextArticleType = nextArticleType)
    } else {
      // Some parameters are missing: use the synthetic constructor that fills in defaults by mask.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FinishPage> = this.constructorRef ?:
          FinishPage::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: if only prev_id and next_id were read, mask0 is 0xffffffee. The titles and URLs
      // become empty strings and both types become "3"; the null placeholders are discarded.
      return localConstructor.newInstance(
          prev_id,
          prev_title,
          prev_picture_url,
          prevArticleType,
          next_id,
          next_title,
          next_picture_url,
          nextArticleType,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws, and callers must wrap the adapter in nullSafe to write nulls.
   */
  override fun toJson(writer: JsonWriter, value: FinishPage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prev_id")
    intAdapter.toJson(writer, value.prev_id)
    writer.name("prev_title")
    stringAdapter.toJson(writer, value.prev_title)
    writer.name("prev_picture_url")
    stringAdapter.toJson(writer, value.prev_picture_url)
    writer.name("prevArticleType")
    nullableStringAdapter.toJson(writer, value.prevArticleType)
    writer.name("next_id")
    intAdapter.toJson(writer, value.next_id)
    writer.name("next_title")
    stringAdapter.toJson(writer, value.next_title)
    writer.name("next_picture_url")
    stringAdapter.toJson(writer, value.next_picture_url)
    writer.name("nextArticleType")
    nullableStringAdapter.toJson(writer, value.nextArticleType)
    writer.endObject()
  }
}
