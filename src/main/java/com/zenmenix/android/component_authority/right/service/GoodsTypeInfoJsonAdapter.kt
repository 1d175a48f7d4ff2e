/*
 * Converts GoodsTypeInfo to and from JSON objects with Moshi. Reading matches each key against a
 * fixed options table, hands the value to a per-type delegate adapter, and clears one bit of a
 * mask for each property seen. The mask then decides between calling the primary constructor
 * directly and calling the defaults constructor through reflection; the reflected constructor is
 * cached in a shared field. Writing emits all twenty properties in the same fixed order with the
 * same delegates.
 */
package com.zenmenix.android.component_authority.right.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [GoodsTypeInfo].
 */
internal class GoodsTypeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoodsTypeInfo>() {
  /**
   * selectName returns a position in this list, so index 0 is id and 19 is isBtnOpen, and each
   * index also picks the mask bit (1 shl index) that fromJson clears. Reordering or adding a name
   * means changing the when branches and the bit values together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name", "code", "state", "createTime", "operationPerson", "isDefault",
      "logoUrl", "invaridReason", "orderNum", "intertestIds", "userhaveTag",
      "ingertestFontColor", "subLogTag", "interestList", "paysourceid",
      "positionOffset", "isScrool", "productIds", "isBtnOpen")

  /**
   * Shared by every Int? property; the third argument only names the first property it serves.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  /**
   * Built for the parameterized type List<InterestListInfo>, so element conversion goes to
   * whatever adapter Moshi supplies for InterestListInfo.
   */
  private val nullableListOfInterestListInfoAdapter:
      JsonAdapter<List<InterestListInfo>?> =
      moshi.adapter<List<InterestListInfo>?>(Types.newParameterizedType(List::class.java,
      InterestListInfo::class.java), emptySet(), "interestList")

