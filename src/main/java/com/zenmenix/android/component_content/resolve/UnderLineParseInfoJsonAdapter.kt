package com.zenmenix.android.component_content.resolve

import java.lang.reflect.Constructor
import vk.h_2
import vk.m_2
import vk.r_2
import vk.u_2
import wk.b_2

internal class UnderLineParseInfoJsonAdapter(moshi: u_2) : h_2<UnderLineParseInfo>() {
    /**
     * The constructor is looked up on first need and reused. Concurrent callers may each run the
     * lookup, but they store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<UnderLineParseInfo>? = null
    /**
     * Option index n matches when branch n in b and mask bit 1 shl n.
     */
    private val options = m_2.a_2.a("type", "article_type", "keyword", "link")
    private val stringAdapter: h_2<String?> = moshi.f(String::class.java, kotlin.collections.emptySet(), "type")

    override fun toString(): String {
        // Capacity 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for the class name
        // and 1 for ')'.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("UnderLineParseInfo").append(')')
        }
    }

    override fun b(reader: m_2): UnderLineParseInfo {
        var type: String? = null
        var article_type: String? = null
        var keyword: String? = null
        var link: String? = null

        // A cleared bit marks a property read from the JSON; set bits take their defaults
        var mask = -1
        reader.b()
        while (reader.e()) {
            when (reader.F(options)) {
                0 -> {
                    type = stringAdapter.b(reader)
                    mask = mask and 0b0001.inv()
                }
                1 -> {
                    article_type = stringAdapter.b(reader)
                    mask = mask and 0b0010.inv()
                }
                2 -> {
                    keyword = stringAdapter.b(reader)
                    mask = mask and 0b0100.inv()
                }
                3 -> {
                    link = stringAdapter.b(reader)
                    mask = mask and 0b1000.inv()
                }
                -1 -> {
                    // These two calls handle a result of -1. Any other value outside 0..3 matches
                    // no branch and is ignored.
                    reader.J()
                    reader.N()
                }
            }
        }
        reader.d()
        // If all four low bits are cleared, every key was present and the plain constructor runs
        // without reflection.
        if (mask == 0b1111.inv()) {
            return UnderLineParseInfo(type, article_type, keyword, link)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The Int parameter receives the mask, and the last parameter is passed null. For
            // example, if only type was read, bits 1 to 3 stay set and those three properties take
            // their null defaults.
            localConstructor = UnderLineParseInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, b_2.c)
            this.constructorRef = localConstructor
        }

        return localConstructor!!.newInstance(type, article_type, keyword, link, mask, null)
    }

    override fun g(writer: r_2, value: UnderLineParseInfo?) {
        // A null value is rejected rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            writer.f("type")
            stringAdapter.g(writer, value.type)
            writer.f("article_type")
            stringAdapter.g(writer, value.article_type)
            writer.f("keyword")
            stringAdapter.g(writer, value.keyword)
            writer.f("link")
            stringAdapter.g(writer, value.link)
            writer.e()
        }
    }
}
