/*
 * Converts PosterInfo to and from a JSON object with Moshi, using the 13 property names in
 * constructor order. fromJson reads each named value into a local and tracks in a bit mask whether
 * the defaulted priorityLevel was seen. It then builds the object with the primary constructor, or
 * with the reflective defaults constructor when priorityLevel was absent; that constructor's
 * lookup is cached in constructorRef. A required property that is null or missing ends the read
 * with an exception. toJson writes every property each time.
 */
package com.zenmenix.android.component_launcher.loading.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PosterInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PosterInfo>() {
  /**
   * Option indices 0 to 12 follow this name order and are matched by the when branches in
   * fromJson, so a name's position here must stay in step with its branch number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "imgUrl", "linkUrl",
      "startTime", "endTime", "startTimeStamp", "endTimeStamp", "priorityLevel", "prioStartTime",
      "prioEndTime", "prioStartTimeStamp", "prioEndTimeStamp")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by every nullable String property, both for reading and for writing, not only title.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val imgUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imgUrl")

  /**
   * One adapter serves all four Long timestamps, just as idAdapter also serves priorityLevel.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startTimeStamp")

  /**
   * Filled on the first read that needs the defaults constructor, so later reads skip the
   * reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PosterInfo>? = null

  override fun fromJson(reader: JsonReader): PosterInfo? = run {
    // Every bit starts set, meaning use the default, and only bit 8, for the ninth parameter
    // priorityLevel, is ever cleared. With priorityLevel in the JSON, -1 and 0xfffffeff gives
    // 0xfffffeff and the primary constructor runs. Without it, the mask stays -1 and the defaults
    // constructor supplies priorityLevel.
    var mask = -1
    var id: Int? = null
    var title: String? = null
    var imgUrl: String? = null
    var linkUrl: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var startTimeStamp: Long? = null
    var endTimeStamp: Long? = null
    // This 0 reaches the defaults constructor only as a placeholder; while bit 8 is still set,
    // that constructor uses the property's own default instead.
    var priorityLevel: Int? = 0
    var prioStartTime: String? = null
    var prioEndTime: String? = null
    var prioStartTimeStamp: Long? = null
    var prioEndTimeStamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name repeats, the later value overwrites the earlier one. A JSON null for a nullable
      // String is stored as null, while null for id, imgUrl or any Long or Int property throws at
      // once.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = titleAdapter.fromJson(reader)
        2 -> imgUrl = imgUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl", "imgUrl", reader)
        3 -> linkUrl = titleAdapter.fromJson(reader)
        4 -> startTime = titleAdapter.fromJson(reader)
        5 -> endTime = titleAdapter.fromJson(reader)
        6 -> startTimeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTimeStamp",
            "startTimeStamp", reader)
        7 -> endTimeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTimeStamp", "endTimeStamp",
            reader)
        // Clear the 'priorityLevel' bit because it has a default value.
        8 -> {
            priorityLevel = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priorityLevel", "priorityLevel", reader)
            mask = mask and 0xfffffeff.toInt()
        }
        9 -> prioStartTime = titleAdapter.fromJson(reader)
        10 -> prioEndTime = titleAdapter.fromJson(reader)
        11 -> prioStartTimeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prioStartTimeStamp",
            "prioStartTimeStamp", reader)
        12 -> prioEndTimeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prioEndTimeStamp",
            "prioEndTimeStamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required property that never appeared still throws missingProperty in either branch; the
    // mask only decides how priorityLevel is filled.
    if (mask == 0xfffffeff.toInt()) {
      // Every defaulted parameter was present, so the primary constructor can be used.
      return PosterInfo(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title,
          imgUrl = imgUrl ?: throw Util.missingProperty("imgUrl", "imgUrl", reader),
          linkUrl = linkUrl,
          startTime = startTime,
          endTime = endTime,
          startTimeStamp = startTimeStamp ?: throw Util.missingProperty("startTimeStamp", "startTimeStamp", reader),
          endTimeStamp = endTimeStamp ?: throw Util.missingProperty("endTimeStamp", "endTimeStamp", reader),
          priorityLevel = priorityLevel!!,
          prioStartTime = prioStartTime,
          prioEndTime = prioEndTime,
          prioStartTimeStamp = prioStartTimeStamp ?: throw Util.missingProperty("prioStartTimeStamp",
              "prioStartTimeStamp", reader),
          prioEndTimeStamp = prioEndTimeStamp ?: throw Util.missingProperty("prioEndTimeStamp", "prioEndTimeStamp",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val constructor = this.constructorRef ?: PosterInfo::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        this@PosterInfoJsonAdapter.constructorRef = this
      }
      // Arguments follow PosterInfo's parameter order, then the mask and the marker. The lookup's
      // type list must keep the same 13 types followed by Int and Util.DEFAULT_CONSTRUCTOR_MARKER.
      return constructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          imgUrl ?: throw Util.missingProperty("imgUrl", "imgUrl", reader),
          linkUrl,
          startTime,
          endTime,
          startTimeStamp ?: throw Util.missingProperty("startTimeStamp", "startTimeStamp", reader),
          endTimeStamp ?: throw Util.missingProperty("endTimeStamp", "endTimeStamp", reader),
          priorityLevel,
          prioStartTime,
          prioEndTime,
          prioStartTimeStamp ?: throw Util.missingProperty("prioStartTimeStamp", "prioStartTimeStamp", reader),
          prioEndTimeStamp ?: throw Util.missingProperty("prioEndTimeStamp", "prioEndTimeStamp", reader),
          mask, // The defaults mask.
          null // The default arguments marker.
      )
    }
  }

  /**
   * Writes all 13 names in constructor order through the same shared adapters as fromJson. A null
   * PosterInfo itself is rejected, so a caller that needs null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PosterInfo?): Unit = run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("imgUrl")
    imgUrlAdapter.toJson(writer, value_.imgUrl)
    writer.name("linkUrl")
    titleAdapter.toJson(writer, value_.linkUrl)
    writer.name("startTime")
    titleAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    titleAdapter.toJson(writer, value_.endTime)
    writer.name("startTimeStamp")
    longAdapter.toJson(writer, value_.startTimeStamp)
    writer.name("endTimeStamp")
    longAdapter.toJson(writer, value_.endTimeStamp)
    writer.name("priorityLevel")
    idAdapter.toJson(writer, value_.priorityLevel)
    writer.name("prioStartTime")
    titleAdapter.toJson(writer, value_.prioStartTime)
    writer.name("prioEndTime")
    titleAdapter.toJson(writer, value_.prioEndTime)
    writer.name("prioStartTimeStamp")
    longAdapter.toJson(writer, value_.prioStartTimeStamp)
    writer.name("prioEndTimeStamp")
    longAdapter.toJson(writer, value_.prioEndTimeStamp)
    writer.endObject()
  }

  /**
   * Gives a fixed label naming the handled type, with no field values.
   */
  override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(").append("PosterInfo").append(')')
      .toString()
}
