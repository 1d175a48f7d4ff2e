/*
 * Converts UserLoginInfo to and from a JSON object by hand, using Moshi's streaming reader and
 * writer. fromJson matches each name against a fixed options table and decodes the value with a
 * delegate adapter for its type. It rejects an explicit null in every field except loginIp. After
 * the object closes, it requires code, unit, loginTime, expireTime and deviceType to have
 * appeared. toJson writes all nine names in declaration order, and the index of each name in
 * options must match the branches in fromJson.
 */
package com.zenmenix.android.component_usercenter.check

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserLoginInfoJsonAdapter(
    moshi: Moshi
): JsonAdapter<UserLoginInfo>() {

    /**
     * selectName returns a position in this list, so reordering it would silently change which
     * branch handles which field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "uid", "code", "nickname", "unit",
            "loginTime", "expireTime", "deviceType", "loginIp")


    /**
     * One Int delegate is shared by id, uid and unit.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id"
    )


    /**
     * One non-null String delegate is shared by code, nickname and deviceType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "code"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "loginTime"
    )

    /**
     * A separate nullable delegate is used so that loginIp can be read and written as null without
     * the null checks that apply to the other strings.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "loginIp")

    override fun fromJson(reader: JsonReader): UserLoginInfo? {
        // Every local starts as null, so after the loop a null means the name never appeared; the
        // explicit-null checks inside the loop keep that meaning clear.
        var id:Int? =null
        var uid:Int? =null
        var code: String? = null
        var nickname: String? = null
        var unit:Int? = null
        var loginTime: Long? = null
        var expireTime: Long? = null
        var deviceType: String? = null
        var loginIp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the name "unit" yields 4 and selects the unit branch, while a name
            // outside the list yields -1.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null is rejected at once, even though an absent id is
                        // allowed and becomes 0.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 ->{
                    uid = intAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                3 -> {
                    nickname = stringAdapter.fromJson(reader)
                    if (nickname == null) {
                        throw Util.unexpectedNull("nickname", "nickname", reader)
                    }
                }
                4 ->{
                    unit = intAdapter.fromJson(reader)
                    if (unit == null) {
                        throw Util.unexpectedNull("unit", "unit", reader)
                    }
                }
                5 -> {
                    loginTime = longAdapter.fromJson(reader)
                    if (loginTime == null) {
                        throw Util.unexpectedNull(
                            "loginTime", "loginTime", reader
                        )
                    }
                }
                6 -> {
                    expireTime = longAdapter.fromJson(reader)
                    if (expireTime == null) {
                        throw Util.unexpectedNull(
                            "expireTime", "expireTime", reader
                        )
                    }
                }
                7 -> {
                    deviceType = stringAdapter.fromJson(reader)
                    if (deviceType == null) {
                        throw Util.unexpectedNull(
                            "deviceType", "deviceType", reader
                        )
                    }
                }
                // There is no null check here, so both a JSON null and a missing name leave
                // loginIp null.
                8 -> {
                    loginIp = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // The unknown name and its whole value are consumed, so the next hasNext call
                    // starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These five fields have no constructor default and are non-null, so a missing one throws.
        // If a name is repeated, the last value read is the one kept.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        if (unit == null) {
            throw Util.missingProperty("unit", "unit", reader)
        }
        if (loginTime == null) {
            throw Util.missingProperty("loginTime", "loginTime", reader)
        }
        if (expireTime == null) {
            throw Util.missingProperty("expireTime", "expireTime", reader)
        }
        if (deviceType == null) {
            throw Util.missingProperty("deviceType", "deviceType", reader)
        }

        // absent id, uid and nickname fall back to the constructor defaults
        return UserLoginInfo(
            id = id ?: 0,
            uid = uid ?:0,
            code = code,
            nickname = nickname ?: "",
            unit = unit,
            loginTime = loginTime,
            expireTime = expireTime,
            deviceType = deviceType,
            loginIp = loginIp
        )
    }

    /**
     * A null object throws instead of being written as JSON null; callers that need null output
     * must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: UserLoginInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("uid")
        intAdapter.toJson(writer, value_.uid)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("unit")
        intAdapter.toJson(writer, value_.unit)
        writer.name("loginTime")
        longAdapter.toJson(writer, value_.loginTime)
        writer.name("expireTime")
        longAdapter.toJson(writer, value_.expireTime)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("loginIp")
        // The nullable delegate accepts a null loginIp here, where the non-null delegates are used
        // for every other field.
        nullableStringAdapter.toJson(writer, value_.loginIp)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserLoginInfo)"
    }
}
