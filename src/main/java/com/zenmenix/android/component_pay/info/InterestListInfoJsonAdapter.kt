/*
 * Converts InterestListInfo to and from JSON objects with Moshi. fromJson reads keys in any order,
 * matches each against options, and reads the value through a shared Int?, String? or Float?
 * adapter, clearing one bit of mask0 per key seen. If all 20 keys appeared it calls the
 * constructor directly; otherwise it calls, by reflection, a constructor that also takes mask0, so
 * absent keys can fall back to default values, and it caches that constructor in constructorRef.
 * toJson writes every key back in options order.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "RedundantVisibilityModifier")
class InterestListInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InterestListInfo>() {
  /**
   * Position i in this list is branch i in fromJson and bit (1 shl i) of mask0. Keep options, the
   * branches, both constructor argument lists, the 0xfff00000 check and toJson in the same order
   * when adding a key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title", "subtitle",
      "createTime", "interestDesc", "logoUrl", "nigLogoUrl", "contentUrl", "invaridReason",
      "orderNum", "state", "isOpenUrl", "interestCode", "isShanshuo", "fontColor", "nigFontColor",
      "descFontColor", "nigDescFontColor", "alpha")

  /**
   * One nullable adapter serves every Int? field (id, orderNum, state, isOpenUrl, isShanshuo); the
   * "id" label does not limit its use.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Built for the boxed Float type, so a JSON null for alpha is stored as null rather than raising
   * an error.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "alpha")

  @Volatile
  private var constructorRef: Constructor<InterestListInfo>? = null

  /**
   * Capacity 38 is the exact length of the result: a 21-character prefix, 16 characters of class
   * name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("InterestListInfo").append(')') }

  @Suppress("LongMethod")
  override fun fromJson(reader: JsonReader): InterestListInfo {
    // Every local starts null and keeps the last value read for its key, so a repeated key ends
    // with its final value.
    var id: Int? = null
    var name: String? = null
    var title: String? = null
    var subtitle: String? = null
    var createTime: String? = null
    var interestDesc: String? = null
    var logoUrl: String? = null
    var nigLogoUrl: String? = null
    var contentUrl: String? = null
    var invaridReason: String? = null
    var orderNum: Int? = null
    var state: Int? = null
    var isOpenUrl: Int? = null
    var interestCode: String? = null
    var isShanshuo: Int? = null
    var fontColor: String? = null
    var nigFontColor: String? = null
    var descFontColor: String? = null
    var nigDescFontColor: String? = null
    var alpha: Float? = null
    // All bits start set; reading key i clears bit (1 shl i), so a bit still set in the low 20
    // marks a key that never appeared. A key present with a JSON null still clears its bit, so
    // null replaces any default for it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          subtitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          createTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          interestDesc = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          logoUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          nigLogoUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          contentUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          invaridReason = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          orderNum = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          state = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          isOpenUrl = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          interestCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          isShanshuo = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          fontColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          nigFontColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          descFontColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          nigDescFontColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          alpha = floatAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        -1 -> {
          // -1 means the name is not in options. The name and its entire value are skipped so the
          // next hasNext and selectName see the following key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so a surrounding parse resumes after this object.
    reader.endObject()
    // Equality with 0xfff00000 (all low 20 bits cleared) means every key was seen. For example, an
    // object with only title and alpha gives -1 with 0x4 and 0x80000 cleared, which is 0xfff7fffb,
    // so it takes the reflective branch.
    return if (mask0 == 0xfff00000.toInt()) {
      InterestListInfo(
        id = id,
        name = name,
        title = title,
        subtitle = subtitle,
        createTime = createTime,
        interestDesc = interestDesc,
        logoUrl = logoUrl,
        nigLogoUrl = nigLogoUrl,
        contentUrl = contentUrl,
        invaridReason = invaridReason,
        orderNum = orderNum,
        state = state,
        isOpenUrl = isOpenUrl,
        interestCode = interestCode,
        isShanshuo = isShanshuo,
        fontColor = fontColor,
        nigFontColor = nigFontColor,
        descFontColor = descFontColor,
        nigDescFontColor = nigDescFontColor,
        alpha = alpha
      )
    } else {
      // Looks up the constructor taking the 20 field types followed by a primitive int and the
      // marker type; both must stay last to match the mask0 and null passed below. For a Kotlin
      // class with default arguments, each set bit in that int selects the default for its
      // parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: InterestListInfo::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, Float::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments follow the options order, then mask0, then null for the marker slot. An
      // exception thrown inside the constructor arrives wrapped by reflection.
      localConstructor.newInstance(
        id,
        name,
        title,
        subtitle,
        createTime,
        interestDesc,
        logoUrl,
        nigLogoUrl,
        contentUrl,
        invaridReason,
        orderNum,
        state,
        isOpenUrl,
        interestCode,
        isShanshuo,
        fontColor,
        nigFontColor,
        descFontColor,
        nigDescFontColor,
        alpha,
        mask0,
        null
      )
    }
  }

  /**
   * Throws NullPointerException for a null value; nullSafe() is how null gets written. Otherwise
   * it writes all 20 keys in options order with the same adapter fromJson uses for each. Whether a
   * null-valued key appears in the output is decided by the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: InterestListInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("title")
    stringAdapter.toJson(writer, value_.title)

    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)

    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)

    writer.name("interestDesc")
    stringAdapter.toJson(writer, value_.interestDesc)

    writer.name("logoUrl")
    stringAdapter.toJson(writer, value_.logoUrl)

    writer.name("nigLogoUrl")
    stringAdapter.toJson(writer, value_.nigLogoUrl)

    writer.name("contentUrl")
    stringAdapter.toJson(writer, value_.contentUrl)

    writer.name("invaridReason")
    stringAdapter.toJson(writer, value_.invaridReason)

    writer.name("orderNum")
    intAdapter.toJson(writer, value_.orderNum)

    writer.name("state")
    intAdapter.toJson(writer, value_.state)

    writer.name("isOpenUrl")
    intAdapter.toJson(writer, value_.isOpenUrl)

    writer.name("interestCode")
    stringAdapter.toJson(writer, value_.interestCode)

    writer.name("isShanshuo")
    intAdapter.toJson(writer, value_.isShanshuo)

    writer.name("fontColor")
    stringAdapter.toJson(writer, value_.fontColor)

    writer.name("nigFontColor")
    stringAdapter.toJson(writer, value_.nigFontColor)

    writer.name("descFontColor")
    stringAdapter.toJson(writer, value_.descFontColor)

    writer.name("nigDescFontColor")
    stringAdapter.toJson(writer, value_.nigDescFontColor)

    writer.name("alpha")
    floatAdapter.toJson(writer, value_.alpha)

    writer.endObject()
  }
}
