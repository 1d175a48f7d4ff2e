/*
 * Reads and writes TopRightMenuInfo as a JSON object keyed by its property names. fromJson gathers
 * each known field into a nullable local and skips unknown names. A bit mask records which of the
 * defaulted parameters (btntext and ratio) were seen. If both arrived, it calls the constructor
 * directly; otherwise it calls Kotlin's synthetic defaults constructor through reflection, passing
 * the mask so that constructor fills in the missing defaults. toJson writes all nine fields in
 * declaration order.
 */
package com.zenmenix.android.component_news.pager.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopRightMenuInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopRightMenuInfo>() {
  /**
   * selectName returns indexes in this order, so the when branches 0 to 8 must stay in step with
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("btntext",
      "ligIcon", "ligRedIcon", "nigIcon", "nigRedIcon", "position", "url", "tongji", "ratio")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "btntext")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "position")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "ratio")

  @Volatile
  private var constructorRef: Constructor<TopRightMenuInfo>? = null

  override fun fromJson(reader: JsonReader): TopRightMenuInfo {
    var btntext: String? = null
    var ligIcon: String? = null
    var ligRedIcon: String? = null
    var nigIcon: String? = null
    var nigRedIcon: String? = null
    var position: Int? = null
    var url: String? = null
    var tongji: String? = null
    // This is only a filler for the defaults constructor when ratio is absent; bit 8 stays set, so
    // Kotlin's default of 1f is used instead.
    var ratio: Float? = 0f
    // Holds one bit per constructor parameter, all set at first to mean "use default". Bit 0 is
    // btntext and bit 8 is ratio.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          btntext = stringAdapter.fromJson(reader)
          if (btntext == null) {
            throw Util.unexpectedNull("btntext", "btntext", reader)
          }
          // btntext was supplied, so bit 0 is cleared and -1 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null fails here; a key that is absent fails only after the object is
        // closed.
        1 -> ligIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ligIcon", "ligIcon",
            reader)
        2 -> ligRedIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ligRedIcon",
            "ligRedIcon", reader)
        3 -> nigIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nigIcon", "nigIcon",
            reader)
        4 -> nigRedIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nigRedIcon",
            "nigRedIcon", reader)
        5 -> {
          position = intAdapter.fromJson(reader)
          if (position == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
        }
        6 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        7 -> tongji = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tongji", "tongji",
            reader)
        8 -> {
          ratio = floatAdapter.fromJson(reader)
          if (ratio == null) {
            throw Util.unexpectedNull("ratio", "ratio", reader)
          }
          // ratio was supplied, so bit 8 is cleared.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when bits 0 and 8 are both cleared. If only btntext was
    // present, the mask is 0xfffffffe and the reflective path runs.
    if (mask0 == 0xfffffefe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TopRightMenuInfo(
          btntext = btntext as String,
          ligIcon = ligIcon ?: throw Util.missingProperty("ligIcon", "ligIcon", reader),
          ligRedIcon = ligRedIcon ?: throw Util.missingProperty("ligRedIcon", "ligRedIcon", reader),
          nigIcon = nigIcon ?: throw Util.missingProperty("nigIcon", "nigIcon", reader),
          nigRedIcon = nigRedIcon ?: throw Util.missingProperty("nigRedIcon", "nigRedIcon", reader),
          position = position ?: throw Util.missingProperty("position", "position", reader),
          url = url ?: throw Util.missingProperty("url", "url", reader),
          tongji = tongji ?: throw Util.missingProperty("tongji", "tongji", reader),
          ratio = ratio ?: 1f
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TopRightMenuInfo> =
          this.constructorRef ?: TopRightMenuInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef  = it}
      // Arguments follow the declared parameter order, then the mask and a null marker, matching
      // the signature looked up above. btntext can be null here only while its bit is still set,
      // so its default replaces the null.
      return localConstructor.newInstance(
          btntext,
          ligIcon ?: throw Util.missingProperty("ligIcon", "ligIcon", reader),
          ligRedIcon ?: throw Util.missingProperty("ligRedIcon", "ligRedIcon", reader),
          nigIcon ?: throw Util.missingProperty("nigIcon", "nigIcon", reader),
          nigRedIcon ?: throw Util.missingProperty("nigRedIcon", "nigRedIcon", reader),
          position ?: throw Util.missingProperty("position", "position", reader),
          url ?: throw Util.missingProperty("url", "url", reader),
          tongji ?: throw Util.missingProperty("tongji", "tongji", reader),
          ratio,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws rather than being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, info: TopRightMenuInfo?) {
    if (info == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("btntext")
    stringAdapter.toJson(writer, info.btntext)
    writer.name("ligIcon")
    stringAdapter.toJson(writer, info.ligIcon)
    writer.name("ligRedIcon")
    stringAdapter.toJson(writer, info.ligRedIcon)
    writer.name("nigIcon")
    stringAdapter.toJson(writer, info.nigIcon)
    writer.name("nigRedIcon")
    stringAdapter.toJson(writer, info.nigRedIcon)
    writer.name("position")
    intAdapter.toJson(writer, info.position)
    writer.name("url")
    stringAdapter.toJson(writer, info.url)
    writer.name("tongji")
    stringAdapter.toJson(writer, info.tongji)
    writer.name("ratio")
    floatAdapter.toJson(writer, info.ratio)
    writer.endObject()
  }

  /**
   * The capacity of 38 is exactly the length of "GeneratedJsonAdapter(TopRightMenuInfo)": 21 + 16
   * + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TopRightMenuInfo").append(')')
    }
}
