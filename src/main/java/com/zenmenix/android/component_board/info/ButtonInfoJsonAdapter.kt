package com.zenmenix.android.component_board.info

import java.lang.reflect.Constructor
import vk.h_2
import vk.m_2
import vk.r_2
import vk.u_2
import wk.b_2

class ButtonInfoJsonAdapter(
  moshi: u_2
) : h_2<ButtonInfo>() {
  private val options: m_2.a_2 = m_2.a_2.a("btnName", "btnStyle", "btnAction",
      "btnActionUrl")

  private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(),
      "btnName")

  private val intAdapter: h_2<Int> = moshi.f(Int::class.java, emptySet(), "btnStyle")

  @Volatile
  private var constructor: Constructor<ButtonInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ButtonInfo").append(')')
  }

  override fun b(reader: m_2): ButtonInfo {
    var btnName: String? = null
    var btnStyle: Int? = null
    var btnAction: Int? = null
    var btnActionUrl: String? = null
    // Each bit still set marks a parameter that takes its default. Reading btnName clears bit 0
    // and reading btnActionUrl clears bit 3.
    var mask0 = -1
    reader.b()
    while (reader.e()) {
      when (reader.F(options)) {
        0 -> {
          btnName = stringAdapter.b(reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
        // A JSON null for a non-null Int throws here rather than falling back to a default.
        1 -> btnStyle = intAdapter.b(reader) ?: throw b_2.w("btnStyle", "btnStyle",
            reader)
        2 -> btnAction = intAdapter.b(reader) ?: throw b_2.w("btnAction",
            "btnAction", reader)
        3 -> {
          btnActionUrl = stringAdapter.b(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.J()
          reader.N()
        }
      }
    }
    reader.d()
    // 0x9.inv() is -10: both defaulted fields were read, so the plain constructor is enough.
    return if (mask0 == 0x0000_0009.inv()) {
      ButtonInfo(
          btnName = btnName,
          btnStyle = btnStyle ?: throw b_2.o("btnStyle", "btnStyle", reader),
          btnAction = btnAction ?: throw b_2.o("btnAction", "btnAction", reader),
          btnActionUrl = btnActionUrl
      )
    } else {
      @Suppress("UNCHECKED_CAST") // Defaults make this safe.
      val constructor = this.constructor ?: ButtonInfo::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          b_2.c
              ).also { this.constructor = it }
      // The mask tells the constructor which parameters to default. The trailing null fills the
      // last declared parameter.
      constructor.newInstance(btnName,
          btnStyle ?: throw b_2.o("btnStyle", "btnStyle", reader), btnAction
          ?: throw b_2.o("btnAction", "btnAction", reader), btnActionUrl, mask0, null)
    }
  }

  override fun g(writer: r_2, value: ButtonInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("btnName")
    stringAdapter.g(writer, value.btnName)
    writer.f("btnStyle")
    intAdapter.g(writer, value.btnStyle)
    writer.f("btnAction")
    intAdapter.g(writer, value.btnAction)
    writer.f("btnActionUrl")
    stringAdapter.g(writer, value.btnActionUrl)
    writer.e()
  }
}
