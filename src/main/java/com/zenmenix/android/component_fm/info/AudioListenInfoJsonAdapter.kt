/*
 * Converts AudioListenInfo to and from a JSON object with the keys articleId, progress, duration
 * and voiceType. Each value is handled by the Moshi adapter for its type. While reading, a bit
 * mask records which keys appeared. If all four appeared, the regular constructor builds the
 * object; if any were missing, a defaults-aware constructor is used instead, found by reflection
 * and cached. Writing always emits all four keys in the same fixed order.
 */
package com.zenmenix.android.component_fm.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioListenInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioListenInfo>() {
  /**
   * The index of each name here is what selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("articleId",
      "progress", "duration", "voiceType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "articleId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "progress")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "voiceType")

  /**
   * Volatile so a constructor looked up on one thread is visible to others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AudioListenInfo>? = null

  override fun fromJson(reader: JsonReader): AudioListenInfo? {
    var articleId: String? = null
    var progress: Long? = 0L
    var duration: Long? = 0L
    var voiceType: Float? = 0F
    // Each of the low four bits stands for one key, in options order, and is cleared when that key
    // is read; starting from -1 marks every key as missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          articleId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          progress = longAdapter.fromJson(reader)
          if (progress == null) {
            throw Util.unexpectedNull("progress", "progress", reader)
          }

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          duration = longAdapter.fromJson(reader)
          if (duration == null) {
            throw Util.unexpectedNull("duration", "duration", reader)
          }

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          voiceType = floatAdapter.fromJson(reader)
          if (voiceType == null) {
            throw Util.unexpectedNull("voiceType", "voiceType", reader)
          }

          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Every key present clears all four low bits, giving 0xfffffff0, so the regular constructor
    // can take all values directly.
    if (mask0 == 0xfffffff0.toInt()) {
      return AudioListenInfo(articleId, progress!!, duration!!, voiceType!!)
    } else {
      // If only articleId and progress were read, the mask is 0xfffffffc; the synthetic
      // constructor receives it and fills duration and voiceType from the class's own defaults,
      // with the trailing null filling the marker parameter.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = AudioListenInfo::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          ?.also { constructorRef = it }
      }
      return localConstructor!!.newInstance(articleId, progress, duration, voiceType, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: AudioListenInfo?) {
    // A null value is rejected here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleId")
    stringAdapter.toJson(writer, value.articleId)
    writer.name("progress")
    longAdapter.toJson(writer, value.progress)
    writer.name("duration")
    longAdapter.toJson(writer, value.duration)
    writer.name("voiceType")
    floatAdapter.toJson(writer, value.voiceType)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AudioListenInfo").append(')') }
}
