/*
 * Converts NativeShareData to and from a JSON object whose keys match the property names. Reading
 * keeps each value in a local with a set flag. It then builds the result from the no-argument
 * constructor and applies only the keys that appeared. So an absent key keeps the class default,
 * while an explicit null clears a nullable property. Writing emits all seventeen keys in
 * declaration order.
 */
package com.zenmenix.android.component_share.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [NativeShareData].
 */
public class NativeShareDataJsonAdapter(moshi: Moshi) : JsonAdapter<NativeShareData>() {
  /**
   * The position of each name here is the number selectName returns, so the when branches in
   * fromJson must use the same numbering. A new key needs both an entry here and a branch with its
   * index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shareTitle", "shareSummary",
      "imageUrl", "url", "isVideo", "logoUrl", "hasTopbar", "shareWXTitle", "shareWXText",
      "shareWXUrl", "shareWXThumbUrl", "currentUrl", "shareImageUrl", "firstBigImgUrl", "htmlTitle",
      "shareText", "defaultPic")

  /**
   * One String adapter serves every string property. Its nullable type lets a read result of null
   * be stored in the nullable properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "shareTitle")

  /**
   * Uses the boxed Boolean type so that isVideo, which is nullable, can carry null. The non-null
   * hasTopbar uses the plain booleanAdapter below.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVideo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasTopbar")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "defaultPic")

  /**
   * Consumes exactly one JSON object. If a key repeats, each occurrence overwrites the local, so
   * the last one wins.
   */
  public override fun fromJson(reader: JsonReader): NativeShareData {
    reader.beginObject()
    var shareTitle: String? = null
    var shareSummary: String? = null
    var imageUrl: String? = null
    var url: String? = null
    var isVideo: Boolean? = null
    var logoUrl: String? = null
    var hasTopbar: Boolean? = null
    var shareWXTitle: String? = null
    var shareWXText: String? = null
    var shareWXUrl: String? = null
    var shareWXThumbUrl: String? = null
    var currentUrl: String? = null
    var shareImageUrl: String? = null
    var firstBigImgUrl: String? = null
    var htmlTitle: String? = null
    var shareText: String? = null
    var defaultPic: Int? = null
    // The set flags separate "key absent" from "key present with null". A nullable string sent as
    // null must still overwrite its empty-string default. For example, {"url":null} gives url_set
    // = 1 and result.url = null, while {} leaves url as "".
    var shareTitle_set = 0
    var shareSummary_set = 0
    var imageUrl_set = 0
    var url_set = 0
    var isVideo_set = 0
    var logoUrl_set = 0
    var shareWXTitle_set = 0
    var shareWXText_set = 0
    var shareWXUrl_set = 0
    var shareWXThumbUrl_set = 0
    var currentUrl_set = 0
    var shareImageUrl_set = 0
    var firstBigImgUrl_set = 0
    var htmlTitle_set = 0
    var shareText_set = 0
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          shareTitle = stringAdapter.fromJson(reader)
          shareTitle_set = 1
        }
        1 -> {
          shareSummary = stringAdapter.fromJson(reader)
          shareSummary_set = 1
        }
        2 -> {
          imageUrl = stringAdapter.fromJson(reader)
          imageUrl_set = 1
        }
        3 -> {
          url = stringAdapter.fromJson(reader)
          url_set = 1
        }
        4 -> {
          isVideo = nullableBooleanAdapter.fromJson(reader)
          isVideo_set = 1
        }
        5 -> {
          logoUrl = stringAdapter.fromJson(reader)
          logoUrl_set = 1
        }
        // hasTopbar and defaultPic are non-null, so they need no set flag. A null read is rejected
        // here, which means a null local after the loop can only signal a missing key.
        6 -> hasTopbar = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasTopbar", "hasTopbar", reader)
        7 -> {
          shareWXTitle = stringAdapter.fromJson(reader)
          shareWXTitle_set = 1
        }
        8 -> {
          shareWXText = stringAdapter.fromJson(reader)
          shareWXText_set = 1
        }
        9 -> {
          shareWXUrl = stringAdapter.fromJson(reader)
          shareWXUrl_set = 1
        }
        10 -> {
          shareWXThumbUrl = stringAdapter.fromJson(reader)
          shareWXThumbUrl_set = 1
        }
        11 -> {
          currentUrl = stringAdapter.fromJson(reader)
          currentUrl_set = 1
        }
        12 -> {
          shareImageUrl = stringAdapter.fromJson(reader)
          shareImageUrl_set = 1
        }
        13 -> {
          firstBigImgUrl = stringAdapter.fromJson(reader)
          firstBigImgUrl_set = 1
        }
        14 -> {
          htmlTitle = stringAdapter.fromJson(reader)
          htmlTitle_set = 1
        }
        15 -> {
          shareText = stringAdapter.fromJson(reader)
          shareText_set = 1
        }
        16 -> defaultPic = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("defaultPic", "defaultPic", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Pairs with beginObject above and leaves the reader positioned after this object for the
    // caller.
    reader.endObject()
    // Begins from the class defaults and overwrites only what the JSON supplied.
    val result = NativeShareData()
    if (shareTitle_set != 0) {
      result.shareTitle = shareTitle
    }
    if (shareSummary_set != 0) {
      result.shareSummary = shareSummary
    }
    if (imageUrl_set != 0) {
      result.imageUrl = imageUrl
    }
    if (url_set != 0) {
      result.url = url
    }
    if (isVideo_set != 0) {
      result.isVideo = isVideo
    }
    if (logoUrl_set != 0) {
      result.logoUrl = logoUrl
    }
    // A missing key keeps the default false; {"hasTopbar":true} sets it to true.
    result.hasTopbar = hasTopbar ?: result.hasTopbar
    if (shareWXTitle_set != 0) {
      result.shareWXTitle = shareWXTitle
    }
    if (shareWXText_set != 0) {
      result.shareWXText = shareWXText
    }
    if (shareWXUrl_set != 0) {
      result.shareWXUrl = shareWXUrl
    }
    if (shareWXThumbUrl_set != 0) {
      result.shareWXThumbUrl = shareWXThumbUrl
    }
    if (currentUrl_set != 0) {
      result.currentUrl = currentUrl
    }
    if (shareImageUrl_set != 0) {
      result.shareImageUrl = shareImageUrl
    }
    if (firstBigImgUrl_set != 0) {
      result.firstBigImgUrl = firstBigImgUrl
    }
    if (htmlTitle_set != 0) {
      result.htmlTitle = htmlTitle
    }
    if (shareText_set != 0) {
      result.shareText = shareText
    }
    // {} keeps defaultPic at 0, while {"defaultPic":3} sets it to 3.
    result.defaultPic = defaultPic ?: result.defaultPic
    return result
  }

