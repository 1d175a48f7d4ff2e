/*
 * Converts AudioMediaItem to and from a JSON object with Moshi, handing each property to one of
 * five child adapters obtained from the Moshi instance. fromJson matches each key to an index
 * through options and reads the value into a local. It rejects JSON null for non-nullable
 * properties and clears that property's bit in a presence mask. After the object closes, the mask
 * decides between calling the primary constructor directly and calling the reflective defaults
 * constructor, which is looked up once and cached in constructorRef. toJson writes all 22
 * properties back in a fixed order under the same keys.
 */
package com.zenmenix.android.component_fm.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AudioMediaItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AudioMediaItem>() {
  /**
   * The position of each key here is the index selectName returns in fromJson, so "id" is 0 and
   * "sourceSessionId" is 21; inserting or reordering a key shifts every later case and mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "audio_title", "audio_image_url", "source_id", "oneLineNewsCode", "web_url", "article_type",
      "category_id", "audioIsCheckAuth", "audioUrl", "productCodeList", "categoryId", "realAudio",
      "audioAuth", "adType", "state", "tabFrom", "appChannel", "impPosition", "index", "sessionId",
      "sourceSessionId")

  /**
   * Shared by every non-nullable String property, whatever its name. A JSON null still comes back
   * as null, and fromJson turns that into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Serves the nullable String properties, where a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "audio_image_url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "article_type")

  /**
   * Types.newParameterizedType builds the List<String> type so Moshi can look up an adapter for a
   * list of strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "productCodeList")

  private val audioAuthInfoAdapter: JsonAdapter<AudioAuthInfo?> = moshi.adapter(AudioAuthInfo::class.java,
      emptySet(), "audioAuth")

  @Volatile
  private var constructorRef: Constructor<AudioMediaItem>? = null

  override fun fromJson(reader: JsonReader): AudioMediaItem {
    var id: String? = null
    var audio_title: String? = null
    var audio_image_url: String? = null
    var source_id: String? = null
    var oneLineNewsCode: String? = null
    var web_url: String? = null
    // Int locals start at 0 rather than null because the reflective constructor takes primitive
    // int parameters, and newInstance rejects null for a primitive even when the mask marks that
    // argument as unused.
    var article_type: Int? = 0
    var category_id: String? = null
    var audioIsCheckAuth: Int? = 0
    var audioUrl: String? = null
    var productCodeList: List<String>? = null
    var categoryId: String? = null
    var realAudio: String? = null
    var audioAuthInfo: AudioAuthInfo? = null
    var adType: Int? = 0
    var state: Int? = 0
    var tabFrom: String? = null
    var appChannel: String? = null
    var impPosition: String? = null
    var index: Int? = 0
    var sessionId: String? = null
    var sourceSessionId: String? = null
    // Bit n stands for the property at options index n. Starting at -1 means every bit is set, and
    // each key read clears one bit; for example, reading only "id" and "state" clears 0x1 and
    // 0x8000.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not listed in options yields -1. A repeated key is read again, and its later value
      // replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            // A key that is present with a JSON null fails here instead of taking a default,
            // because this code uses defaults only for keys that are absent.
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask = mask and 0x1.inv()
        }
        1 -> {
          audio_title = stringAdapter.fromJson(reader)
          if (audio_title == null) {
            throw Util.unexpectedNull("audio_title", "audio_title", reader)
          }
          mask = mask and 0x2.inv()
        }
        2 -> {
          audio_image_url = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          source_id = stringAdapter.fromJson(reader)
          if (source_id == null) {
            throw Util.unexpectedNull("source_id", "source_id", reader)
          }
          mask = mask and 0x8.inv()
        }
        4 -> {
          oneLineNewsCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          web_url = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          article_type = intAdapter.fromJson(reader)
          if (article_type == null) {
            throw Util.unexpectedNull("article_type", "article_type", reader)
          }
          mask = mask and 0x40.inv()
        }
        7 -> {
          category_id = stringAdapter.fromJson(reader)
          if (category_id == null) {
            throw Util.unexpectedNull("category_id", "category_id", reader)
          }
          mask = mask and 0x80.inv()
        }
        8 -> {
          audioIsCheckAuth = intAdapter.fromJson(reader)
          if (audioIsCheckAuth == null) {
            throw Util.unexpectedNull("audioIsCheckAuth", "audioIsCheckAuth", reader)
          }
          mask = mask and 0x100.inv()
        }
        9 -> {
          audioUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        // Unlike the other cases, cases 10 and 11 leave their mask bits (0x400 and 0x800) set,
        // which is what the direct-call check after the loop expects.
        10 -> {
          productCodeList = listOfStringAdapter.fromJson(reader)
        }
        11 -> {
          categoryId =nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          realAudio = stringAdapter.fromJson(reader)
          if (realAudio == null) {
            throw Util.unexpectedNull("realAudio", "realAudio", reader)
          }
          mask = mask and 0x1000.inv()
        }
        13 -> {
          audioAuthInfo = audioAuthInfoAdapter.fromJson(reader)
          mask = mask and 0x2000.inv()
        }
        14 -> {
          adType = intAdapter.fromJson(reader)
          if (adType == null) {
            throw Util.unexpectedNull("adType", "adType", reader)
          }
          mask = mask and 0x4000.inv()
        }
        15 -> {
          state = intAdapter.fromJson(reader)
          if (state == null) {
            throw Util.unexpectedNull("state", "state", reader)
          }
          mask = mask and 0x8000.inv()
        }
        16 -> {
          tabFrom = stringAdapter.fromJson(reader)
          if (tabFrom == null) {
            throw Util.unexpectedNull("tabFrom", "tabFrom", reader)
          }
          mask = mask and 0x10000.inv()
        }
        17 -> {
          appChannel = stringAdapter.fromJson(reader)
          if (appChannel == null) {
            throw Util.unexpectedNull("appChannel", "appChannel", reader)
          }
          mask = mask and 0x20000.inv()
        }
        18 -> {
          impPosition = stringAdapter.fromJson(reader)
          if (impPosition == null) {
            throw Util.unexpectedNull("impPosition", "impPosition", reader)
          }
          mask = mask and 0x40000.inv()
        }
        19 -> {
          index = intAdapter.fromJson(reader)
          if (index == null) {
            throw Util.unexpectedNull("index", "index", reader)
          }
          mask = mask and 0x80000.inv()
        }
        20 -> {
          sessionId = stringAdapter.fromJson(reader)
          if (sessionId == null) {
            throw Util.unexpectedNull("sessionId", "sessionId", reader)
          }
          mask = mask and 0x100000.inv()
        }
        21 -> {
          sourceSessionId = stringAdapter.fromJson(reader)
          if (sourceSessionId == null) {
            throw Util.unexpectedNull("sourceSessionId", "sourceSessionId", reader)
          }
          mask = mask and 0x200000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched key and skipValue consumes its whole value, nested
          // objects and arrays included, so unknown fields never fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffc00c00 has bits 10, 11 and 22–31 set and bits 0–9 and 12–21 clear. This branch therefore
    // runs only when every key except "productCodeList" and "categoryId" appeared; for example,
    // with "index" missing, bit 19 (0x80000) stays set and the reflective branch runs. The casts
    // cannot fail because every value cast here passed its null check.
    if (mask ==  0xffc00c00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AudioMediaItem(
        id = id as String,
        audio_title = audio_title as String,
        audio_image_url = audio_image_url,
        source_id = source_id as String,
        oneLineNewsCode = oneLineNewsCode,
        web_url = web_url,
        article_type = article_type as Int,
        category_id = category_id as String,
        audioIsCheckAuth = audioIsCheckAuth as Int,
        audioUrl = audioUrl,
        productCodeList = productCodeList,
        categoryId = categoryId,
        realAudio = realAudio as String,
        audioAuth = audioAuthInfo,
        adType = adType as Int,
        state = state as Int,
        tabFrom = tabFrom as String,
        appChannel = appChannel as String,
        impPosition = impPosition as String,
        index = index as Int,
        sessionId = sessionId as String,
        sourceSessionId = sourceSessionId as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor = this.constructorRef ?:
        AudioMediaItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java,
          List::class.java, String::class.java, String::class.java,
          AudioAuthInfo::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      // Arguments follow the constructor's 22 parameters in declaration order, then the mask,
      // whose set bits make the defaults constructor substitute declared defaults, then null for
      // the DEFAULT_CONSTRUCTOR_MARKER slot. The type list given to getDeclaredConstructor must
      // match this order, or the lookup throws NoSuchMethodException.
      return localConstructor.newInstance(
        id, // 0
        audio_title, // 1
        audio_image_url, // 2
        source_id, // 3
        oneLineNewsCode, // 4
        web_url, // 5
        article_type, // 6
        category_id, // 7
        audioIsCheckAuth,
        audioUrl,
        productCodeList, // 10
        categoryId,
        realAudio,
        audioAuthInfo,
        adType, // 14
        state, // 15
        tabFrom, // 16
        appChannel, // 17
        impPosition, // 18
        index, // 19
        sessionId, // 20
        sourceSessionId, // 21
        mask, // 22
        null
      )
    }
  }

  /**
   * Writes every property under the key fromJson reads it from. A null value_ is rejected rather
   * than written as JSON null.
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
    writer.name("oneLineNewsCode")
    nullableStringAdapter.toJson(writer, value_.oneLineNewsCode)
    writer.name("web_url")
    nullableStringAdapter.toJson(writer, value_.web_url)
    writer.name("article_type")
    intAdapter.toJson(writer, value_.article_type)
    writer.name("category_id")
    stringAdapter.toJson(writer, value_.category_id)
    writer.name("audioIsCheckAuth")
    intAdapter.toJson(writer, value_.audioIsCheckAuth)
    writer.name("audioUrl")
    nullableStringAdapter.toJson(writer, value_.audioUrl)
    writer.name("productCodeList")
    listOfStringAdapter.toJson(writer, value_.productCodeList)
    writer.name("categoryId")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.name("realAudio")
    stringAdapter.toJson(writer, value_.realAudio)
    // The property audioAuth goes out under "audioAuth", the key that fromJson stores into the
    // local audioAuthInfo.
    writer.name("audioAuth")
    audioAuthInfoAdapter.toJson(writer, value_.audioAuth)
    writer.name("adType")
    intAdapter.toJson(writer, value_.adType)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.name("tabFrom")
    stringAdapter.toJson(writer, value_.tabFrom)
    writer.name("appChannel")
    stringAdapter.toJson(writer, value_.appChannel)
    writer.name("impPosition")
    stringAdapter.toJson(writer, value_.impPosition)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("sourceSessionId")
    stringAdapter.toJson(writer, value_.sourceSessionId)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the result's exact length: 21 characters for "GeneratedJsonAdapter(", 14
   * for "AudioMediaItem" and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("AudioMediaItem").append(')')
  }
}
