/*
 * Converts between JSON objects and ImageInfo values with Moshi, using one JSON name per
 * constructor parameter. fromJson matches each incoming name against a fixed option table and
 * reads the value with a type-specific delegate adapter. It clears one bit of a mask for each name
 * seen and skips unknown names. When every name was present it calls the constructor directly.
 * Otherwise it passes the mask to the Kotlin synthetic defaults constructor, looked up once by
 * reflection and cached, so absent parameters take their declared defaults. toJson writes all
 * thirty properties in the same order as the option table.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per distinct property type and nullability, all obtained from the
 * given Moshi instance when the adapter is built, so each is looked up once and shared by every
 * property of that type.
 */
class ImageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageInfo>() {
    /**
     * Order matters: selectName returns a position in this list, and fromJson maps position i to
     * one property and to mask bit 1 shl i. Inserting or reordering a name means renumbering the
     * when branches and the bit constants together. Matching is exact, so a name spelled
     * differently in the JSON is treated as unknown and skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article_id",
        "source_id", "sourceCategoryId", "app_id", "articleShowTime", "productCode",
        "productName", "feeContentId", "title", "share_title", "picture_url", "redpacket_share",
        "arttype", "prev_id", "prev_title", "prev_picture_url", "prevArticleType", "next_id",
        "next_title", "nextArticleType", "attr", "next_picture_url", "relatarticle",
        "row_group_pic", "displayEditor", "displayEditorName", "channelId", "new_channel_id",
        "feeDuration", "aType")

    /**
     * Serves every nullable String property, not only article_id; a null read through it is stored
     * as is.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "article_id")

    /**
     * Shared by productCode and feeContentId, both nullable lists of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "productCode")

    /**
     * Typed on the primitive int and used for arttype, prev_id, next_id and aType; fromJson still
     * checks each result for null before accepting it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "arttype")

    /**
     * Requested for the same String type as stringAdapter but typed non-null. It is used for
     * prev_title, prev_picture_url, next_title, attr and next_picture_url, and each read through
     * it is followed by an explicit null check that throws.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "prev_title")

    /**
     * Each list element is parsed by Moshi's adapter for RelationNewsInfo; the declared type
     * allows the whole list to be null.
     */
    private val nullableListOfRelationNewsInfoAdapter:
            JsonAdapter<List<RelationNewsInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                RelationNewsInfo::class.java), emptySet(), "relatarticle")

    /**
     * Reads row_group_pic as a list whose elements are parsed by Moshi's adapter for Image.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java),
                emptySet(), "row_group_pic")

    /**
     * Uses the boxed Boolean so displayEditor can remain null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.java, emptySet(), "displayEditor")

    @Volatile
    private var constructorRef: Constructor<ImageInfo>? = null

    /**
     * Capacity 31 is exactly the length of the resulting text GeneratedJsonAdapter(ImageInfo).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ImageInfo").append(')')
    }

    /**
     * Reads one JSON object and builds an ImageInfo. Names may come in any order and any subset,
     * and a repeated name overwrites the earlier value. A null for arttype, prev_id, prev_title,
     * prev_picture_url, next_id, next_title, attr, next_picture_url or aType throws at once, while
     * null is kept for every other property.
     */
    override fun fromJson(reader: JsonReader): ImageInfo {
        var articleId: String? = null
        var sourceId: String? = null
        var sourceCategoryId: String? = null
        var appId: String? = null
        var articleShowTime: String? = null
        var productCode: List<String>? = null
        var productName: String? = null
        var feeContentId: List<String>? = null
        var title: String? = null
        var shareTitle: String? = null
        var pictureUrl: String? = null
        var redpacketShare: String? = null
        // The Int locals start at 0 rather than null so that newInstance on the reflective path
        // gets a value it can unbox for the primitive int parameters. When the name is absent its
        // mask bit stays set and the constructor uses the declared default instead of this 0.
        var arttype: Int? = 0
        var prevId: Int? = 0
        var prevTitle: String? = null
        var prevPictureUrl: String? = null
        var prevArticleType: String? = null
        var nextId: Int? = 0
        var nextTitle: String? = null
        var nextArticleType: String? = null
        var attr: String? = null
        var nextPictureUrl: String? = null
        var relatarticle: List<RelationNewsInfo>? = null
        var rowGroupPic: List<Image>? = null
        var displayEditor: Boolean? = null
        var displayEditorName: String? = null
        var channelId: String? = null
        var newChannelId: String? = null
        var feeDuration: String? = null
        var aType: Int? = 0
        // Starts with all 32 bits set. Bit i is cleared once the name at options index i has been
        // read, so after the loop a set bit among the low 30 marks an absent parameter. Bits 30
        // and 31 have no name and always stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the options index of the next name, or -1 when the name is not in the list.
            // A name that does not match is left unconsumed, which is why the -1 branch calls
            // skipName.
            when (reader.selectName(options)) {
                0 -> {
                    articleId = stringAdapter.fromJson(reader)

                    // Bit 0x1 belongs to index 0, and every later branch uses 1 shl its own index,
                    // so 0x1000 is index 12 and 0x20000000 is index 29. The bit is cleared even
                    // when the value read was null.
                    mask0 = mask0 and 0x1.inv()
                    continue
                }
                1 -> {
                    sourceId = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x2.inv()
                    continue
                }
                2 -> {
                    sourceCategoryId = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x4.inv()
                    continue
                }
                3 -> {
                    appId = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x8.inv()
                    continue
                }
                4 -> {
                    articleShowTime = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x10.inv()
                    continue
                }
                5 -> {
                    productCode = nullableListOfStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x20.inv()
                    continue
                }
                6 -> {
                    productName = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x40.inv()
                    continue
                }
                7 -> {
                    feeContentId = nullableListOfStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x80.inv()
                    continue
                }
                8 -> {
                    title = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x100.inv()
                    continue
                }
                9 -> {
                    shareTitle = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x200.inv()
                    continue
                }
                10 -> {
                    pictureUrl = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x400.inv()
                    continue
                }
                11 -> {
                    redpacketShare = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x800.inv()
                    continue
                }
                12 -> {
                    arttype = intAdapter.fromJson(reader)
                    // The throw comes before the mask bit is cleared. A cleared bit for a non-null
                    // property therefore always means a non-null local, which the direct
                    // constructor call below relies on for its !! casts.
                    if (arttype == null) {
                        throw Util.unexpectedNull("arttype", "arttype", reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                    continue
                }
                13 -> {
                    prevId = intAdapter.fromJson(reader)
                    if (prevId == null) {
                        throw Util.unexpectedNull("prev_id", "prev_id", reader)
                    }
                    mask0 = mask0 and 0x2000.inv()
                    continue
                }
                14 -> {
                    // Null is refused here, although the same String type is accepted as null for
                    // the nullable properties.
                    prevTitle = nonNullStringAdapter.fromJson(reader)
                    if (prevTitle == null) {
                        throw Util.unexpectedNull("prev_title", "prev_title", reader)
                    }
                    mask0 = mask0 and 0x4000.inv()
                    continue
                }
                15 -> {
                    prevPictureUrl = nonNullStringAdapter.fromJson(reader)
                    if (prevPictureUrl == null) {
                        throw Util.unexpectedNull("prev_picture_url", "prev_picture_url", reader)
                    }
                    mask0 = mask0 and 0x8000.inv()
                    continue
                }
                16 -> {
                    prevArticleType = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x10000.inv()
                    continue
                }
                17 -> {
                    nextId = intAdapter.fromJson(reader)
                    if (nextId == null) {
                        throw Util.unexpectedNull("next_id", "next_id", reader)
                    }
                    mask0 = mask0 and 0x20000.inv()
                    continue
                }
                18 -> {
                    nextTitle = nonNullStringAdapter.fromJson(reader)
                    if (nextTitle == null) {
                        throw Util.unexpectedNull("next_title", "next_title", reader)
                    }
                    mask0 = mask0 and 0x40000.inv()
                    continue
                }
                19 -> {
                    nextArticleType = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x80000.inv()
                    continue
                }
                20 -> {
                    attr = nonNullStringAdapter.fromJson(reader)
                    if (attr == null) {
                        throw Util.unexpectedNull("attr", "attr", reader)
                    }
                    mask0 = mask0 and 0x100000.inv()
                    continue
                }
                21 -> {
                    nextPictureUrl = nonNullStringAdapter.fromJson(reader)
                    if (nextPictureUrl == null) {
                        throw Util.unexpectedNull("next_picture_url", "next_picture_url", reader)
                    }
                    mask0 = mask0 and 0x200000.inv()
                    continue
                }
                22 -> {
                    relatarticle =
                            nullableListOfRelationNewsInfoAdapter.fromJson(reader)

                    mask0 = mask0 and 0x400000.inv()
                    continue
                }
                23 -> {
                    rowGroupPic = nullableListOfImageAdapter.fromJson(reader)

                    mask0 = mask0 and 0x800000.inv()
                    continue
                }
                24 -> {
                    displayEditor = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0x1000000.inv()
                    continue
                }
                25 -> {
                    displayEditorName = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x2000000.inv()
                    continue
                }
                26 -> {
                    channelId = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x4000000.inv()
                    continue
                }
                27 -> {
                    newChannelId = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x8000000.inv()
                    continue
                }
                28 -> {
                    feeDuration = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x10000000.inv()
                    continue
                }
                29 -> {
                    aType = intAdapter.fromJson(reader)
                    if (aType == null) {
                        throw Util.unexpectedNull("aType", "aType", reader)
                    }
                    mask0 = mask0 and 0x20000000.inv()
                    continue
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is skipped first and then its value, whatever its shape,
                    // including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits just after this object for the caller.
        reader.endObject()
        // 0xc0000000 has only bits 30 and 31 set, which is what mask0 holds once all thirty names
        // were read at least once. For example, JSON missing only attr (index 20) ends with mask0
        // = 0xc0100000 and takes the reflective path. On the direct path the !! casts cannot fail
        // because of the null checks above.
        if (mask0 == 0xc0000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ImageInfo(
                article_id = articleId,
                source_id = sourceId,
                sourceCategoryId = sourceCategoryId,
                app_id = appId,
                articleShowTime = articleShowTime,
                productCode = productCode,
                productName = productName,
                feeContentId = feeContentId,
                title = title,
                share_title = shareTitle,
                picture_url = pictureUrl,
                redpacket_share = redpacketShare,
                arttype = arttype!!,
                prev_id = prevId!!,
                prev_title = prevTitle!!,
                prev_picture_url = prevPictureUrl!!,
                prevArticleType = prevArticleType,
                next_id = nextId!!,
                next_title = nextTitle!!,
                nextArticleType = nextArticleType,
                attr = attr!!,
                next_picture_url = nextPictureUrl!!,
                relatarticle = relatarticle,
                row_group_pic = rowGroupPic,
                displayEditor = displayEditor,
                displayEditorName = displayEditorName,
                channelId = channelId,
                new_channel_id = newChannelId,
                feeDuration = feeDuration,
                aType = aType!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?: ImageInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, List::class.java, String::class.java, List::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The looked-up signature is the thirty parameter types in declaration order, an int
            // for the mask and the marker class. The arguments follow the same order, then mask0
            // so that every set bit selects that parameter's default, then null for the marker.
            // Reordering ImageInfo's parameters requires changing this argument list and the type
            // list together.
            return localConstructor.newInstance(articleId, sourceId, sourceCategoryId, appId,
                articleShowTime, productCode, productName, feeContentId, title, shareTitle,
                pictureUrl, redpacketShare, arttype, prevId, prevTitle, prevPictureUrl,
                prevArticleType, nextId, nextTitle, nextArticleType, attr, nextPictureUrl,
                relatarticle, rowGroupPic, displayEditor, displayEditorName, channelId,
                newChannelId, feeDuration, aType, mask0, null)
        }
    }

    /**
     * Writes every property under the same names, and in the same order, as the options table used
     * by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: ImageInfo?) {
        // The adapter itself refuses a null top-level value; callers that must write null wrap it
        // with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article_id")
        // Null properties are handed to their adapters like any other value. Whether the name then
        // appears in the output depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.article_id)
        writer.name("source_id")
        stringAdapter.toJson(writer, value_.source_id)
        writer.name("sourceCategoryId")
        stringAdapter.toJson(writer, value_.sourceCategoryId)
        writer.name("app_id")
        stringAdapter.toJson(writer, value_.app_id)
        writer.name("articleShowTime")
        stringAdapter.toJson(writer, value_.articleShowTime)
        writer.name("productCode")
        nullableListOfStringAdapter.toJson(writer, value_.productCode)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("feeContentId")
        nullableListOfStringAdapter.toJson(writer, value_.feeContentId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("share_title")
        stringAdapter.toJson(writer, value_.share_title)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value_.picture_url)
        writer.name("redpacket_share")
        stringAdapter.toJson(writer, value_.redpacket_share)
        writer.name("arttype")
        // arttype is a non-null Int on ImageInfo, so intAdapter always receives a number here.
        intAdapter.toJson(writer, value_.arttype)
        writer.name("prev_id")
        intAdapter.toJson(writer, value_.prev_id)
        writer.name("prev_title")
        // The five strings written through nonNullStringAdapter are exactly the ones fromJson
        // refuses as null, so reading and writing agree on which strings are required.
        nonNullStringAdapter.toJson(writer, value_.prev_title)
        writer.name("prev_picture_url")
        nonNullStringAdapter.toJson(writer, value_.prev_picture_url)
        writer.name("prevArticleType")
        stringAdapter.toJson(writer, value_.prevArticleType)
        writer.name("next_id")
        intAdapter.toJson(writer, value_.next_id)
        writer.name("next_title")
        nonNullStringAdapter.toJson(writer, value_.next_title)
        writer.name("nextArticleType")
        stringAdapter.toJson(writer, value_.nextArticleType)
        writer.name("attr")
        nonNullStringAdapter.toJson(writer, value_.attr)
        writer.name("next_picture_url")
        nonNullStringAdapter.toJson(writer, value_.next_picture_url)
        writer.name("relatarticle")
        nullableListOfRelationNewsInfoAdapter.toJson(writer, value_.relatarticle)
        writer.name("row_group_pic")
        nullableListOfImageAdapter.toJson(writer, value_.row_group_pic)
        writer.name("displayEditor")
        nullableBooleanAdapter.toJson(writer, value_.displayEditor)
        writer.name("displayEditorName")
        stringAdapter.toJson(writer, value_.displayEditorName)
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("new_channel_id")
        stringAdapter.toJson(writer, value_.new_channel_id)
        writer.name("feeDuration")
        stringAdapter.toJson(writer, value_.feeDuration)
        writer.name("aType")
        intAdapter.toJson(writer, value_.aType)
        // Closes the object opened by beginObject; every name above is followed by exactly one
        // value, as JsonWriter requires.
        writer.endObject()
    }
}
