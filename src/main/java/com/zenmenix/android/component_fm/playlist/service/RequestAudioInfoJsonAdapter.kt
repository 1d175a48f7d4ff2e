/*
 * Converts RequestAudioInfo to and from JSON with Moshi, reading every known key through one
 * shared String adapter. fromJson records in a bit mask which of the six keys appeared. When all
 * six appear it calls the primary constructor. Otherwise it hands the mask to the default-argument
 * constructor, which is found by reflection once and cached in constructorRef. toJson writes all
 * six keys in a fixed order and rejects a null object.
 */
package com.zenmenix.android.component_fm.playlist.service

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE。
 *
 * 对于内容需谨慎定义。
 *
 * 使用 Moshi 的 Json 序列化工具，自动生成代码
 */
class RequestAudioInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RequestAudioInfo>() {

    /**
     * The order of these keys fixes the indices that selectName returns, from audioId at 0 to
     * categoryId at 5, matching the branches and bit positions in fromJson.
     */
    private val options = JsonReader.Options.of(
        "audioId",
        "audioType",
        "articlesId",
        "ydArticlesId",
        "audioName",
        "categoryId"
    )

    /**
     * A single adapter serves all six properties, since each is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "audioId")

    override fun fromJson(reader: JsonReader): RequestAudioInfo {
        reader.beginObject()
        var audioId: String? = null
        var audioType: String? = null
        var articlesId: String? = null
        var ydArticlesId: String? = null
        var audioName: String? = null
        var categoryId: String? = null

        // Starts with every bit set. Reading key i clears bit i, so a bit that is still set marks
        // a property absent from the JSON.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is matched as -1 and skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    audioId = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is an explicit null, so a null counts
                    // as present. A repeated key overwrites the earlier value.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    audioType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    articlesId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    ydArticlesId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    audioName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    categoryId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 5 cleared is -64, which means all six keys were seen.
        if (mask0 == -64) {
            // 所有字段都已读取，直接调用主构造函数
            return RequestAudioInfo(
                audioId,
                audioType,
                articlesId,
                ydArticlesId,
                audioName,
                categoryId
            )
        } else {
            // For example, reading only audioId and audioName gives -18, leaving bits 1, 2, 3 and
            // 5 set, so those parameters take their declared defaults. The extra Int and marker
            // parameters carry the mask.
            val constructor: Constructor<RequestAudioInfo> = this.constructorRef
                ?: RequestAudioInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            return constructor.newInstance(
                audioId,
                audioType,
                articlesId,
                ydArticlesId,
                audioName,
                categoryId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, info: RequestAudioInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audioId")
        stringAdapter.toJson(writer, info.audioId)

        writer.name("audioType")
        stringAdapter.toJson(writer, info.audioType)

        writer.name("articlesId")
        stringAdapter.toJson(writer, info.articlesId)

        writer.name("ydArticlesId")
        stringAdapter.toJson(writer, info.ydArticlesId)

        writer.name("audioName")
        stringAdapter.toJson(writer, info.audioName)

        writer.name("categoryId")
        stringAdapter.toJson(writer, info.categoryId)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RequestAudioInfo" + ")"
    }

    /**
     * Set on first use by fromJson. It is volatile so that a reference stored by one thread is
     * seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<RequestAudioInfo>? = null
}
