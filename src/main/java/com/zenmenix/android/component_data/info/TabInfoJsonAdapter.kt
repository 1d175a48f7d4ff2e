/*
 * Reads a JSON object into a TabInfo and writes a TabInfo back out under the same ten keys.
 * fromJson routes each recognised key through one of two shared String delegates and clears that
 * key's bit in a mask. If all ten keys were seen, it then calls the TabInfo constructor directly.
 * Otherwise it calls the defaults-filling constructor by reflection, passing the mask; that
 * constructor is fetched once and kept in constructorRef.
 */
package com.zenmenix.android.component_data.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TabInfo>() {
  /**
   * Index order here must match the when branches 0 to 9 in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "type", "columnFlag",
      "columnUrl", "pic", "descText", "buttonText", "buyUrl", "buttonColor", "channelId")

  private val stringAdapter: JsonAdapter<kotlin.String> =
      moshi.adapter<kotlin.String>(kotlin.String::class.java, emptySet(), "name")

  /**
   * Serves columnUrl, buyUrl, buttonColor and channelId; the other six fields go through
   * stringAdapter and throw on a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter<kotlin.String?>(kotlin.String::class.java, emptySet(), "columnUrl")

  @Volatile
  private var constructorRef: Constructor<TabInfo>? = null

  /**
   * 29 is the exact length: 21 prefix characters, 7 for TabInfo and the closing parenthesis.
   */
  override fun toString(): kotlin.String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TabInfo").append(')') }

  override fun fromJson(reader: JsonReader): TabInfo {
    // All locals start null rather than at TabInfo's defaults; for an absent key the mask bit, not
    // this value, decides what the object receives.
    var name: kotlin.String? = null
    var type: kotlin.String? = null
    var columnFlag: kotlin.String? = null
    var columnUrl: kotlin.String? = null
    var pic: kotlin.String? = null
    var descText: kotlin.String? = null
    var buttonText: kotlin.String? = null
    var buyUrl: kotlin.String? = null
    var buttonColor: kotlin.String? = null
    var channelId: kotlin.String? = null

    reader.beginObject()
    // Key k clears bit k, so ten bits are in play; bits 8 and 9 lie past the lowest byte, hence
    // masks such as 0xfffffeff and 0xfffffdff.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // name
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // type
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // columnFlag
          columnFlag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("columnFlag",
              "columnFlag", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // columnUrl
          columnUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // pic
          pic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pic", "pic", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // descText
          descText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descText",
              "descText", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // buttonText
          buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText",
              "buttonText", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // buyUrl
          buyUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        // An explicit JSON null for buttonColor or channelId is kept and replaces the "" default,
        // because the bit is cleared either way.
        8 -> {
          // buttonColor
          buttonColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // channelId
          channelId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has the low ten bits clear, so this branch needs every key. For {"name":"A"} only
    // bit 0 clears and the mask is 0xfffffffe. The else branch then gives type through channelId
    // their defaults, such as "" for type and null for buyUrl.
    return if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TabInfo(
        name = name!!,
        type = type!!,
        columnFlag = columnFlag!!,
        columnUrl = columnUrl,
        pic = pic!!,
        descText = descText!!,
        buttonText = buttonText!!,
        buyUrl = buyUrl,
        buttonColor = buttonColor,
        channelId = channelId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TabInfo> = this.constructorRef ?:
          TabInfo::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.String::
          class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
          kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
          kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The looked-up signature is ten Strings, the int mask and the marker, matching these twelve
      // arguments; the trailing null fills the marker.
      localConstructor.newInstance(
      name,
      type,
      columnFlag,
      columnUrl,
      pic,
      descText,
      buttonText,
      buyUrl,
      buttonColor,
      channelId,
      mask0,
      null)
    }
  }

  /**
   * Output keys follow declaration order; passing null throws, so nullable TabInfo values need the
   * nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: TabInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("columnFlag")
    stringAdapter.toJson(writer, value_.columnFlag)
    writer.name("columnUrl")
    nullableStringAdapter.toJson(writer, value_.columnUrl)
    writer.name("pic")
    stringAdapter.toJson(writer, value_.pic)
    writer.name("descText")
    stringAdapter.toJson(writer, value_.descText)
    writer.name("buttonText")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.name("buyUrl")
    nullableStringAdapter.toJson(writer, value_.buyUrl)
    writer.name("buttonColor")
    nullableStringAdapter.toJson(writer, value_.buttonColor)
    writer.name("channelId")
    nullableStringAdapter.toJson(writer, value_.channelId)
    writer.endObject()
  }
}