  /**
   * Throws on a null NativeShareData instead of writing JSON null. Otherwise it writes every key
   * in the same order as options.
   */
  public override fun toJson(writer: JsonWriter, value_: NativeShareData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shareTitle")
    stringAdapter.toJson(writer, value_.shareTitle)
    writer.name("shareSummary")
    stringAdapter.toJson(writer, value_.shareSummary)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("isVideo")
    nullableBooleanAdapter.toJson(writer, value_.isVideo)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.name("hasTopbar")
    booleanAdapter.toJson(writer, value_.hasTopbar)
    writer.name("shareWXTitle")
    stringAdapter.toJson(writer, value_.shareWXTitle)
    writer.name("shareWXText")
    stringAdapter.toJson(writer, value_.shareWXText)
    writer.name("shareWXUrl")
    stringAdapter.toJson(writer, value_.shareWXUrl)
    writer.name("shareWXThumbUrl")
    stringAdapter.toJson(writer, value_.shareWXThumbUrl)
    writer.name("currentUrl")
    stringAdapter.toJson(writer, value_.currentUrl)
    writer.name("shareImageUrl")
    stringAdapter.toJson(writer, value_.shareImageUrl)
    writer.name("firstBigImgUrl")
    stringAdapter.toJson(writer, value_.firstBigImgUrl)
    writer.name("htmlTitle")
    stringAdapter.toJson(writer, value_.htmlTitle)
    writer.name("shareText")
    stringAdapter.toJson(writer, value_.shareText)
    writer.name("defaultPic")
    intAdapter.toJson(writer, value_.defaultPic)
    writer.endObject()
  }

  /**
   * The capacity of 37 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 15
   * for the class name and 1 for ")".
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NativeShareData").append(')') }
}
