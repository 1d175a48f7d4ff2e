/*
 * Converts VideoWebInfo to and from JSON with Moshi, using seven string keys. fromJson reads known
 * keys in any order, skips the others, and records in a bitmask which keys it saw. If all seven
 * were present, it calls the normal constructor. If any was missing, it uses the default-argument
 * constructor, found once by reflection and cached. toJson writes the seven names in a fixed
 * order.
 */
package com.zenmenix.android.component_content.view.xgvideo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class VideoWebInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoWebInfo>() {
    /**
     * selectName returns each key's position in this list, which the when branches in fromJson
     * rely on. Keys not in the list give -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("width", "height", "fix", "autoplay", "power", "url", "beforeAD")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "width")

    @Volatile
    private var constructorRef: Constructor<VideoWebInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"VideoWebInfo"})"

    override fun fromJson(reader: JsonReader): VideoWebInfo {
        var width: String? = null
        var height: String? = null
        var fix: String? = null
        var autoplay: String? = null
        var power: String? = null
        var url: String? = null
        var beforeAD: String? = null
        // All bits start set. Reading field i clears bit i, even when its value is null. A
        // repeated key keeps the last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values and leave the mask
                    // unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    width = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffe.toInt())
                }
                1 -> {
                    height = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffd.toInt())
                }
                2 -> {
                    fix = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffb.toInt())
                }
                3 -> {
                    autoplay = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffff7.toInt())
                }
                4 -> {
                    power = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffef.toInt())
                }
                5 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffdf.toInt())
                }
                6 -> {
                    beforeAD = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffbf.toInt())
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means the seven low bits are all cleared, so every key was present. Example:
        // JSON without "power" leaves bit 4 set and goes to the else branch.
        return if (mask0 == (0xffffff80.toInt())) {
            VideoWebInfo(
                    width = width,
                    height = height,
                    fix = fix,
                    autoplay = autoplay,
                    power = power,
                    url = url,
                    beforeAD = beforeAD
            )
        } else {
            // The Kotlin default-argument constructor takes the seven values, then the mask, then
            // a marker. Each set bit makes that parameter take its default. The field is volatile,
            // so every thread sees the cached constructor, and a race only costs an extra lookup.
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructorRef = this.constructorRef ?:
                VideoWebInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructorRef.newInstance(
                    width,
                    height,
                    fix,
                    autoplay,
                    power,
                    url,
                    beforeAD,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoWebInfo?) {
        if (value_ == null) {
            // A null value is rejected. Nullable values have to go through a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        stringAdapter.toJson(writer, value_.width)
        writer.name("height")
        stringAdapter.toJson(writer, value_.height)
        writer.name("fix")
        stringAdapter.toJson(writer, value_.fix)
        writer.name("autoplay")
        stringAdapter.toJson(writer, value_.autoplay)
        writer.name("power")
        stringAdapter.toJson(writer, value_.power)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("beforeAD")
        stringAdapter.toJson(writer, value_.beforeAD)
        writer.endObject()
    }
}
