/*
 * Reads and writes Page as a JSON object keyed id, title, picture_url and type. fromJson records
 * each key it finds in a bitmask and rejects explicit nulls for the three non-null properties. It
 * then calls either Page's primary constructor or the cached default-filling constructor, so
 * absent keys take Page's defaults. toJson emits all four keys in options order.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Page>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "picture_url", "type")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "id")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
  /**
   * type may be null in JSON, so this adapter's result is stored without a null check, unlike
   * title and picture_url.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
  @Volatile
  private var constructorRef: Constructor<Page>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Page)"

  override fun fromJson(reader: JsonReader): Page {
    // These starting values are only placeholders: for a key missing from the JSON, the mask
    // decides what the constructor stores.
    var id: Int? = 0
    var title: String? = null
    var picture_url: String? = null
    var type: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A JSON null for id throws through Util.unexpectedNull instead of being stored.
          id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          picture_url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture_url", "picture_url", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          // An explicit null still clears bit 3, so the constructor receives null rather than the
          // default "3".
          type = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()

    // Every field was present: call the primary constructor, else the synthetic one that fills defaults
    if (mask0 == 0xfffffff0.toInt()) {
      // The !! assertions hold because each of these bits is cleared only after a non-null value
      // has been stored.
      return Page(id!!, title!!, picture_url!!, type)
    } else {
      val localConstructor: Constructor<Page> = this.constructorRef ?: Page::class.java.getDeclaredConstructor(
          Integer.TYPE, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Example: {"id":5,"title":"a"} clears bits 0 and 1 and leaves the mask at 0xfffffffc, so
      // bits 2 and 3 make the constructor use picture_url "" and type "3".
      return localConstructor.newInstance(id, title, picture_url, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, page: Page?) {
    if (page == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, page.id)
    writer.name("title")
    stringAdapter.toJson(writer, page.title)
    writer.name("picture_url")
    stringAdapter.toJson(writer, page.picture_url)
    writer.name("type")
    nullableStringAdapter.toJson(writer, page.type)
    writer.endObject()
  }
}
