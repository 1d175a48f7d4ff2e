/*
 * Converts GoodsTypeInfo to and from JSON objects with Moshi. fromJson reads the object key by
 * key, matching each name against options and handing the value to one of five shared value
 * adapters, while mask0 records which of the 20 keys appeared. When every key appeared it calls
 * the GoodsTypeInfo constructor directly. Otherwise it calls, by reflection, a constructor that
 * also takes mask0, so parameters for absent keys can take their default values, and it caches
 * that constructor in constructorRef. toJson writes all 20 keys in one fixed order.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "RedundantVisibilityModifier")
class GoodsTypeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoodsTypeInfo>() {
  /**
   * Index i in this list is branch i of the when in fromJson and bit (1 shl i) of mask0. Adding or
   * reordering a key means changing options, the branches, both constructor argument lists, the
   * 0xfff00000 check and toJson together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code", "state",
      "createTime", "operationPerson", "isDefault", "logoUrl", "invaridReason", "orderNum",
      "intertestIds", "userhaveTag", "ingertestFontColor", "subLogTag", "interestList", "paysourceid",
      "positionOffset", "isScrool", "productIds", "isBtnOpen")

  /**
   * One instance serves every Int? field, not only id. Asking for the boxed Int type gives a
   * nullable adapter, so a JSON null reads as null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Reads interestList as a List of InterestListInfo, so each element goes through whatever
   * adapter this Moshi instance holds for InterestListInfo.
   */
  private val interestListAdapter: JsonAdapter<List<InterestListInfo?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InterestListInfo::class.java),
      emptySet(), "interestList")

  /**
   * Unlike the other adapters here, this one is built for the primitive float type. If it returns
   * null, fromJson turns that into an unexpectedNull error.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "positionOffset")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isScrool")

  @Volatile
  private var constructorRef: Constructor<GoodsTypeInfo>? = null

  /**
   * Capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GoodsTypeInfo").append(')') }

  @Suppress("LongMethod")
  override fun fromJson(reader: JsonReader): GoodsTypeInfo {
    // Each local starts at null (positionOffset at 0f) and keeps the last value read for its key,
    // so a repeated key ends with its final value.
    var id: Int? = null
    var name: String? = null
    var code: String? = null
    var state: Int? = null
    var createTime: String? = null
    var operationPerson: String? = null
    var isDefault: Int? = null
    var logoUrl: String? = null
    var invaridReason: String? = null
    var orderNum: Int? = null
    var intertestIds: String? = null
    var userhaveTag: Int? = null
    var ingertestFontColor: String? = null
    var subLogTag: String? = null
    var interestList: List<InterestListInfo?>? = null
    var paysourceid: Int? = null
    var positionOffset: Float = 0f
    var isScrool: Boolean? = null
    var productIds: String? = null
    var isBtnOpen: Int? = null
    // mask0 starts with all 32 bits set, and reading key i clears bit (1 shl i). A set bit among
    // the low 20 therefore marks a key that never appeared. A key present with a JSON null still
    // clears its bit, so null is passed for that field rather than a default.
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
          code = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          state = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          createTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          operationPerson = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          isDefault = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          logoUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          invaridReason = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          orderNum = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          intertestIds = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          userhaveTag = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          ingertestFontColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          subLogTag = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          interestList = interestListAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          paysourceid = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          // positionOffset is the one field that rejects null: a null result throws
          // unexpectedNull, naming the field and the reader's path. If the key is absent, its bit
          // stays set and the choice of value is left to the constructor that takes mask0.
          positionOffset = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positionOffset",
              "positionOffset", reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          isScrool = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          productIds = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          isBtnOpen = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        -1 -> {
          // selectName returns -1 for a name not in options. Skipping both the name and its whole
          // value, nested or not, keeps the loop aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so an enclosing parse resumes right after this object.
    reader.endObject()
    // 0xfff00000 is -1 with only the low 20 bits cleared, which means every key was seen. For
    // example, an object holding only id and name leaves mask0 at 0xfffffffc, fails this test and
    // takes the reflective branch.
    return if (mask0 == 0xfff00000.toInt()) {
      GoodsTypeInfo(
        id = id,
        name = name,
        code = code,
        state = state,
        createTime = createTime,
        operationPerson = operationPerson,
        isDefault = isDefault,
        logoUrl = logoUrl,
        invaridReason = invaridReason,
        orderNum = orderNum,
        intertestIds = intertestIds,
        userhaveTag = userhaveTag,
        ingertestFontColor = ingertestFontColor,
        subLogTag = subLogTag,
        interestList = interestList as List<InterestListInfo>?,
        paysourceid = paysourceid,
        positionOffset = positionOffset,
        isScrool = isScrool,
        productIds = productIds,
        isBtnOpen = isBtnOpen
      )
    } else {
      // Looks up the constructor taking the 20 field types followed by a primitive int and the
      // marker type. Those two must stay last to match the mask0 and null passed below. For a
      // Kotlin class with default arguments, a set bit in that int tells the constructor to use
      // the default for the matching parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: GoodsTypeInfo::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, List::class.java, Int::class.javaObjectType,
          Float::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments follow the options order exactly, and the trailing null fills the marker slot.
      // An exception thrown inside the constructor arrives wrapped by reflection.
      localConstructor.newInstance(
        id,
        name,
        code,
        state,
        createTime,
        operationPerson,
        isDefault,
        logoUrl,
        invaridReason,
        orderNum,
        intertestIds,
        userhaveTag,
        ingertestFontColor,
        subLogTag,
        interestList,
        paysourceid,
        positionOffset,
        isScrool,
        productIds,
        isBtnOpen,
        mask0,
        null
      )
    }
  }

  /**
   * Throws NullPointerException on a null value; callers that need to write null use nullSafe().
   * Otherwise it writes all 20 keys in options order, each through the same adapter fromJson uses
   * for that key. Whether a key holding null appears in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: GoodsTypeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("code")
    stringAdapter.toJson(writer, value_.code)

    writer.name("state")
    intAdapter.toJson(writer, value_.state)

    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)

    writer.name("operationPerson")
    stringAdapter.toJson(writer, value_.operationPerson)

    writer.name("isDefault")
    intAdapter.toJson(writer, value_.isDefault)

    writer.name("logoUrl")
    stringAdapter.toJson(writer, value_.logoUrl)

    writer.name("invaridReason")
    stringAdapter.toJson(writer, value_.invaridReason)

    writer.name("orderNum")
    intAdapter.toJson(writer, value_.orderNum)

    writer.name("intertestIds")
    stringAdapter.toJson(writer, value_.intertestIds)

    writer.name("userhaveTag")
    intAdapter.toJson(writer, value_.userhaveTag)

    writer.name("ingertestFontColor")
    stringAdapter.toJson(writer, value_.ingertestFontColor)

    writer.name("subLogTag")
    stringAdapter.toJson(writer, value_.subLogTag)

    writer.name("interestList")
    interestListAdapter.toJson(writer, value_.interestList)

    writer.name("paysourceid")
    intAdapter.toJson(writer, value_.paysourceid)

    writer.name("positionOffset")
    floatAdapter.toJson(writer, value_.positionOffset)

    writer.name("isScrool")
    booleanAdapter.toJson(writer, value_.isScrool)

    writer.name("productIds")
    stringAdapter.toJson(writer, value_.productIds)

    writer.name("isBtnOpen")
    intAdapter.toJson(writer, value_.isBtnOpen)

    writer.endObject()
  }
}
