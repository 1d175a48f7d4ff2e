/*
 * Reads and writes AudioRedPacketInfo as a JSON object with eight named fields. fromJson matches
 * each name against a fixed option list, keeps the value in a local, and records in a bit mask
 * which fields appeared. When every field is present it calls the constructor directly. Otherwise
 * it looks up the data class's synthetic defaults constructor by reflection, caches it in
 * constructorRef, and passes the mask so absent fields take their declared defaults. toJson writes
 * every field back under the same names.
 */
package com.zenmenix.android.component_fm.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioRedPacketInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AudioRedPacketInfo>() {
  /**
   * The indices 0 to 7 in this list are both the cases matched in fromJson and the bit positions
   * cleared in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "summary",
      "url", "channelId", "categoryId", "article_type", "redpacketShare")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "article_type")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; it stays null until the
   * first reflective call.
   */
  @Volatile
  private var constructorRef: Constructor<AudioRedPacketInfo>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AudioRedPacketInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): AudioRedPacketInfo {
    // All bits start set, and reading a field clears its bit (id is bit 0, up to redpacketShare at
    // bit 7), so a bit still set means "use the default".
    var mask0 = -1
    var id: String? = null
    var title: String? = null
    var summary: String? = null
    var url: String? = null
    var channelId: String? = null
    var categoryId: String? = null
    var article_type: Int = 0
    var redpacketShare: Int = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A name not in options is skipped together with its value, so unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected with an error naming the field instead of being
          // stored.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (0xffffffff - 1 /*0x00000001*/).toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and (0xffffffff - 2 /*0x00000002*/).toInt()
        }
        2 -> {
          summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
          mask0 = mask0 and (0xffffffff - 4 /*0x00000004*/).toInt()
        }
        3 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and (0xffffffff - 8 /*0x00000008*/).toInt()
        }
        4 -> {
          channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId", reader)
          mask0 = mask0 and (0xffffffff - 16 /*0x00000010*/).toInt()
        }
        5 -> {
          categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
          mask0 = mask0 and (0xffffffff - 32 /*0x00000020*/).toInt()
        }
        6 -> {
          article_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article_type", "article_type", reader)
          mask0 = mask0 and (0xffffffff - 64 /*0x00000040*/).toInt()
        }
        7 -> {
          redpacketShare = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redpacketShare", "redpacketShare",
              reader)
          mask0 = mask0 and (0xffffffff - 128 /*0x00000080*/).toInt()
        }
      }
    }
    reader.endObject()
    // Only the low eight bits are ever cleared, so -1 with all of them cleared equals 0xffffff00.
    // For example, an object with only id and title leaves mask0 at 0xfffffffc and takes the
    // reflective path.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AudioRedPacketInfo(
        id = id as String,
        title = title as String,
        summary = summary as String,
        url = url as String,
        channelId = channelId as String,
        categoryId = categoryId as String,
        article_type = article_type,
        redpacketShare = redpacketShare
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructor: Constructor<AudioRedPacketInfo> = this.constructorRef ?:
          AudioRedPacketInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // mask0 tells the constructor which arguments to replace with defaults, so the null strings
      // and zero ints passed for absent fields are not kept; the trailing null fills the marker
      // parameter.
      return constructor.newInstance(
      id,
      title,
      summary,
      url,
      channelId,
      categoryId,
      article_type,
      redpacketShare,
      mask0,
      null
    )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AudioRedPacketInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including ones still at their default, so the output always has all
    // eight keys in this order.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("channelId")
    stringAdapter.toJson(writer, value_.channelId)
    writer.name("categoryId")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("article_type")
    intAdapter.toJson(writer, value_.article_type)
    writer.name("redpacketShare")
    intAdapter.toJson(writer, value_.redpacketShare)
    writer.endObject()
  }
}
