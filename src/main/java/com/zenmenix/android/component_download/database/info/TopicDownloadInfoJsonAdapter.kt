/*
 * Converts TopicDownloadInfo to and from JSON with Moshi, using one delegate adapter per value
 * type obtained from the Moshi instance at construction. fromJson matches each key against a fixed
 * options list and tracks in a bit mask which constructor arguments were present. It builds the
 * object through either the full constructor or Kotlin's defaults constructor, then copies the
 * three non-constructor properties in. toJson writes all ten properties in a fixed order,
 * including size, fileNum and chooseState.
 */
package com.zenmenix.android.component_download.database.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopicDownloadInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopicDownloadInfo>() {
    /**
     * The position of each name here is the number matched in fromJson's when branches, so
     * reordering the names would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topicId",
        "imageUrl", "title", "summary", "createTime", "downloadTime", "list", "size", "fileNum",
        "chooseState")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "topicId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "createTime")

    private val categoryListAdapter: JsonAdapter<List<CategoryInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryInfo::class.java),
        emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "fileNum")

    @Volatile
    private var constructorRef: Constructor<TopicDownloadInfo>? = null

    override fun fromJson(reader: JsonReader): TopicDownloadInfo {
        var topicId: String? = null
        var imageUrl: String? = null
        var title: String? = null
        var summary: String? = null
        var createTime: Long? = null
        var downloadTime: String? = null
        var list: List<CategoryInfo>? = null
        var size: Long? = null
        var fileNum: Int? = null
        var chooseState: Int? = null
        // Each constructor parameter read from the JSON clears its bit
        var mask = -1
        // Preset so createTime is never null: the full-constructor path can use !!, and the
        // reflective path can hand a boxed value to the primitive long parameter even when the key
        // was absent.
        createTime = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any known key throws instead of falling back to
                    // the default; this holds for every branch below.
                    topicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId",
                        "topicId", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                        "imageUrl", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary",
                        reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    createTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
                        "createTime", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    downloadTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadTime",
                        "downloadTime", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    list = categoryListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list",
                        reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    // Branches 7 to 9 fill properties outside the constructor, so they leave the
                    // mask untouched.
                    size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                }
                8 -> {
                    fileNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileNum", "fileNum",
                        reader)
                }
                9 -> {
                    chooseState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chooseState",
                        "chooseState", reader)
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means bits 0 to 6 were all cleared, so all seven constructor keys appeared
        // and the plain constructor can run. Example: JSON with only topicId and title clears bits
        // 0 and 2, giving 0xfffffffa, so the else branch runs.
        val instance = if (mask == 0xffffff80.toInt()) {
            TopicDownloadInfo(topicId as String, imageUrl as String, title as String, summary as String,
                createTime!!, downloadTime as String, list as List<CategoryInfo>)
        }
        else {
            val localConstructor: Constructor<TopicDownloadInfo> = this.constructorRef ?:
                    TopicDownloadInfo::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells Kotlin's defaults constructor which arguments to replace with their
            // declared defaults. Set bits mark the missing ones, whose null slots are then
            // ignored, and the trailing null fills the marker parameter.
            localConstructor.newInstance(topicId, imageUrl, title, summary, createTime, downloadTime, list, mask, null)
        }
        return instance.apply {
            // Keys absent from the JSON keep the instance's initial values, which are 0 for all
            // three.
            this.size = size ?: this.size
            this.fileNum = fileNum ?: this.fileNum
            this.chooseState = chooseState ?: this.chooseState
        }
    }

    override fun toJson(writer: JsonWriter, value_: TopicDownloadInfo?) {
        if (value_ == null) {
            // Nulls are rejected here; callers that need them must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topicId")
        stringAdapter.toJson(writer, value_.topicId)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("createTime")
        longAdapter.toJson(writer, value_.createTime)
        writer.name("downloadTime")
        stringAdapter.toJson(writer, value_.downloadTime)
        writer.name("list")
        categoryListAdapter.toJson(writer, value_.list)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("fileNum")
        intAdapter.toJson(writer, value_.fileNum)
        writer.name("chooseState")
        intAdapter.toJson(writer, value_.chooseState)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TopicDownloadInfo)"
    }
}
