/*
 * Converts ChannelInfo to and from a JSON object through Moshi, handing each value to a String,
 * Int or Long adapter. fromJson reads the keys it knows into locals and clears one mask bit for
 * each key it sees. It then builds the object with the primary constructor when all sixteen keys
 * were present. Otherwise it uses the default-argument constructor, found by reflection and cached
 * in constructorRef. toJson always writes all sixteen keys in the order that options lists them.
 */
package com.zenmenix.android.component_custom_channel.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelInfo>() {
  /**
   * selectName returns the position of a name in this list, so this order fixes both the when
   * branch and the mask bit of each key: id is branch 0 and bit 0, position is branch 15 and bit
   * 15.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "default_select",
      "ui_type", "sub", "fixed", "icon", "ad_icon", "data_url", "select", "isShow", "orderId",
      "custom_time", "flag", "timestamp", "position")

  /**
   * Shared by the six String properties; the Int adapter below serves nine properties and the Long
   * adapter only custom_time.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "default_select")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "custom_time")

  @Volatile
  private var constructorRef: Constructor<ChannelInfo>? = null

  override fun fromJson(reader: JsonReader): ChannelInfo {
    reader.beginObject()
    // A local for a key that never appears keeps its zero or null start value, which is passed
    // only where its mask bit is still set, so the constructor puts the declared default in its
    // place.
    var id: String? = null
    var name: String? = null
    var default_select: Int = 0
    var ui_type: Int = 0
    var sub: Int = 0
    var fixed: Int = 0
    var icon: String? = null
    var ad_icon: String? = null
    var data_url: String? = null
    var select: Int = 0
    var isShow: Int = 0
    var orderId: Int = 0
    var custom_time: Long = 0L
    var flag: Int = 0
    var timestamp: String? = null
    var position: Int = 0
    // One bit per property; a cleared bit means the property was read from JSON.
    var mask = -1
    // mask starts with all 32 bits set; reading only id and name clears bits 0 and 1 and leaves
    // 0xfffffffc, while reading all sixteen keys leaves 0xffff0000.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any key throws the exception built by Util.unexpectedNull instead of
          // storing null; a key repeated in the object is read again and its later value replaces
          // the earlier one.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          default_select = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "default_select", "default_select", reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          ui_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ui_type", "ui_type",
              reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          sub = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub", "sub", reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          fixed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixed", "fixed",
              reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
              reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          ad_icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_icon",
              "ad_icon", reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          data_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_url",
              "data_url", reader)
          mask = mask and (1 shl 8).inv()
        }
        9 -> {
          select = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("select", "select",
              reader)
          mask = mask and (1 shl 9).inv()
        }
        10 -> {
          isShow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShow", "isShow",
              reader)
          mask = mask and (1 shl 10).inv()
        }
        11 -> {
          orderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId",
              reader)
          mask = mask and (1 shl 11).inv()
        }
        12 -> {
          custom_time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("custom_time",
              "custom_time", reader)
          mask = mask and (1 shl 12).inv()
        }
        13 -> {
          flag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag", "flag", reader)
          mask = mask and (1 shl 13).inv()
        }
        14 -> {
          timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
          mask = mask and (1 shl 14).inv()
        }
        15 -> {
          position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
          mask = mask and (1 shl 15).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped too and no mask bit changes, so unknown keys never affect which
          // constructor is chosen.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff0000.toInt() is -65536, the value left when bits 0 through 15 are all cleared; on this
    // path each String local was assigned from a non-null read, so the casts below cannot fail.
    if (mask == 0xffff0000.toInt()) {
      // Every property was present, so the primary constructor can be used directly.
      return ChannelInfo(
          id = id as String,
          name = name as String,
          default_select = default_select,
          ui_type = ui_type,
          sub = sub,
          fixed = fixed,
          icon = icon as String,
          ad_icon = ad_icon as String,
          data_url = data_url as String,
          select = select,
          isShow = isShow,
          orderId = orderId,
          custom_time = custom_time,
          flag = flag,
          timestamp = timestamp as String,
          position = position
      )
    }
    // Some properties are missing: use the synthetic constructor so their defaults apply.
    val localConstructor: Constructor<ChannelInfo> = this.constructorRef
        ?: ChannelInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The lookup's parameter types must match ChannelInfo's sixteen properties in order, then one
    // int for the mask, then the marker type. The primitives are boxed for reflection, and mask
    // tells the constructor which arguments to replace with defaults.
    return localConstructor.newInstance(
        id,
        name,
        default_select,
        ui_type,
        sub,
        fixed,
        icon,
        ad_icon,
        data_url,
        select,
        isShow,
        orderId,
        custom_time,
        flag,
        timestamp,
        position,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * A null value throws NullPointerException; callers that need to write a JSON null go through
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ChannelInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including ones that took defaults, so an object read from partial
    // JSON comes back out with all sixteen keys.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("default_select")
    intAdapter.toJson(writer, value.default_select)
    writer.name("ui_type")
    intAdapter.toJson(writer, value.ui_type)
    writer.name("sub")
    intAdapter.toJson(writer, value.sub)
    writer.name("fixed")
    intAdapter.toJson(writer, value.fixed)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("ad_icon")
    stringAdapter.toJson(writer, value.ad_icon)
    writer.name("data_url")
    stringAdapter.toJson(writer, value.data_url)
    writer.name("select")
    intAdapter.toJson(writer, value.select)
    writer.name("isShow")
    intAdapter.toJson(writer, value.isShow)
    writer.name("orderId")
    intAdapter.toJson(writer, value.orderId)
    writer.name("custom_time")
    longAdapter.toJson(writer, value.custom_time)
    writer.name("flag")
    intAdapter.toJson(writer, value.flag)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value.timestamp)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.endObject()
  }

  /**
   * Gives a readable name when the adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ChannelInfo)"
}
