/*
 * Converts DormeVioInfo to and from a JSON object with twenty keys, matching names through the
 * options table and passing each value to one shared adapter per value type. fromJson collects
 * values in locals and records in a bit mask which of the first eighteen constructor parameters
 * were seen. If all of them were seen it calls the primary constructor; otherwise a cached
 * reflective constructor fills the unseen ones with their Kotlin defaults. The last two keys are
 * set as properties after construction, and toJson writes every key in the same order.
 */
package com.zenmenix.android.component_download.database.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes DormeVioInfo as one JSON object. Unknown keys are skipped, and an
 * explicit JSON null for any known key throws instead of falling back to a default.
 */
class DormeVioInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DormeVioInfo>() {

  /**
   * A key's position here is the index selectName returns, so this order must match the when
   * branches in fromJson, and the first eighteen must match the constructor parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("articleId", "downLoadId",
      "articleTitle", "createTime", "downloadUrl", "feeContentId", "magazineId", "productCode",
      "size", "downloadType", "articleType", "topicIdList", "downloadState", "savePath", "attr",
      "editTime", "channelId", "channelName", "chooseState", "downloadPercent")

  /**
   * One instance serves all ten String fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "articleId")

  /**
   * Serves all five Int fields, including chooseState and downloadPercent.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "downLoadId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "createTime")

  /**
   * Serves the three Array<String> fields: feeContentId, productCode and topicIdList.
   */
  private val stringArrayAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "feeContentId")

  /**
   * Caches the reflective lookup made on the first read that lacks some key. Volatile makes the
   * stored reference visible across threads, and threads that race only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DormeVioInfo>? = null

  override fun fromJson(reader: JsonReader): DormeVioInfo {
    var articleId: String? = null
    var downLoadId: Int = 0
    var articleTitle: String? = null
    var createTime: Long = 0L
    var downloadUrl: String? = null
    var feeContentId: Array<String>? = null
    var magazineId: String? = null
    var productCode: Array<String>? = null
    // Starts at 0 like the other primitives. It is a placeholder that the defaults constructor
    // ignores when the key is absent.
    var size: Long = createTime
    var downloadType: String? = null
    var articleType: Int = downLoadId
    var topicIdList: Array<String>? = null
    var downloadState: Int = articleType
    var savePath: String? = null
    var attr: String? = null
    var editTime: String? = null
    var channelId: String? = null
    var channelName: String? = null
    var chooseState: Int? = null
    var downloadPercent: Int? = null
    // A set bit i means constructor parameter i was not read, and -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and the value must be skipped to leave the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          articleId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("articleId", "articleId", reader)
          // The bit is cleared only after a non-null read, so a cleared bit means the local holds
          // a real value.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          downLoadId = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("downLoadId", "downLoadId", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          articleTitle = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("articleTitle", "articleTitle", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          createTime = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("createTime", "createTime", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          downloadUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("downloadUrl", "downloadUrl", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          feeContentId = stringArrayAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("feeContentId", "feeContentId", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          magazineId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("magazineId", "magazineId", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          productCode = stringArrayAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("productCode", "productCode", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          size = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("size", "size", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          downloadType = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("downloadType", "downloadType", reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          articleType = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("articleType", "articleType", reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          topicIdList = stringArrayAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("topicIdList", "topicIdList", reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          downloadState = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("downloadState", "downloadState", reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          savePath = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("savePath", "savePath", reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          attr = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("attr", "attr", reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          editTime = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("editTime", "editTime", reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          channelId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("channelId", "channelId", reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          channelName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("channelName", "channelName", reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        // chooseState and downloadPercent are not constructor parameters, so reading them leaves
        // the mask untouched.
        18 -> chooseState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chooseState",
            "chooseState", reader)
        19 -> downloadPercent = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("downloadPercent", "downloadPercent", reader)
      }
    }
    reader.endObject()
    // Every constructor parameter was read, so the primary constructor can be used directly
    val result = if (mask0 == -262144) {
      @Suppress("UNCHECKED_CAST")
      DormeVioInfo(
          articleId = articleId!!,
          downLoadId = downLoadId,
          articleTitle = articleTitle!!,
          createTime = createTime,
          downloadUrl = downloadUrl!!,
          feeContentId = feeContentId!!,
          magazineId = magazineId!!,
          productCode = productCode!!,
          size = size,
          downloadType = downloadType!!,
          articleType = articleType,
          topicIdList = topicIdList!!,
          downloadState = downloadState,
          savePath = savePath!!,
          attr = attr!!,
          editTime = editTime!!,
          channelId = channelId!!,
          channelName = channelName!!
      )
    } else {
      // Otherwise Kotlin's synthetic defaults constructor is used. Its parameters are the eighteen
      // fields, then an Int mask, then the marker type.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: DormeVioInfo::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType, String::class.java, Array<String>::class.java, String::class.java, Array<String>::class.java, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Array<String>::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it }
      // For each set mask bit the constructor substitutes the declared default, so the null or 0
      // passed for an unread field is discarded. The trailing null fills the marker slot.
      localConstructor.newInstance(
          articleId,
          downLoadId,
          articleTitle,
          createTime,
          downloadUrl,
          feeContentId,
          magazineId,
          productCode,
          size,
          downloadType,
          articleType,
          topicIdList,
          downloadState,
          savePath,
          attr,
          editTime,
          channelId,
          channelName,
          mask0,
          null
      )
    }
    // An absent key leaves the value that construction gave the property.
    result.chooseState = chooseState ?: result.chooseState
    result.downloadPercent = downloadPercent ?: result.downloadPercent
    return result
  }

  override fun toJson(writer: JsonWriter, value: DormeVioInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twenty keys are written every time, in options order. When no written value is null,
    // fromJson reading this output clears all eighteen bits and takes the direct-constructor path.
    writer.beginObject()
    writer.name("articleId")
    stringAdapter.toJson(writer, value.articleId)
    writer.name("downLoadId")
    intAdapter.toJson(writer, value.downLoadId)
    writer.name("articleTitle")
    stringAdapter.toJson(writer, value.articleTitle)
    writer.name("createTime")
    longAdapter.toJson(writer, value.createTime)
    writer.name("downloadUrl")
    stringAdapter.toJson(writer, value.downloadUrl)
    writer.name("feeContentId")
    stringArrayAdapter.toJson(writer, value.feeContentId)
    writer.name("magazineId")
    stringAdapter.toJson(writer, value.magazineId)
    writer.name("productCode")
    stringArrayAdapter.toJson(writer, value.productCode)
    writer.name("size")
    longAdapter.toJson(writer, value.size)
    writer.name("downloadType")
    stringAdapter.toJson(writer, value.downloadType)
    writer.name("articleType")
    intAdapter.toJson(writer, value.articleType)
    writer.name("topicIdList")
    stringArrayAdapter.toJson(writer, value.topicIdList)
    writer.name("downloadState")
    intAdapter.toJson(writer, value.downloadState)
    writer.name("savePath")
    stringAdapter.toJson(writer, value.savePath)
    writer.name("attr")
    stringAdapter.toJson(writer, value.attr)
    writer.name("editTime")
    stringAdapter.toJson(writer, value.editTime)
    writer.name("channelId")
    stringAdapter.toJson(writer, value.channelId)
    writer.name("channelName")
    stringAdapter.toJson(writer, value.channelName)
    writer.name("chooseState")
    intAdapter.toJson(writer, value.chooseState)
    writer.name("downloadPercent")
    intAdapter.toJson(writer, value.downloadPercent)
    writer.endObject()
  }

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(DormeVioInfo)".
   */
  override fun toString(): String = buildString(41) {
      // Names the adapter and its target type for logs and error text.
      append("GeneratedJsonAdapter(").append("DormeVioInfo").append(')') }
}
