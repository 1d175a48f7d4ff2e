/*
 * Converts MagazineDownloadInfo to and from JSON with twelve keys. Nine are constructor
 * properties; chooseState, size and fileNum are declared in the class body. fromJson records which
 * constructor properties it read in the bitmask mask0. It builds the object with the plain
 * constructor when all nine were seen, or otherwise with a defaults constructor found by
 * reflection and cached in constructorRef, and then sets the three body fields. toJson writes all
 * twelve keys, so the body fields survive a JSON round trip even though Room does not store them.
 */
package com.zenmenix.android.component_download.database.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * 描述: Moshi 生成
 */
@Suppress("unused")
class MagazineDownloadInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MagazineDownloadInfo>() {
    /**
     * Positions 0 to 8 match the constructor parameters and mask0 bits 0 to 8; positions 9 to 11
     * are body properties and never touch the mask. A name's position must match its case number
     * in fromJson.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "magazineId",
        "imageUrl", "pubDate",
        "createTime", "downloadTime", "title",
        "list", "stageNumber", "totalNumber",
        "chooseState", "size", "fileNum"
    )

    /**
     * Set by the first fromJson call that needs the defaults constructor and reused on later
     * calls; volatile so a stored constructor is visible to other threads.
     */
    @Volatile @JvmField var constructorRef: Constructor<MagazineDownloadInfo>? = null

