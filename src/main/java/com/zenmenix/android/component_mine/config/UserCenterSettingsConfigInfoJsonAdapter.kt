/*
 * Converts UserCenterSettingsConfigInfo to and from JSON with Moshi. fromJson matches keys against
 * a six-name table, reads values through three delegate adapters and clears one mask bit for each
 * key seen. When the object ends, the mask picks the plain constructor if all six keys appeared,
 * or a cached reflective defaults constructor otherwise. Every property is nullable and defaults
 * to null, so a missing key and an explicit null give the same value.
 */
package com.zenmenix.android.component_mine.config

import com.zenmenix.android.component_mine.member.MemberChargeInfo
import com.zenmenix.android.component_mine.operation.OperationItemInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class UserCenterSettingsConfigInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCenterSettingsConfigInfo>() {
  /**
   * Positions 0 to 5 are what selectName returns, and they match mask bits 0 to 5 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberCharge",
      "settingsLeftBtn", "settings4Items", "settings3NItems", "settingsLists0", "settingsLists1")

  private val nullableMemberChargeInfoAdapter: JsonAdapter<MemberChargeInfo?> =
      moshi.adapter(MemberChargeInfo::class.java, emptySet(), "memberCharge")

  private val nullableOperationItemInfoAdapter: JsonAdapter<OperationItemInfo?> =
      moshi.adapter(OperationItemInfo::class.java, emptySet(), "settingsLeftBtn")

  /**
   * One list adapter is shared by all four list keys, and a JSON null comes back as null rather
   * than an empty list.
   */
  private val nullableListOfOperationItemInfoAdapter:
      JsonAdapter<MutableList<OperationItemInfo>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      OperationItemInfo::class.java), emptySet(), "settings4Items")

  @Volatile
  private var constructorRef: Constructor<UserCenterSettingsConfigInfo>? = null

  override fun fromJson(reader: JsonReader): UserCenterSettingsConfigInfo {

    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1

    var memberCharge: MemberChargeInfo? = null
    var settingsLeftBtn: OperationItemInfo? = null
    var settings4Items: MutableList<OperationItemInfo>? = null
    var settings3NItems: MutableList<OperationItemInfo>? = null
    var settingsLists0: MutableList<OperationItemInfo>? = null
    var settingsLists1: MutableList<OperationItemInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unrecognised keys are skipped together with their values and leave the mask unchanged.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        memberCharge = nullableMemberChargeInfoAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffe.toInt()
      }
      1 -> {
        settingsLeftBtn = nullableOperationItemInfoAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffd.toInt()
      }
      2 -> {
        settings4Items = nullableListOfOperationItemInfoAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      3 -> {
        settings3NItems = nullableListOfOperationItemInfoAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffff7.toInt()
      }
      4 -> {
        settingsLists0 = nullableListOfOperationItemInfoAdapter.fromJson(reader)
        mask0 = mask0 and 0xffffffef.toInt()
      }
      5 -> {
        settingsLists1 = nullableListOfOperationItemInfoAdapter.fromJson(reader)
        mask0 = mask0 and 0xffffffdf.toInt()
      }
      }
    }
    reader.endObject()
    // With all six keys present, the mask is -1 with bits 0 to 5 cleared, which is 0xffffffc0. If
    // only memberCharge arrived, the mask is 0xfffffffe and the else branch runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      UserCenterSettingsConfigInfo(
          memberCharge = memberCharge,
          settingsLeftBtn = settingsLeftBtn,
          settings4Items = settings4Items,
          settings3NItems = settings3NItems,
          settingsLists0 = settingsLists0,
          settingsLists1 = settingsLists1,
      )
    } else {
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // MutableList compiles to java.util.List, hence List::class.java; the Int and marker
        // parameters select Kotlin's defaults constructor.
        localConstructor = UserCenterSettingsConfigInfo::class.java.getDeclaredConstructor(
            MemberChargeInfo::class.java, OperationItemInfo::class.java, List::class.java,
            List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // Passes the mask as the Int, so each property whose bit is still set takes its default
      // null; the marker slot is always null.
      localConstructor!!.newInstance(
          memberCharge,
          settingsLeftBtn,
          settings4Items,
          settings3NItems,
          settingsLists0,
          settingsLists1,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws, so nullable use needs nullSafe(); all six names are written in table order,
   * and null fields are handed to the delegates as null.
   */
  override fun toJson(writer: JsonWriter, value: UserCenterSettingsConfigInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberCharge")
    nullableMemberChargeInfoAdapter.toJson(writer, value.memberCharge)
    writer.name("settingsLeftBtn")
    nullableOperationItemInfoAdapter.toJson(writer, value.settingsLeftBtn)
    writer.name("settings4Items")
    nullableListOfOperationItemInfoAdapter.toJson(writer, value.settings4Items)
    writer.name("settings3NItems")
    nullableListOfOperationItemInfoAdapter.toJson(writer, value.settings3NItems)
    writer.name("settingsLists0")
    nullableListOfOperationItemInfoAdapter.toJson(writer, value.settingsLists0)
    writer.name("settingsLists1")
    nullableListOfOperationItemInfoAdapter.toJson(writer, value.settingsLists1)
    writer.endObject()
  }

  /**
   * Capacity 50 equals the length of "GeneratedJsonAdapter(UserCenterSettingsConfigInfo)": 21 + 28
   * + 1.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UserCenterSettingsConfigInfo").append(')')
    }
}
