/*
 * Converts DataIndexInfo to and from a JSON object with one key per property. Reading walks the
 * object's names and decodes each known value through a shared nullable String, String or Double
 * adapter. Each key it sees clears one bit of a mask, and unknown keys are skipped. When every key
 * appeared, the primary constructor is called; otherwise a cached reflective constructor lets the
 * data class supply defaults for the missing ones. Writing emits the properties in declaration
 * order.
 */
package com.zenmenix.android.component_data.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DataIndexInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataIndexInfo>() {
  /**
   * Key order fixes the indices that selectName returns: 0 is sessionId through 5 for
   * priceUpdown1, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "indShortName",
      "indUniCode", "curPrice", "changeRate", "priceUpdown1")

  /**
   * Typed as nullable because sessionId accepts null, while the other String fields go through
   * stringAdapter and throw on null.
   */
  private val sessionIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "indShortName")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "curPrice")

  @Volatile
  private var constructorRef: Constructor<DataIndexInfo>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DataIndexInfo").append(')') }

  override fun fromJson(reader: JsonReader): DataIndexInfo {
    var sessionId: String? = null
    var indShortName: String? = null
    var indUniCode: String? = null
    // Placeholders only: a missing key leaves its mask bit set, so the defaults constructor
    // ignores this value.
    var curPrice: Double? = 0.0
    var changeRate: Double? = 0.0
    var priceUpdown1: Double? = 0.0
    // Starts with all bits set; each key read clears its own bit, so a bit still set means that
    // parameter takes its Kotlin default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sessionId = sessionIdAdapter.fromJson(reader)
          // Bit 0 is cleared even when the JSON value was null, so an explicit null is kept
          // instead of the default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit null here fails through unexpectedNull rather than falling back to the
          // default.
          indShortName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("indShortName",
              "indShortName", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          indUniCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("indUniCode",
              "indUniCode", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          curPrice = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("curPrice", "curPrice",
              reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          changeRate = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("changeRate",
              "changeRate", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          priceUpdown1 = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("priceUpdown1",
              "priceUpdown1", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is the mask with the low six bits cleared, meaning all six keys were present; if
    // only curPrice is missing, bit 3 stays set, mask is 0xffffffc8 and the else branch runs.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DataIndexInfo(
          sessionId = sessionId,
          indShortName = indShortName as String,
          indUniCode = indUniCode as String,
          curPrice = curPrice!!,
          changeRate = changeRate!!,
          priceUpdown1 = priceUpdown1!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: DataIndexInfo::class.java.getDeclaredConstructor(
          String::class.java, String::class.java,
          String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
        // Caching the constructor means later partial objects skip getDeclaredConstructor.
        this.constructorRef = it
      }
      // The trailing mask and null marker select the defaults constructor, which uses the declared
      // default for every parameter whose mask bit is set.
      return localConstructor.newInstance(
          sessionId,
          indShortName,
          indUniCode,
          curPrice,
          changeRate,
          priceUpdown1,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DataIndexInfo?) {
    if (value == null) {
      // Null values are rejected here; a nullable value needs the adapter wrapped with nullSafe
      // first.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    sessionIdAdapter.toJson(writer, value.sessionId)
    writer.name("indShortName")
    stringAdapter.toJson(writer, value.indShortName)
    writer.name("indUniCode")
    stringAdapter.toJson(writer, value.indUniCode)
    writer.name("curPrice")
    doubleAdapter.toJson(writer, value.curPrice)
    writer.name("changeRate")
    doubleAdapter.toJson(writer, value.changeRate)
    writer.name("priceUpdown1")
    doubleAdapter.toJson(writer, value.priceUpdown1)
    writer.endObject()
  }
}
