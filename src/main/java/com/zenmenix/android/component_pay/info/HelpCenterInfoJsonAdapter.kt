/*
 * Converts HelpCenterInfo to and from a JSON object whose only known key is vipHelpCenter, handing
 * that value to Moshi's QuestionInfo adapter.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "RedundantVisibilityModifier")
class HelpCenterInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HelpCenterInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vipHelpCenter")

  private val vipHelpCenterAdapter: JsonAdapter<QuestionInfo?> =
      moshi.adapter(QuestionInfo::class.java, emptySet(), "vipHelpCenter")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HelpCenterInfo").append(')') }

  override fun fromJson(reader: JsonReader): HelpCenterInfo {
    // Stays null when the key is absent. HelpCenterInfo declares no default for this field, so an
    // empty object yields vipHelpCenter = null; any other keys are skipped.
    var vipHelpCenter: QuestionInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vipHelpCenter = vipHelpCenterAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HelpCenterInfo(
      vipHelpCenter = vipHelpCenter
    )
  }

  /**
   * Throws on a null value; otherwise it always writes the single vipHelpCenter key.
   */
  override fun toJson(writer: JsonWriter, value_: HelpCenterInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("vipHelpCenter")
    vipHelpCenterAdapter.toJson(writer, value_.vipHelpCenter)
    writer.endObject()
  }
}
