/*
 * Converts ThirdInfo to and from JSON objects keyed fromid, nickname, userid and valid. fromJson
 * skips unknown names and collects the known fields, then throws if fromid or valid is absent.
 * Only userid has a default, so a bit mask records whether it appeared and chooses between the
 * direct constructor and the reflected defaults constructor. toJson writes all four fields, nulls
 * included.
 */
package com.zenmenix.android.component_usercenter.login.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThirdInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fromid", "nickname", "userid",
        "valid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "fromid")

    /**
     * Used for nickname and userid, where a JSON null is kept as null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nickname")

    @Volatile
    private var constructorRef: Constructor<ThirdInfo>? = null

    override fun fromJson(reader: JsonReader): ThirdInfo {
        var fromid: String? = null
        var nickname: String? = null
        var userid: String? = null
        var valid: String? = null
        // Bit 2 is cleared when userid appears; nickname has no default, so it gets no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for fromid or valid throws at once; an absent field is caught
                // only after the loop.
                0 -> fromid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromid", "fromid", reader)
                1 -> nickname = nullableStringAdapter.fromJson(reader)
                2 -> {
                    userid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> valid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid", "valid", reader)
            }
        }
        reader.endObject()
        // -5 means only bit 2 was cleared, so userid was present. For example, JSON without userid
        // leaves mask0 = -1, and the reflected constructor then sets userid to its default null.
        val localfromid = if (mask0 == -5) {
            // All parameters with defaults are set, invoke the constructor directly
            if (fromid == null) {
                throw Util.missingProperty("fromid", "fromid", reader)
            }
            if (valid == null) {
                throw Util.missingProperty("valid", "valid", reader)
            }
            ThirdInfo(fromid, nickname, userid, valid)
        } else {
            val localConstructor = constructorRef
                ?: ThirdInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The required fields are checked on this path too, before their values reach the
            // reflected constructor.
            localConstructor.newInstance(fromid ?: throw Util.missingProperty("fromid", "fromid", reader), nickname,
                userid, valid ?: throw Util.missingProperty("valid", "valid", reader), mask0, /* DefaultConstructorMarker */ null)
        }
        return localfromid
    }

    override fun toJson(writer: JsonWriter, value: ThirdInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fromid")
        stringAdapter.toJson(writer, value.fromid)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("userid")
        nullableStringAdapter.toJson(writer, value.userid)
        writer.name("valid")
        stringAdapter.toJson(writer, value.valid)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("ThirdInfo").append(')')
        }
    }
}
