/*
 * Converts TabInfo to and from a JSON object through Moshi. For each known name, fromJson stores
 * the value in a local, rejects JSON null for the six non-null String properties, and clears that
 * property's bit in a mask. If all ten names appeared, it calls the constructor directly.
 * Otherwise it calls the reflective constructor, cached in constructorRef, so missing properties
 * take the defaults declared in TabInfo. toJson writes all ten names in declaration order.
 */
package com.zenmenix.android.component_widget.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TabInfo>() {
      /**
       * A name's position here is both the selectName result used in fromJson and its mask bit
       * number; "channelId" at 9 maps to bit 0x200.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("name",
          "type", "columnFlag", "columnUrl", "pic", "descText", "buttonText", "buyUrl",
          "buttonColor", "channelId")

      /**
       * Shared by the six non-null String properties; each result is still checked for null before
       * it is kept.
       */
      private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
              emptySet(), "name")

      /**
       * Used for columnUrl, buyUrl, buttonColor and channelId, where a JSON null is accepted and
       * stored.
       */
      private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
              emptySet(), "columnUrl")

      /**
       * Holds the reflective constructor after its first lookup so later partial objects reuse it;
       * volatile makes a stored value visible to other threads.
       */
      @Volatile
      private var constructorRef: Constructor<TabInfo>? = null

      /**
       * 29 is the exact length: 21 characters for "GeneratedJsonAdapter(", 7 for "TabInfo" and 1
       * for the closing parenthesis.
       */
      override fun toString(): String = buildString(29) {
          append("GeneratedJsonAdapter(").append("TabInfo").append(')')
      }

      override fun fromJson(reader: JsonReader): TabInfo {
          var name: String? = null
          var type: String? = null
          var columnFlag: String? = null
          var columnUrl: String? = null
          var pic: String? = null
          var descText: String? = null
          var buttonText: String? = null
          var buyUrl: String? = null
          var buttonColor: String? = null
          var channelId: String? = null
          reader.beginObject()
          // Starts with every bit set; bit n is cleared when the name at options index n is read,
          // whatever its value.
          var mask = -1
          while (reader.hasNext()) {
              when (reader.selectName(options)) {
                  0 -> {
                      name = stringAdapter.fromJson(reader)
                      if (name == null) {
                          // The error names the property and the reader's path, so a null for a
                          // required field fails the whole parse and is never replaced by the
                          // default.
                          throw Util.unexpectedNull("name", "name", reader)
                      }
                      mask = mask and 0xfffffffe.toInt()
                  }
                  1 -> {
                      type = stringAdapter.fromJson(reader)
                      if (type == null) {
                          throw Util.unexpectedNull("type", "type", reader)
                      }
                      mask = mask and 0xfffffffd.toInt()
                  }
                  2 -> {
                      columnFlag = stringAdapter.fromJson(reader)
                      if (columnFlag == null) {
                          throw Util.unexpectedNull("columnFlag", "columnFlag", reader)
                      }
                      mask = mask and 0xfffffffb.toInt()
                  }
                  3 -> {
                      columnUrl = nullableStringAdapter.fromJson(reader)
                      // The bit is cleared even for a JSON null, so an explicit null overrides the
                      // default; for buttonColor, an absent name gives "" but a JSON null gives
                      // null.
                      mask = mask and 0xfffffff7.toInt()
                  }
                  4 -> {
                      pic = stringAdapter.fromJson(reader)
                      if (pic == null) {
                          throw Util.unexpectedNull("pic", "pic", reader)
                      }
                      mask = mask and 0xffffffef.toInt()
                  }
                  5 -> {
                      descText = stringAdapter.fromJson(reader)
                      if (descText == null) {
                          throw Util.unexpectedNull("descText", "descText", reader)
                      }
                      mask = mask and 0xffffffdf.toInt()
                  }
                  6 -> {
                      buttonText = stringAdapter.fromJson(reader)
                      if (buttonText == null) {
                          throw Util.unexpectedNull("buttonText", "buttonText", reader)
                      }
                      mask = mask and 0xffffffbf.toInt()
                  }
                  7 -> {
                      buyUrl = nullableStringAdapter.fromJson(reader)
                      mask = mask and 0xffffff7f.toInt()
                  }
                  8 -> {
                      buttonColor = nullableStringAdapter.fromJson(reader)
                      mask = mask and 0xfffffeff.toInt()
                  }
                  9 -> {
                      channelId = nullableStringAdapter.fromJson(reader)
                      mask = mask and 0xfffffdff.toInt()
                  }
                  -1 -> {
                      // Unknown name, skip it.
                      reader.skipName()
                      // Unknown names are skipped along with their whole value.
                      reader.skipValue()
                  }
              }
          }
          reader.endObject()
          // 0xfffffc00 is -1 with the low ten bits cleared, reached only when all ten names
          // appeared; the casts hold because nulls for the required fields were already rejected.
          return if (mask == 0xfffffc00.toInt()) {
              TabInfo(
                  name = name as String,
                  type = type as String,
                  columnFlag = columnFlag as String,
                  columnUrl = columnUrl,
                  pic = pic as String,
                  descText = descText as String,
                  buttonText = buttonText as String,
                  buyUrl = buyUrl,
                  buttonColor = buttonColor,
                  channelId = channelId
              )
          } else {
              // Example: {"name":"A","pic":"p"} clears bits 0 and 4, leaving 0xffffffee, so this
              // path builds a TabInfo with name "A", pic "p", type "", columnUrl null, buttonColor
              // "" and the other defaults.
              val localConstructor: Constructor<TabInfo> = this.constructorRef ?:
                  TabInfo::class.java.getDeclaredConstructor(String::class.java,
                      String::class.java, String::class.java, String::class.java,
                      String::class.java, String::class.java, String::class.java,
                      String::class.java, String::class.java, String::class.java,
                      Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                          this.constructorRef = it
                      }
              // The set mask bits make the constructor use defaults in place of the null locals
              // passed for missing names; the trailing null fills the marker slot.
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
                  mask,
                  null
              )
          }
      }

      override fun toJson(writer: JsonWriter, value_: TabInfo?) {
          // A null value is refused; to write null, callers wrap this adapter with nullSafe().
          if (value_ == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
          // Every name is written, but whether a null nullable property appears as null or is left
          // out depends on the writer's serializeNulls setting.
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