    /**
     * Shared by the six String properties even though it is requested under magazineId only.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "magazineId"
    )

    /**
     * Shared by createTime and size.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, 
        emptySet(),
        "createTime"
    )

    @JvmField
    val listAdapter: JsonAdapter<List<CategoryInfo>> =
        moshi.adapter<List<CategoryInfo>>(
            Types.newParameterizedType(
                MutableList::class.java,
                CategoryInfo::class.java
            ),
            emptySet(),
            "list"
        )


    /**
     * Shared by chooseState and fileNum.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "chooseState"
    )

    override fun fromJson(reader: JsonReader): MagazineDownloadInfo {
        var magazineId: String? = null
        var imageUrl: String? = null
        var pubDate: String? = null
        // This starts at 0L rather than null because the reflective constructor takes a primitive
        // long, which cannot be filled from null. If the key is missing, bit 3 stays set and the
        // constructor's own default replaces this 0 anyway.
        var createTime: Long? = 0L
        var downloadTime: String? = null
        var title: String? = null
        var list: List<CategoryInfo>? = null
        var stageNumber: String? = null
        var totalNumber: String? = null
        // These three start null, so after parsing a null means the key was absent and the
        // constructed object's own value is kept.
        var chooseState: Int? = null
        var size: Long? = null
        var fileNum: Int? = null
        reader.beginObject()
        // Bits 0 to 8 start set and each is cleared when its key is read; reading all nine leaves
        // -1 with the low nine bits cleared, which is -512.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    magazineId = stringAdapter.fromJson(reader) 
                    // An explicit JSON null fails with a JsonDataException naming the field, for
                    // every key here. A repeated key simply overwrites the earlier value, because
                    // its bit is already clear.
                    if (magazineId == null) {
                        throw unexpectedNull(
                            "magazineId", "magazineId",
                            reader
                        )
                    }
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw unexpectedNull(
                            "imageUrl", "imageUrl", reader)
                    }
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    pubDate = stringAdapter.fromJson(reader) 
                    if (pubDate == null) {
                        throw unexpectedNull("pubDate", "pubDate", reader)
                    }
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    createTime = longAdapter.fromJson(reader) 
                    if (createTime == null) {
                        throw unexpectedNull("createTime", "createTime", reader)
                    }
                    mask0 = mask0 and (8).inv()
                }
                4 -> {
                    downloadTime = stringAdapter.fromJson(reader) 
                    if (downloadTime == null) {
                        throw unexpectedNull("downloadTime", "downloadTime", reader)
                    }
                    mask0 = mask0 and (16).inv()
                }
                5 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and (32).inv()
                }
                6 -> {
                    list = listAdapter.fromJson(reader) 
                    if (list == null) {
                        throw unexpectedNull("list", "list", reader)
                    }
                    mask0 = mask0 and (64).inv()
                }
                7 -> {
                    stageNumber = stringAdapter.fromJson(reader)
                    if (stageNumber == null) {
                        throw unexpectedNull("stageNumber", "stageNumber", reader)
                    }
                    mask0 = mask0 and (128).inv()
                }
                8 -> {
                    totalNumber = stringAdapter.fromJson(reader) 
                    if (totalNumber == null) {
                        throw unexpectedNull("totalNumber", "totalNumber", reader)
                    }
                    mask0 = mask0 and (256).inv()
                }
                // No mask bit is cleared here, because chooseState is not a constructor parameter;
                // a JSON null for it is still rejected.
                9 -> {
                    chooseState = intAdapter.fromJson(reader) 
                    if (chooseState == null) {
                        throw unexpectedNull("chooseState", "chooseState", reader)
                    }
                }
                10 -> {
                    size = longAdapter.fromJson(reader)
                    if (size == null) {
                        throw unexpectedNull("size", "size", reader)
                    }
                }
                11 -> {
                    fileNum = intAdapter.fromJson(reader) 
                    if (fileNum == null) {
                        throw unexpectedNull("fileNum", "fileNum", reader)
                    }
                }
            }
        }
        reader.endObject()
        // mask0 的低 9 位全部清零表示所有构造参数都已读到，可直接调用主构造函数
        val localInstance: MagazineDownloadInfo =
            if (mask0 == -512) {
                MagazineDownloadInfo(
                    magazineId as String, imageUrl as String, pubDate as String,
                    createTime!!, downloadTime as String,
                    title as String, list as List<CategoryInfo>,
                    stageNumber as String, totalNumber as String
                )
            } else {
                // Example: a document lacking only list leaves bit 6 set, so mask0 = -512 + 64 =
                // -448. The defaults constructor then uses emptyList() in place of the null list
                // passed in. The first such call looks up the constructor and stores it; later
                // calls take the else branch below.
                val localConstructor: Constructor<MagazineDownloadInfo>? = this.constructorRef
                if (localConstructor == null) {
                    // The signature is the nine property types, then the int mask, then
                    // DefaultConstructorMarker; the final null argument fills the marker slot.
                    val localConstructor0: Constructor<MagazineDownloadInfo> =
                        MagazineDownloadInfo::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        Long::class.javaPrimitiveType, String::class.java,
                        String::class.java, MutableList::class.java,
                        String::class.java, String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    this.constructorRef = localConstructor0
                    localConstructor0.newInstance(
                        magazineId, imageUrl, pubDate, createTime, downloadTime,
                        title, list, stageNumber, totalNumber, mask0, null
                    )
                } else {
                    localConstructor.newInstance(
                        magazineId, imageUrl, pubDate,
                        createTime, downloadTime,
                        title, list,
                        stageNumber, totalNumber,
                        mask0, null
                    )
                }
            }
        // Inside apply the local variables shadow the properties. Each line therefore assigns the
        // parsed value when the key was present, and otherwise assigns the property to itself,
        // keeping the initial 0.
        val instance = localInstance.apply {
            this.chooseState = chooseState ?: localInstance.chooseState
            this.size = size ?: localInstance.size
            this.fileNum = fileNum ?: localInstance.fileNum
        }
        return instance
    }

    /**
     * Writes all twelve keys in the order of options, including the three body fields that
     * fromJson applies only after construction.
     */
    override fun toJson(writer: JsonWriter, value_: MagazineDownloadInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("magazineId")
        stringAdapter.toJson(writer, value_.magazineId)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("pubDate")
        stringAdapter.toJson(writer, value_.pubDate)
        writer.name("createTime")
        longAdapter.toJson(writer, value_.createTime)
        writer.name("downloadTime")
        stringAdapter.toJson(writer, value_.downloadTime)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("list")
        listAdapter.toJson(writer, value_.list)
        writer.name("stageNumber")
        stringAdapter.toJson(writer, value_.stageNumber)
        writer.name("totalNumber")
        stringAdapter.toJson(writer, value_.totalNumber)
        writer.name("chooseState")
        intAdapter.toJson(writer, value_.chooseState)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("fileNum")
        intAdapter.toJson(writer, value_.fileNum)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact length of GeneratedJsonAdapter(MagazineDownloadInfo): 21 + 20 + 1.
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("MagazineDownloadInfo")
            .append(')')
        return sb.toString()
    }
}