  /**
   * A non-null Float adapter used only for positionOffset; a JSON null for that key is rejected in
   * fromJson rather than stored.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "positionOffset")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isScrool")

  @Volatile
  private var constructorRef: Constructor<GoodsTypeInfo>? = null

  override fun fromJson(reader: JsonReader): GoodsTypeInfo {
    // Starts with all 32 bits set, and each property read clears its bit, so any bit still set in
    // the low 20 marks an absent property whose constructor default must apply.
    var mask0 = -1
    reader.beginObject()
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
    var interestList: List<InterestListInfo>? = null
    var paysourceid: Int? = null
    // When the key is absent, bit 16 stays set and the constructor default replaces this 0f.
    var positionOffset: Float? = 0f
    var isScrool: Boolean? = null
    var productIds: String? = null
    var isBtnOpen: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // A JSON null also clears the bit, so an explicit null overrides the constructor default
          // instead of counting as absent.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          state = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          createTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          operationPerson = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          isDefault = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          invaridReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          orderNum = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          intertestIds = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          userhaveTag = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          ingertestFontColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          subLogTag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          interestList = nullableListOfInterestListInfoAdapter.fromJson(reader)
          mask0 = mask0 and 16384.inv()
        }
        15 -> {
          paysourceid = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 32768.inv()
        }
        16 -> {
          positionOffset = floatAdapter.fromJson(reader)
          // An explicit null fails here with the exception built by Util.unexpectedNull, which
          // names the property and reader path.
          if (positionOffset == null) {
            throw Util.unexpectedNull("positionOffset", "positionOffset", reader)
          }
          mask0 = mask0 and 65536.inv()
        }
        17 -> {
          isScrool = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 131072.inv()
        }
        18 -> {
          productIds = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 262144.inv()
        }
        19 -> {
          isBtnOpen = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 524288.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the key and skipValue the whole value, nested objects or arrays
          // included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All 20 properties were present in the JSON
    if (mask0 == 0xfff00000.toInt()) {
      // Reached only when all low 20 bits are clear, meaning every value came from JSON.
      // positionOffset!! cannot fail because branch 16 rejected null, and the list is passed on as
      // a new mutable list.
      return GoodsTypeInfo(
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
          interestList = interestList?.toMutableList(),
          paysourceid = paysourceid,
          positionOffset = positionOffset!!,
          isScrool = isScrool,
          productIds = productIds,
          isBtnOpen = isBtnOpen
      )
    } else {
      // Example: JSON with only id and name gives mask0 = -1 and ~1 and ~2 = 0xfffffffc, which
      // fails the check above. Bits 2 to 19 then tell this constructor to use defaults for the
      // other 18 parameters. The lookup signature (20 property types, Int mask, marker) must match
      // GoodsTypeInfo's constructor, or getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GoodsTypeInfo> = this.constructorRef
          ?: GoodsTypeInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
              String::class.java, Int::class.javaObjectType, String::class.java,
              String::class.java, Int::class.javaObjectType, String::class.java,
              Int::class.javaObjectType, String::class.java, String::class.java,
              List::class.java, Int::class.javaObjectType, Float::class.java,
              Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Values for absent properties are whatever the locals still hold, and the mask decides
      // which ones are ignored; the marker argument is null.
      return localConstructor.newInstance(
          /* id = */ id,
          /* name = */ name,
          /* code = */ code,
          /* state = */ state,
          /* createTime = */ createTime,
          /* operationPerson = */ operationPerson,
          /* isDefault = */ isDefault,
          /* logoUrl = */ logoUrl,
          /* invaridReason = */ invaridReason,
          /* orderNum = */ orderNum,
          /* intertestIds = */ intertestIds,
          /* userhaveTag = */ userhaveTag,
          /* ingertestFontColor = */ ingertestFontColor,
          /* subLogTag = */ subLogTag,
          /* interestList = */ interestList,
          /* paysourceid = */ paysourceid,
          /* positionOffset = */ positionOffset,
          /* isScrool = */ isScrool,
          /* productIds = */ productIds,
          /* isBtnOpen = */ isBtnOpen,
          /* mask0 = */ mask0,
          /* DefaultConstructorMarker = */ null
      )
    }
  }

  /**
   * Writes keys in the options-table order, handing null values to the nullable delegates as they
   * are.
   */
  override fun toJson(writer: JsonWriter, value_: GoodsTypeInfo?) {
    if (value_ == null) {
      // A null root value is refused here; nullSafe() handles null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("state")
    nullableIntAdapter.toJson(writer, value_.state)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value_.createTime)
    writer.name("operationPerson")
    nullableStringAdapter.toJson(writer, value_.operationPerson)
    writer.name("isDefault")
    nullableIntAdapter.toJson(writer, value_.isDefault)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("invaridReason")
    nullableStringAdapter.toJson(writer, value_.invaridReason)
    writer.name("orderNum")
    nullableIntAdapter.toJson(writer, value_.orderNum)
    writer.name("intertestIds")
    nullableStringAdapter.toJson(writer, value_.intertestIds)
    writer.name("userhaveTag")
    nullableIntAdapter.toJson(writer, value_.userhaveTag)
    writer.name("ingertestFontColor")
    nullableStringAdapter.toJson(writer, value_.ingertestFontColor)
    writer.name("subLogTag")
    nullableStringAdapter.toJson(writer, value_.subLogTag)
    writer.name("interestList")
    nullableListOfInterestListInfoAdapter.toJson(writer, value_.interestList)
    writer.name("paysourceid")
    nullableIntAdapter.toJson(writer, value_.paysourceid)
    writer.name("positionOffset")
    floatAdapter.toJson(writer, value_.positionOffset)
    writer.name("isScrool")
    nullableBooleanAdapter.toJson(writer, value_.isScrool)
    writer.name("productIds")
    nullableStringAdapter.toJson(writer, value_.productIds)
    writer.name("isBtnOpen")
    nullableIntAdapter.toJson(writer, value_.isBtnOpen)
    writer.endObject()
  }

  /**
   * 35 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GoodsTypeInfo").append(')') }
}
