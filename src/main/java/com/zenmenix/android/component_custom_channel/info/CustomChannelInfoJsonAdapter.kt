/*
 * Converts CustomChannelInfo to and from a JSON object with the keys channelType and channellist,
 * passing the list to Moshi's adapter for List<ChannelIdListInfo>. Both keys are required: a JSON
 * null throws as soon as it is read, and a missing key throws once the object has closed. Unknown
 * keys are skipped. toJson writes both keys in a fixed order.
 */
package com.zenmenix.android.component_custom_channel.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomChannelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomChannelInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channelType", "channellist")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "channelType")

  private val listOfChannelIdListInfoAdapter: JsonAdapter<List<ChannelIdListInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChannelIdListInfo::class.java),
      emptySet(), "channellist")

  override fun fromJson(reader: JsonReader): CustomChannelInfo {
    reader.beginObject()
    // These stay null until their key is read, which is how a missing key is detected; with no
    // defaults to apply, no mask or reflective constructor is needed.
    var channelType: Int? = null
    var channellist: List<ChannelIdListInfo>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          channelType = intAdapter.fromJson(reader)
          if (channelType == null) {
            throw Util.unexpectedNull("channelType", "channelType", reader)
          }
        }
        1 -> {
          channellist = listOfChannelIdListInfoAdapter.fromJson(reader)
          if (channellist == null) {
            throw Util.unexpectedNull("channellist", "channellist", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after endObject, so a key that appears later in the object
    // still counts; when both are absent, channelType is the one reported.
    return CustomChannelInfo(
        channelType = channelType ?: throw Util.missingProperty("channelType", "channelType",
            reader),
        channellist = channellist ?: throw Util.missingProperty("channellist", "channellist",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CustomChannelInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelType")
    intAdapter.toJson(writer, value.channelType)
    writer.name("channellist")
    listOfChannelIdListInfoAdapter.toJson(writer, value.channellist)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CustomChannelInfo)"
}
