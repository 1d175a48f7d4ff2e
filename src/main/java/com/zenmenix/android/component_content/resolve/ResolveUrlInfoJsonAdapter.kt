package com.zenmenix.android.component_content.resolve

import java.lang.reflect.Constructor
import vk.h_2
import vk.m_2
import vk.r_2
import vk.u_2
import wk.b_2

internal class ResolveUrlInfoJsonAdapter(moshi: u_2) : h_2<ResolveUrlInfo>() {

    /**
     * The constructor is looked up on first need and reused. Concurrent callers may each run the
     * lookup, but they store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<ResolveUrlInfo>? = null
    /**
     * Option index n matches when branch n in b and mask bit 1 shl n, so all three must stay in
     * the same order.
     */
    private val options = m_2.a_2.a("id", "articleContentTag", "article_type", "type", "keyword", "link", "isHttp", "oneline_news_code")
    private val stringAdapter: h_2<String?> =
            moshi.f(String::class.java, kotlin.collections.emptySet(), "id")

    override fun toString(): String {
        // Capacity 36 is the exact length: 21 for "GeneratedJsonAdapter(", 14 for the class name
        // and 1 for ')'.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ResolveUrlInfo").append(')')
        }
    }

    override fun b(reader: m_2): ResolveUrlInfo {
        var id: String? = null
        var articleContentTag: String? = null
        var article_type: String? = null
        var type: String? = null
        var keyword: String? = null
        var link: String? = null
        var isHttp: String? = null
        var oneline_news_code: String? = null

        // A cleared bit marks a property read from the JSON; set bits take their defaults
        var mask: Int = -1
        reader.b()

        while (reader.e()) {
            when (reader.F(options)) {
                0 -> {
                    id = stringAdapter.b(reader)
                    mask = mask and 0b00000001.inv()
                }
                1 -> {
                    articleContentTag = stringAdapter.b(reader)
                    mask = mask and 0b00000010.inv()
                }
                2 -> {
                    article_type = stringAdapter.b(reader)
                    mask = mask and 0b00000100.inv()
                }
                3 -> {
                    type = stringAdapter.b(reader)
                    mask = mask and 0b00001000.inv()
                }
                4 -> {
                    keyword = stringAdapter.b(reader)
                    mask = mask and 0b00010000.inv()
                }
                5 -> {
                    link = stringAdapter.b(reader)
                    mask = mask and 0b00100000.inv()
                }
                6 -> {
                    isHttp = stringAdapter.b(reader)
                    mask = mask and 0b01000000.inv()
                }
                7 -> {
                    oneline_news_code = stringAdapter.b(reader)
                    mask = mask and 0b10000000.inv()
                }

                -1 -> {
                    // These two calls handle a result of -1. Any other value outside 0..7 matches
                    // no branch and is ignored.
                    reader.J()
                    reader.N()
                }
            }
        }
        reader.d()
        // If all eight low bits are cleared, every key was present and the plain constructor runs
        // without reflection. A key given as null also clears its bit, so isHttp then stays null
        // instead of "0".
        if (mask == 0b11111111.inv()) {
            return ResolveUrlInfo(id, articleContentTag, article_type, type, keyword, link, isHttp, oneline_news_code)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The Int parameter receives the mask, and the last parameter is passed null. For
            // example, if only id and link were read, bits 0 and 5 are cleared, the other six
            // properties take their defaults, and isHttp becomes "0".
            localConstructor = ResolveUrlInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, b_2.c)
            this.constructorRef = localConstructor
        }

        return localConstructor!!.newInstance(id, articleContentTag, article_type, type, keyword, link, isHttp, oneline_news_code, mask, null)
    }

    override fun g(writer: r_2, value: ResolveUrlInfo?) {
        // A null value is rejected rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()
            // Every property name is written in options order, whatever its value.
            writer.f("id")
            stringAdapter.g(writer, value.id)
            writer.f("articleContentTag")
            stringAdapter.g(writer, value.articleContentTag)
            writer.f("article_type")
            stringAdapter.g(writer, value.article_type)
            writer.f("type")
            stringAdapter.g(writer, value.type)
            writer.f("keyword")
            stringAdapter.g(writer, value.keyword)
            writer.f("link")
            stringAdapter.g(writer, value.link)
            writer.f("isHttp")
            stringAdapter.g(writer, value.isHttp)
            writer.f("oneline_news_code")
            stringAdapter.g(writer, value.oneline_news_code)

            writer.e()
        }
    }
}
