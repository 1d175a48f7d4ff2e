/*
 * Turns JSON objects into AudioMediaItem instances and back, matching keys to the constructor
 * parameter names. fromJson reads keys in any order into local variables, recording in a bit mask
 * which defaulted parameters actually appeared. It then calls the constructor directly when all of
 * them appeared, or else goes through the Kotlin synthetic defaults constructor, found by
 * reflection and cached in constructorRef, so that missing keys take the data class defaults.
 * toJson writes every property under the same sixteen names in declaration order, using delegate
 * adapters obtained from Moshi once in the constructor.
 */
package com.zenmenix.android.component_float.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AudioMediaItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AudioMediaItem>() {
  /**
   * The index selectName returns for a key is its position in this list, which both the when
   * branches in fromJson and the mask bits follow: index n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "audio_title",
      "audio_image_url", "source_id", "onLineNewsCode", "web_url", "article_type", "categoryId",
      "audioIsCheckAuth", "audioUrl", "productCodeList", "realAudio", "audioAuth", "adType", "state",
      "percent")

  /**
   * Non-null fields use this adapter and nullable ones the next; the non-null branches turn a JSON
   * null from it into an unexpectedNull error naming the field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "audio_image_url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "article_type")

  private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "productCodeList")

  private val audioAuthInfoAdapter: JsonAdapter<AudioAuthInfo?> = moshi.adapter(AudioAuthInfo::class.java,
      emptySet(), "audioAuth")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "adType")

  /**
   * Lazily filled cache of the defaults constructor; the volatile write makes a lookup done on one
   * thread visible to others, and concurrent first calls may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<AudioMediaItem>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AudioMediaItem").append(')') }

  override fun fromJson(reader: JsonReader): AudioMediaItem {
    var id: String? = null
    var audio_title: String? = null
    var audio_image_url: String? = null
    var source_id: String? = null
    var onLineNewsCode: String? = null
    var web_url: String? = null
    // article_type and audioIsCheckAuth start at 0 rather than null so a non-null Int can be
    // passed to the reflective constructor when the key is absent; the still-set mask bit then
    // makes it use the declared default, so a missing audioIsCheckAuth becomes 1, not 0.
    var article_type: Int? = 0
    var categoryId: String? = null
    var audioIsCheckAuth: Int? = 0
    var audioUrl: String? = null
    var productCodeList: List<String>? = null
    var realAudio: String? = null
    var audioAuth: AudioAuthInfo? = null
    var adType: Int? = null
    var state: Int? = null
    var percent: Int? = null
    // All 32 bits start set; reading parameter n clears bit n, and a bit still set tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null field throws the JsonDataException built by
          // Util.unexpectedNull instead of storing null.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          audio_title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_title",
              "audio_title", reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          audio_image_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          source_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source_id",
              "source_id", reader)
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          onLineNewsCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          web_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }

        6 -> {
          article_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article_type",
              "article_type", reader)
          mask0 = mask0 and 0x40.inv()
        }

        // categoryId has no default, so no bit is cleared; an absent key leaves it null and its
        // bit 0x80 stays set.
        7 -> {
          categoryId = nullableStringAdapter.fromJson(reader)
        }

        8 -> {
          audioIsCheckAuth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioIsCheckAuth",
              "audioIsCheckAuth", reader)
          mask0 = mask0 and 0x100.inv()
        }

        9 -> {
          audioUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }

        // Likewise productCodeList has no default: its bit 0x400 stays set and an absent key gives
        // null.
        10 -> {
          productCodeList = stringListAdapter.fromJson(reader)
        }

        11 -> {
          realAudio = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }

        12 -> {
          audioAuth = audioAuthInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }

        13 -> {
          adType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }

        14 -> {
          state = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }

        15 -> {
          percent = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff0480 is the mask with every defaulted parameter's bit cleared, leaving only the unused
    // upper sixteen bits and the bits of categoryId (0x80) and productCodeList (0x400). Example:
    // JSON lacking only audioIsCheckAuth leaves 0x100 set, so mask0 is 0xffff0580 and the else
    // branch runs.
    if (mask0 == 0xffff0480.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AudioMediaItem(
          id = id!!,
          audio_title = audio_title!!,
          audio_image_url = audio_image_url,
          source_id = source_id!!,
          onLineNewsCode = onLineNewsCode,
          web_url = web_url,
          article_type = article_type!!,
          categoryId = categoryId,
          audioIsCheckAuth = audioIsCheckAuth!!,
          audioUrl = audioUrl,
          productCodeList = productCodeList,
          realAudio = realAudio,
          audioAuth = audioAuth,
          adType = adType,
          state = state,
          percent = percent
      )
    } else {
      // The parameter types are the sixteen declared ones followed by the Int mask and
      // DefaultConstructorMarker, matching the synthetic constructor Kotlin emits for a class with
      // default arguments; the lookup runs only while constructorRef is null.
      val localConstructor: Constructor<AudioMediaItem> = this.constructorRef ?:
          AudioMediaItem::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, List::class.java, String::class.java,
          AudioAuthInfo::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      // mask0 fills the mask slot and null the marker slot; for each set bit of a defaulted
      // parameter the constructor ignores the passed value, so the placeholder nulls and zeros of
      // absent keys never reach the object.
      return localConstructor.newInstance(
          id,
          audio_title,
          audio_image_url,
          source_id,
          onLineNewsCode,
          web_url,
          article_type,
          categoryId,
          audioIsCheckAuth,
          audioUrl,
          productCodeList,
          realAudio,
          audioAuth,
          adType,
          state,
          percent,
          mask0,
          null
          )
    }
  }

  /**
   * A null item throws instead of being written; nullable fields go through the nullable adapters,
   * and whether a null value appears in the output follows the writer's own null policy.
   */
  override fun toJson(writer: JsonWriter, value_: AudioMediaItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("audio_title")
    stringAdapter.toJson(writer, value_.audio_title)
    writer.name("audio_image_url")
    nullableStringAdapter.toJson(writer, value_.audio_image_url)
    writer.name("source_id")
    stringAdapter.toJson(writer, value_.source_id)
    writer.name("onLineNewsCode")
    nullableStringAdapter.toJson(writer, value_.onLineNewsCode)
    writer.name("web_url")
    nullableStringAdapter.toJson(writer, value_.web_url)
    writer.name("article_type")
    intAdapter.toJson(writer, value_.article_type)
    writer.name("categoryId")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.name("audioIsCheckAuth")
    intAdapter.toJson(writer, value_.audioIsCheckAuth)
    writer.name("audioUrl")
    nullableStringAdapter.toJson(writer, value_.audioUrl)
    writer.name("productCodeList")
    stringListAdapter.toJson(writer, value_.productCodeList)
    writer.name("realAudio")
    nullableStringAdapter.toJson(writer, value_.realAudio)
    writer.name("audioAuth")
    audioAuthInfoAdapter.toJson(writer, value_.audioAuth)
    writer.name("adType")
    nullableIntAdapter.toJson(writer, value_.adType)
    writer.name("state")
    nullableIntAdapter.toJson(writer, value_.state)
    writer.name("percent")
    nullableIntAdapter.toJson(writer, value_.percent)
    writer.endObject()
  }
}
