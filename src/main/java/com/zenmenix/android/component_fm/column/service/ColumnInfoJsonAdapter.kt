/*
 * Moshi adapter mapping a JSON object onto ColumnInfo's four mutable properties. fromJson collects
 * each known name into locals and skips unknown ones. It then builds ColumnInfo with its
 * no-argument constructor and copies over only what the JSON supplied, so absent keys keep the
 * class defaults. Separate flags record presence for the nullable fields, since a null local alone
 * cannot tell a JSON null from a missing key. toJson writes all four names in a fixed order.
 */
package com.zenmenix.android.component_fm.column.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RemoveExplicitTypeArguments")
class ColumnInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ColumnInfo>() {
  /**
   * This order fixes the indices 0 to 3 used by the when in fromJson; reordering names without the
   * branches would mix up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nextPageUrl", "subject",
      "android_ad_513", "list")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nextPageUrl")

  private val subjectAdapter: JsonAdapter<ColumnSubject> = moshi.adapter(ColumnSubject::class.java,
      emptySet(), "subject")

  private val adListAdapter: JsonAdapter<List<AdInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AdInfo::class.java), emptySet(), "android_ad_513")

  private val programListAdapter: JsonAdapter<List<ColumnProgram>> = moshi.adapter(Types.newParameterizedType(List::class.java, ColumnProgram::class.java), emptySet(), "list")

  override fun fromJson(reader: JsonReader): ColumnInfo {
    var nextPageUrl: String? = null
    var subject: ColumnSubject? = null
    var adList: List<AdInfo>? = null
    var programList: List<ColumnProgram>? = null
    var subjectSet = false
    var adListSet = false
    var programListSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          nextPageUrl = stringAdapter.fromJson(reader)
          // nextPageUrl may be absent but not null, so a JSON null fails here with the field named
          // in the error.
          if (nextPageUrl == null) {
            throw Util.unexpectedNull("nextPageUrl", "nextPageUrl", reader)
          }
        }
        1 -> {
          subject = subjectAdapter.fromJson(reader)
          subjectSet = true
        }
        2 -> {
          adList = adListAdapter.fromJson(reader)
          adListSet = true
        }
        3 -> {
          programList = programListAdapter.fromJson(reader)
          programListSet = true
        }
      }
    }
    reader.endObject()
    val result = ColumnInfo()

    // No flag is needed: null here can only mean the key was missing, so the default empty string
    // stays.
    result.nextPageUrl = nextPageUrl ?: result.nextPageUrl

    // A key present with value null sets the field to null; the field's default is also null, so
    // both cases end the same.
    if(subjectSet){
      result.subject = subject
    }

    if(adListSet){
      result.android_ad_513 = adList
    }

    if(programListSet){
      result.list = programList
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ColumnInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextPageUrl")
    stringAdapter.toJson(writer, value_.nextPageUrl)

    writer.name("subject")
    subjectAdapter.toJson(writer, value_.subject)

    writer.name("android_ad_513")
    adListAdapter.toJson(writer, value_.android_ad_513)

    writer.name("list")
    programListAdapter.toJson(writer, value_.list)

    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("ColumnInfo").append(')') }
}
