/*
 * Reads and writes GroupImageInfo as a JSON object whose two keys are decoded by the ImageInfo and
 * PowerInfo adapters from Moshi. Neither field has a default, so no mask or reflective constructor
 * is needed. Decoding fails if a key is missing or holds null. toJson writes both keys in a fixed
 * order.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupImageInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupImageInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groupImageProperties", "info")

  private val imageInfoAdapter: JsonAdapter<ImageInfo> = moshi.adapter(ImageInfo::class.java,
      emptySet(), "groupImageProperties")

  private val powerInfoAdapter: JsonAdapter<PowerInfo> = moshi.adapter(PowerInfo::class.java,
      emptySet(), "info")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GroupImageInfo") .append(')') }

  override fun fromJson(reader: JsonReader): GroupImageInfo {
    var groupImageProperties: ImageInfo? = null
    var info: PowerInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null here throws at once, naming the field and the reader's path.
        0 -> groupImageProperties = imageInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("groupImageProperties", "groupImageProperties",
            reader)
        1 -> info = powerInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info",
            "info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws a missing-property error. A
    // repeated key keeps the last value.
    return GroupImageInfo(
        groupImageProperties = groupImageProperties ?: throw Util.missingProperty(
            "groupImageProperties", "groupImageProperties", reader),
        info = info ?: throw Util.missingProperty("info", "info", reader))
  }

  override fun toJson(writer: JsonWriter, value: GroupImageInfo?) {
    // Nulls are rejected here; the nullSafe wrapper handles writing them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupImageProperties")
    imageInfoAdapter.toJson(writer, value.groupImageProperties)
    writer.name("info")
    powerInfoAdapter.toJson(writer, value.info)
    writer.endObject()
  }
}
