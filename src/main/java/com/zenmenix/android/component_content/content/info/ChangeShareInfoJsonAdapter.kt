/*
 * Converts ChangeShareInfo to and from JSON objects with five string keys. fromJson reads the keys
 * in any order into locals and clears one mask bit for each key it sees. If all five keys
 * appeared, it calls the primary constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor, found once by reflection and kept in constructorRef, so absent keys take the
 * class's declared defaults. toJson writes the same five keys in a fixed order.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeShareInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangeShareInfo>() {
  /**
   * Each key's position here is the index selectName returns, and the key at index n clears mask
   * bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ligShareIcon",
      "nigShareIcon", "nigRedShareIcon", "ligRedShareIcon", "changeShareIconDelay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "ligShareIcon")

  /**
   * Marked volatile so that a constructor stored by one thread is seen by other threads. Two
   * threads racing only repeat the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChangeShareInfo>? = null

  override fun fromJson(reader: JsonReader): ChangeShareInfo {
    var ligShareIcon: String? = null
    var nigShareIcon: String? = null
    var nigRedShareIcon: String? = null
    var ligRedShareIcon: String? = null
    var changeShareIconDelay: String? = null
    // All bits start set, which marks every parameter as absent. A repeated key overwrites its
    // local and clears the same bit again.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // For a key outside options, selectName returns -1 and leaves the name unread, so that
      // branch must call skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> {
          ligShareIcon = stringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          nigShareIcon = stringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          nigRedShareIcon = stringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          ligRedShareIcon = stringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          changeShareIconDelay = stringAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all five keys, bits 0 to 4 are cleared and the mask is 0xffffffe0. With only
    // ligShareIcon and changeShareIconDelay, the mask is 0xffffffee, and bits 1 to 3 tell the
    // constructor to default the other three parameters.
    if (mask == 0xffffffe0.toInt()) {
      return ChangeShareInfo(
          ligShareIcon = ligShareIcon,
          nigShareIcon = nigShareIcon,
          nigRedShareIcon = nigRedShareIcon,
          ligRedShareIcon = ligRedShareIcon,
          changeShareIconDelay = changeShareIconDelay
      )
    } else {
      val localConstructor = this.constructorRef ?:
          ChangeShareInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter, which exists only to give
      // the synthetic signature its own shape.
      return localConstructor.newInstance(ligShareIcon, nigShareIcon, nigRedShareIcon,
          ligRedShareIcon, changeShareIconDelay, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChangeShareInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ligShareIcon")
    stringAdapter.toJson(writer, value_.ligShareIcon)
    writer.name("nigShareIcon")
    stringAdapter.toJson(writer, value_.nigShareIcon)
    writer.name("nigRedShareIcon")
    stringAdapter.toJson(writer, value_.nigRedShareIcon)
    writer.name("ligRedShareIcon")
    stringAdapter.toJson(writer, value_.ligRedShareIcon)
    writer.name("changeShareIconDelay")
    stringAdapter.toJson(writer, value_.changeShareIconDelay)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChangeShareInfo)"
}
