package com.zenmenix.android.component_fm.info

import java.lang.reflect.Constructor
import vk.h_2
import vk.m_2
import vk.r_2
import vk.u_2
import wk.b_2

class AudioRedPacketInfoJsonAdapter(
  moshi: u_2
) : h_2<AudioRedPacketInfo>() {
  private val options: m_2.a_2 = m_2.a_2.a("id", "title", "summary",
      "url", "channelId", "categoryId", "article_type", "redpacketShare")

  private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(), "id")

  private val intAdapter: h_2<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(),
      "article_type")

  /**
   * Looked up lazily and cached. Concurrent first calls may each look it up, which only repeats
   * the work.
   */
  @Volatile
  private var constructorRef: Constructor<AudioRedPacketInfo>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AudioRedPacketInfo").append(')')
    }

  override fun b(reader: m_2): AudioRedPacketInfo {
    // Every bit starts set, and reading a field clears its bit (id is bit 0, redpacketShare is bit
    // 7). A bit still set tells the defaults constructor to use that property's default.
    var mask0 = -1
    var id: String? = null
    var title: String? = null
    var summary: String? = null
    var url: String? = null
    var channelId: String? = null
    var categoryId: String? = null
    var article_type: Int = 0
    var redpacketShare: Int = 0
    reader.b()
    while (reader.e()) {
      when (reader.F(options)) {
        -1 -> {
          reader.J()
          reader.N()
        }
        0 -> {
          // A null result throws here rather than keeping the default.
          id = stringAdapter.b(reader) ?: throw b_2.w("id", "id", reader)
          mask0 = mask0 and (0xffffffff - 1 /*0x00000001*/).toInt()
        }
        1 -> {
          title = stringAdapter.b(reader) ?: throw b_2.w("title", "title", reader)
          mask0 = mask0 and (0xffffffff - 2 /*0x00000002*/).toInt()
        }
        2 -> {
          summary = stringAdapter.b(reader) ?: throw b_2.w("summary", "summary", reader)
          mask0 = mask0 and (0xffffffff - 4 /*0x00000004*/).toInt()
        }
        3 -> {
          url = stringAdapter.b(reader) ?: throw b_2.w("url", "url", reader)
          mask0 = mask0 and (0xffffffff - 8 /*0x00000008*/).toInt()
        }
        4 -> {
          channelId = stringAdapter.b(reader) ?: throw b_2.w("channelId", "channelId", reader)
          mask0 = mask0 and (0xffffffff - 16 /*0x00000010*/).toInt()
        }
        5 -> {
          categoryId = stringAdapter.b(reader) ?: throw b_2.w("categoryId", "categoryId", reader)
          mask0 = mask0 and (0xffffffff - 32 /*0x00000020*/).toInt()
        }
        6 -> {
          article_type = intAdapter.b(reader) ?: throw b_2.w("article_type", "article_type", reader)
          mask0 = mask0 and (0xffffffff - 64 /*0x00000040*/).toInt()
        }
        7 -> {
          redpacketShare = intAdapter.b(reader) ?: throw b_2.w("redpacketShare", "redpacketShare",
              reader)
          mask0 = mask0 and (0xffffffff - 128 /*0x00000080*/).toInt()
        }
      }
    }
    reader.d()
    // 0xffffff00 means all eight low bits were cleared, so every variable holds a non-null value
    // and the casts below cannot fail. For example, if only id and url were present, mask0 is
    // 0xfffffff6 and the reflective path runs.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AudioRedPacketInfo(
        id = id as String,
        title = title as String,
        summary = summary as String,
        url = url as String,
        channelId = channelId as String,
        categoryId = categoryId as String,
        article_type = article_type,
        redpacketShare = redpacketShare
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructor: Constructor<AudioRedPacketInfo> = this.constructorRef ?:
          AudioRedPacketInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, b_2.c).also {
          this.constructorRef = it
        }
      // Argument order mirrors the constructor lookup: the eight properties, then the mask, then
      // null for the final marker parameter.
      return constructor.newInstance(
      id,
      title,
      summary,
      url,
      channelId,
      categoryId,
      article_type,
      redpacketShare,
      mask0,
      null
    )
    }
  }

  /**
   * All eight properties are always written, even when they equal their defaults.
   */
  override fun g(writer: r_2, value_: AudioRedPacketInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("id")
    stringAdapter.g(writer, value_.id)
    writer.f("title")
    stringAdapter.g(writer, value_.title)
    writer.f("summary")
    stringAdapter.g(writer, value_.summary)
    writer.f("url")
    stringAdapter.g(writer, value_.url)
    writer.f("channelId")
    stringAdapter.g(writer, value_.channelId)
    writer.f("categoryId")
    stringAdapter.g(writer, value_.categoryId)
    writer.f("article_type")
    intAdapter.g(writer, value_.article_type)
    writer.f("redpacketShare")
    intAdapter.g(writer, value_.redpacketShare)
    writer.e()
  }
}
