/*
 * Converts the UserInfo type to and from JSON objects using Moshi. The name table, the child
 * adapters and the fromJson branches all share one order, and a field's position in that order is
 * also its bit in a presence mask. fromJson reads the fields into locals and clears a bit for each
 * name it sees. When every field was present, it calls the normal constructor. Otherwise it passes
 * the mask to Kotlin's default-arguments constructor, found by reflection and cached, so that
 * fields missing from the JSON take UserInfo's own defaults.
 */
package com.zenmenix.android.component_usercenter.login.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInfo>() {
    /**
     * Names in this list are matched by position: the index that selectName returns picks the when
     * branch in fromJson and the bit cleared in mask0. Adding, removing or reordering a name means
     * changing the branches, the masks and the constructor parameter list to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "code", "comeFrom",
        "mobilebind", "emailbind", "hasPassword", "email", "mobile", "areaCode", "nickname",
        "occupation", "gender", "avatar", "bio", "birthday", "birthmonth", "birthyear", "residecity",
        "resideprovince", "nationality", "extend", "thirds")

    /**
     * Shared by the four fields that must not be null (uid, code, hasPassword and gender);
     * fromJson throws if any of them is an explicit JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uid")

    /**
     * Uses the boxed Integer type, so a JSON null for comeFrom reads as null instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "comeFrom")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "mobilebind")

    private val extendInfoAdapter: JsonAdapter<ExtendInfo?> = moshi.adapter(ExtendInfo::class.java,
        emptySet(), "extend")

    /**
     * Built from a parameterized List<ThirdInfo> type so that Moshi resolves an adapter for the
     * element type.
     */
    private val thirdInfoListAdapter: JsonAdapter<List<ThirdInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ThirdInfo::class.java),
        emptySet(), "thirds")

    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    override fun fromJson(reader: JsonReader): UserInfo {
        // Every field starts as null and stays null if its name never appears. The mask, not the
        // null, records whether the field was present.
        var uid: String? = null
        var code: String? = null
        var comeFrom: Int? = null
        var mobilebind: String? = null
        var emailbind: String? = null
        var hasPassword: String? = null
        var email: String? = null
        var mobile: String? = null
        var areaCode: String? = null
        var nickname: String? = null
        var occupation: String? = null
        var gender: String? = null
        var avatar: String? = null
        var bio: String? = null
        var birthday: String? = null
        var birthmonth: String? = null
        var birthyear: String? = null
        var residecity: String? = null
        var resideprovince: String? = null
        var nationality: String? = null
        var extend: ExtendInfo? = null
        var thirds: List<ThirdInfo>? = null
        // Each bit marks a property that was not present in the JSON.
        var mask0 = -1

        // The input must be a JSON object; Moshi's reader fails on any other token here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uid = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("uid", "uid", reader)
                    // Each branch clears only its own bit, 1 shl index. For example, "hasPassword"
                    // is index 5, so its mask is 0x20 inverted, 0xffffffdf.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A missing comeFrom and an explicit null both leave the local null, but only
                    // the explicit null clears bit 2.
                    comeFrom = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    mobilebind = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    emailbind = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    hasPassword = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasPassword", "hasPassword", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    mobile = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    areaCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    occupation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    gender = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("gender", "gender", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    bio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    birthmonth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    birthyear = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    residecity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    resideprovince = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    nationality = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    extend = extendInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    thirds = thirdInfoListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // When selectName returns -1 it has not consumed the name, so both the name
                    // and its value must be skipped before the next field.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after the object for any outer
        // adapter.
        reader.endObject()
        // Only the 22 low bits stand for fields, and the top ten bits stay set. The mask therefore
        // equals 0xffc00000 exactly when every name from uid through thirds was read at least
        // once.
        if (mask0 == 0xffc00000.toInt()) {
            @Suppress(
                "UNCHECKED_CAST", "USELESS_CAST",
            )
            // In this path every field was present, so each value passed is the one read from the
            // JSON. The casts on the required fields only restate types that the null checks above
            // already ensured, and thirds is passed as a mutable copy.
            return UserInfo(
                uid = uid as String,
                code = code as String,
                comeFrom = comeFrom,
                mobilebind = mobilebind,
                emailbind = emailbind,
                hasPassword = hasPassword as String,
                email = email,
                mobile = mobile,
                areaCode = areaCode,
                nickname = nickname,
                occupation = occupation,
                gender = gender as String,
                avatar = avatar,
                bio = bio,
                birthday = birthday,
                birthmonth = birthmonth,
                birthyear = birthyear,
                residecity = residecity,
                resideprovince = resideprovince,
                nationality = nationality,
                extend = extend,
                thirds = thirds?.toMutableList()
            )
        } else {
            // The parameter types must be UserInfo's 22 properties in declaration order, followed
            // by the int mask and the marker that Kotlin appends to its default-arguments
            // constructor. If the two get out of step, the reflective lookup throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserInfo> = this.constructorRef ?:
                UserInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ExtendInfo::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Each argument whose bit is still set is ignored, and UserInfo's default is used
            // instead. For example, JSON without "comeFrom" leaves mask0 at 0xffc00004, so only
            // comeFrom takes its default. A missing required field also reaches this call, passed
            // as null with its bit set. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                uid,
                code,
                comeFrom,
                mobilebind,
                emailbind,
                hasPassword,
                email,
                mobile,
                areaCode,
                nickname,
                occupation,
                gender,
                avatar,
                bio,
                birthday,
                birthmonth,
                birthyear,
                residecity,
                resideprovince,
                nationality,
                extend,
                thirds,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 22 names in the same order as the options table, whatever their values. Whether
     * null values appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: UserInfo?) {
        // This adapter itself rejects a null value; callers that need to accept null must wrap it
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("comeFrom")
        integerAdapter.toJson(writer, value.comeFrom)
        writer.name("mobilebind")
        nullableStringAdapter.toJson(writer, value.mobilebind)
        writer.name("emailbind")
        nullableStringAdapter.toJson(writer, value.emailbind)
        writer.name("hasPassword")
        stringAdapter.toJson(writer, value.hasPassword)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("areaCode")
        nullableStringAdapter.toJson(writer, value.areaCode)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("occupation")
        nullableStringAdapter.toJson(writer, value.occupation)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, value.bio)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)
        writer.name("birthmonth")
        nullableStringAdapter.toJson(writer, value.birthmonth)
        writer.name("birthyear")
        nullableStringAdapter.toJson(writer, value.birthyear)
        writer.name("residecity")
        nullableStringAdapter.toJson(writer, value.residecity)
        writer.name("resideprovince")
        nullableStringAdapter.toJson(writer, value.resideprovince)
        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value.nationality)
        writer.name("extend")
        extendInfoAdapter.toJson(writer, value.extend)
        writer.name("thirds")
        thirdInfoListAdapter.toJson(writer, value.thirds)
        writer.endObject()
    }

    /**
     * The text is 22 characters long, so a starting capacity of 30 avoids growing the builder.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }
}
