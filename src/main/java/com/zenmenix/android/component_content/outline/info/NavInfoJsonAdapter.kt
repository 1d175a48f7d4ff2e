/*
 * Converts NavInfo to and from JSON with Moshi, one field at a time. fromJson matches each name
 * against the options table and sends the value to the shared Int or String adapter. It also
 * clears one bit per property it sees. When all 13 properties appeared it calls the primary
 * constructor; otherwise it uses the cached synthetic defaults constructor, so NavInfo's own
 * defaults fill the gaps. toJson writes the 13 properties back in the same order.
 */
package com.zenmenix.android.component_content.outline.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NavInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NavInfo>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "navTitleType", "navTitle", "navTitleColor", "navLogoUrl", "navLogoNightUrl",
            "showSearchButton", "placeholder", "from", "showShareButton", "title", "text", "logo", "url"
        )

    /**
     * A boxed, nullable Int adapter is shared by navTitleType, showSearchButton and
     * showShareButton; the name argument is used only in error messages.
     */
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "navTitleType")

    /**
     * This one String adapter serves all ten string properties.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "navTitle")

    /**
     * The constructor is found on first use and then reused; Volatile makes a stored constructor
     * visible to other threads.
     */
    @Volatile
    var constructorCache: Constructor<NavInfo>? = null

    /**
     * The capacity of 29 is exactly the length of "GeneratedJsonAdapter(NavInfo)": 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("NavInfo").append(')') }

    override fun fromJson(reader: JsonReader): NavInfo {
        var navTitleType: Int? = null
        var navTitle: String? = null
        var navTitleColor: String? = null
        var navLogoUrl: String? = null
        var navLogoNightUrl: String? = null
        var showSearchButton: Int? = null
        var placeholder: String? = null
        var from: String? = null
        var showShareButton: Int? = null
        var title: String? = null
        var text: String? = null
        var logo: String? = null
        var url: String? = null
        // Each property read clears its bit; bits still set select the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // JSON do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit, so it
                    // overrides the constructor default instead of falling back to it.
                    navTitleType = intAdapter.fromJson(reader)
                    // Each branch clears only its own bit, here bit 0; a repeated key clears the
                    // same bit again and the last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    navTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    navTitleColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    navLogoUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    navLogoNightUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    showSearchButton = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    placeholder = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    from = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    showShareButton = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    logo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 means bits 0 to 12 are all clear, so every property was present. For example,
        // if only "url" is absent, bit 12 stays set, mask0 is 0xfffff000 and the other branch
        // runs.
        return if (mask0 == 0xffffe000.toInt()) {
            NavInfo(
                navTitleType = navTitleType,
                navTitle = navTitle,
                navTitleColor = navTitleColor,
                navLogoUrl = navLogoUrl,
                navLogoNightUrl = navLogoNightUrl,
                showSearchButton = showSearchButton,
                placeholder = placeholder,
                from = from,
                showShareButton = showShareButton,
                title = title,
                text = text,
                logo = logo,
                url = url
            )
        } else {
            // The synthetic constructor takes the 13 properties, an Int mask and a
            // DefaultConstructorMarker. Its lookup is cached after the first partial object.
            val localConstructor: Constructor<NavInfo> = this.constructorCache ?:
            NavInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // For each bit still set, the passed value (null here) is ignored and the property
            // default is used instead, so a missing navTitle becomes "". The trailing null fills
            // the marker slot.
            localConstructor.newInstance(navTitleType, navTitle, navTitleColor, navLogoUrl,
                navLogoNightUrl, showSearchButton, placeholder, from, showShareButton, title, text, logo, url,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NavInfo?) {
        // A null NavInfo cannot be written directly; callers must use nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 13 names are written in options order, and null property values are handed to the
        // nested adapters as they are.
        writer.beginObject()
        writer.name("navTitleType")
        intAdapter.toJson(writer, value.navTitleType)
        writer.name("navTitle")
        stringAdapter.toJson(writer, value.navTitle)
        writer.name("navTitleColor")
        stringAdapter.toJson(writer, value.navTitleColor)
        writer.name("navLogoUrl")
        stringAdapter.toJson(writer, value.navLogoUrl)
        writer.name("navLogoNightUrl")
        stringAdapter.toJson(writer, value.navLogoNightUrl)
        writer.name("showSearchButton")
        intAdapter.toJson(writer, value.showSearchButton)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value.placeholder)
        writer.name("from")
        stringAdapter.toJson(writer, value.from)
        writer.name("showShareButton")
        intAdapter.toJson(writer, value.showShareButton)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
