/*
 * Reads and writes PayInfoPreForWX as one JSON object with nine keys. fromJson matches each key to
 * an index through options, decodes its value with that field's adapter, clears the field's bit in
 * mask0, and skips any unknown key. When all nine keys were seen, the primary constructor is
 * called directly. Otherwise a reflected default-argument constructor is called with mask0, so
 * each missing field takes its declared default. toJson writes the keys in the same order as
 * options.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PayInfoPreForWXJsonAdapter(moshi: Moshi) : JsonAdapter<PayInfoPreForWX>() {
  /**
   * The index order here must match the when branches in fromJson: selectName gives 0 for
   * "retcode" through 8 for "partnerid", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("retcode", "retmsg", "appid",
      "noncestr", "package", "prepayid", "timestamp", "sign", "partnerid")

  /**
   * This is a primitive int adapter, so a JSON null for retcode fails in fromJson instead of
   * falling back to 0.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "retcode")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "retmsg")

  /**
   * The package key has its own adapter, and a null from it is rejected because packageValue is
   * non-nullable.
   */
  private val packageValueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "packageValue")

  /**
   * The constructor is looked up by reflection on the first body that lacks a key, then reused.
   * Volatile makes the stored value visible to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<PayInfoPreForWX>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PayInfoPreForWX)"

  override fun fromJson(reader: JsonReader): PayInfoPreForWX {
    // This 0 only reaches the constructor with bit 0 still set, so the class default is used
    // instead.
    var retcode: Int? = 0
    reader.beginObject()
    var retmsg: String? = null
    var appid: String? = null
    var noncestr: String? = null
    var packageValue: String? = null
    var prepayid: String? = null
    var timestamp: String? = null
    var sign: String? = null
    var partnerid: String? = null
    // Bit i tracks the field at options index i. All bits start set, meaning "use the default",
    // and reading a key clears its bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          retcode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retcode", "retcode",
              reader)
          // For example, reading retcode turns -1 into -2, which is bit 0 cleared.
          mask0 = mask0 and (1 shl 0).inv()
          }
        1 -> {
          retmsg = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
          }
        2 -> {
          appid = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
          }
        3 -> {
          noncestr = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
          }
        4 -> {
          packageValue = packageValueAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("packageValue", "package", reader)
          mask0 = mask0 and (1 shl 4).inv()
          }
        5 -> {
          prepayid = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
          }
        6 -> {
          timestamp = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
          }
        7 -> {
          sign = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
          }
        8 -> {
          partnerid = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0.inv() shl 9 is -512, which has every bit set except the low nine, so this is true only
    // when all nine keys were read. A body missing only sign leaves bit 7 set, so mask0 is -384
    // and the else branch runs.
    if (mask0 == 0.inv() shl 9) {
      // Here both !! checks hold, because the retcode and package branches throw rather than store
      // null.
      return PayInfoPreForWX(
          retcode = retcode!!,
          retmsg = retmsg,
          appid = appid,
          noncestr = noncestr,
          packageValue = packageValue!!,
          prepayid = prepayid,
          timestamp = timestamp,
          sign = sign,
          partnerid = partnerid
      )
    } else {
      // The signature is the nine properties, then an Int mask and a DefaultConstructorMarker,
      // which is Kotlin's default-argument constructor. Each set bit makes its parameter take the
      // declared default, so a null packageValue passed for a missing key is ignored.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PayInfoPreForWX> =
          this.cachedConstructor ?: PayInfoPreForWX::class.java.getDeclaredConstructor(Int::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.java, DefaultConstructorMarker::class.java).also {
              this.cachedConstructor = it
          }
      // The final null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          retcode,
          retmsg,
          appid,
          noncestr,
          packageValue,
          prepayid,
          timestamp,
          sign,
          partnerid,
          mask0,
          null
      )
    }
  }

  /**
   * A null object is rejected outright, while null field values are passed to the field adapters.
   */
  override fun toJson(writer: JsonWriter, value: PayInfoPreForWX?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("retcode")
    intAdapter.toJson(writer, value.retcode)
    writer.name("retmsg")
    stringAdapter.toJson(writer, value.retmsg)
    writer.name("appid")
    stringAdapter.toJson(writer, value.appid)
    writer.name("noncestr")
    stringAdapter.toJson(writer, value.noncestr)
    writer.name("package")
    packageValueAdapter.toJson(writer, value.packageValue)
    writer.name("prepayid")
    stringAdapter.toJson(writer, value.prepayid)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value.timestamp)
    writer.name("sign")
    stringAdapter.toJson(writer, value.sign)
    writer.name("partnerid")
    stringAdapter.toJson(writer, value.partnerid)
    writer.endObject()
  }
}
