package com.zenmenix.android.component_board.info

import java.lang.reflect.Constructor
import vk.h_2
import vk.m_2
import vk.r_2
import vk.u_2
import wk.b_2

class ShowedInfoJsonAdapter(
  moshi: u_2
) : h_2<ShowedInfo>() {
  private val options: m_2.a_2 = m_2.a_2.a("id", "isShowed", "showedDate")

  private val intAdapter: h_2<Int> = moshi.f(Int::class.java, emptySet(), "id")

  private val booleanAdapter: h_2<Boolean> = moshi.f(Boolean::class.java, emptySet(),
      "isShowed")

  private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(),
      "showedDate")

  @Volatile
  private var constructor: Constructor<ShowedInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ShowedInfo").append(')')
  }

  override fun b(reader: m_2): ShowedInfo {
    var id: Int? = null
    // If isShowed is absent, bit 1 stays set and the constructor's default applies, not this
    // value.
    var isShowed: Boolean? = false
    var showedDate: String? = null
    var mask0 = -1
    reader.b()
    while (reader.e()) {
      when (reader.F(options)) {
        // id has no default. A JSON null throws here, and a missing id throws at construction.
        0 -> id = intAdapter.b(reader) ?: throw b_2.w("id", "id", reader)
        1 -> {
          isShowed = booleanAdapter.b(reader) ?: throw b_2.w("isShowed", "isShowed",
              reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          showedDate = stringAdapter.b(reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.J()
          reader.N()
        }
      }
    }
    reader.d()
    // 0x6.inv() is -7: isShowed and showedDate were both read. Bit 0 is never cleared because id
    // has no default.
    return if (mask0 == 0x0000_0006.inv()) {
      ShowedInfo(
          id = id ?: throw b_2.o("id", "id", reader),
          isShowed = isShowed as Boolean,
          showedDate = showedDate
      )
    } else {
      @Suppress("UNCHECKED_CAST") // Defaults make this safe.
      val constructor = this.constructor ?: ShowedInfo::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          b_2.c
              ).also { this.constructor = it }
      constructor.newInstance(id ?: throw b_2.o("id", "id", reader), isShowed, showedDate,
          mask0, null)
    }
  }

  override fun g(writer: r_2, value: ShowedInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("id")
    intAdapter.g(writer, value.id)
    writer.f("isShowed")
    booleanAdapter.g(writer, value.isShowed)
    writer.f("showedDate")
    stringAdapter.g(writer, value.showedDate)
    writer.e()
  }
}
