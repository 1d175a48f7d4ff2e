/*
 * A user profile record that Moshi can fill from JSON and that Android can pass between components
 * as a Parcelable. Helpers derive a display area, a flat map of selected fields, and link data
 * from the `thirds` list, where the entry whose fromid is "4" feeds both isBindWX and getUnionId.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order, and
 * each nullable object or list is preceded by a 0/1 presence flag.
 */
package com.zenmenix.android.component_usercenter.login.service

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses these constructor defaults for keys missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
        val uid: String = "0",
        val code: String = "0",
        var comeFrom: Int? = null,
        var mobilebind: String? = null,
        var emailbind: String? = null,
        var hasPassword: String = "0",
        var email: String? = null,
        var mobile: String? = null,
        var areaCode: String? = null,
        var nickname: String? = null,
        var occupation: String? = null,
        var gender: String = "0",
        var avatar: String? = null,
        var bio: String? = null,
        var birthday: String? = null,
        var birthmonth: String? = null,
        var birthyear: String? = null,
        var residecity: String? = null,
        var resideprovince: String? = null,
        var nationality: String? = null,
        var extend: ExtendInfo?= null,
        var thirds: MutableList<ThirdInfo>? = null
) : Parcelable {

    fun getArea(): String {
        // The trim predicate strips spaces and control characters, so a missing half leaves no
        // stray gap: province "Guangdong" and city null give "Guangdong ", trimmed to "Guangdong";
        // both null give "".
        var area = "${resideprovince ?: ""} ${residecity ?: ""}".trim { it <= ' ' }
        // Nationality is used only when neither province nor city has visible text, and an empty
        // string comes back if it is also null.
        if (area.isBlank()) {
            area = nationality ?: ""
        }
        return area
    }

    fun getMap(): Map<String, Any>? {
        // uid, code, gender, avatarSignature and isBindWX are always put; the other keys are added
        // only when their value is non-null.
        return mutableMapOf<String, Any>().run {
            put("uid", uid)
            put("code", code)
            put("gender", gender)
            mobile?.run {
                put("mobile", this)
            }
            email?.run {
                put("email", this)
            }
            comeFrom?.run{
                // comeFrom is stored as its decimal string, not as an Int.
                put("comeFrom",this.toString())
            }
            getUnionId()?.let {
                put("wxUnionId", it)
            }
            nickname?.let { put("nickname", it) }
            avatar?.let { put("avatar", it) }
            // This value comes from the companion object, so every instance puts the same
            // signature until upAvatarTag is reassigned.
            put("avatarSignature", upAvatarTag)
            put("isBindWX", isBindWX())
            this
        }
    }

    /**
     * Joins each third entry as "fromid:valid" with '#' between entries; for example (1,1) and
     * (4,0) give "1:1#4:0". A null or empty list returns null.
     */
    fun getWbId(): String? {
        thirds?.run {
            val wbid = StringBuffer()
            forEach {
                wbid.append("${it.fromid}:${it.valid}#")
            }
            if (wbid.isNotEmpty()) {
                // Every entry appends a trailing '#', so the last character is always that
                // separator.
                wbid.deleteCharAt(wbid.length - 1)
                return wbid.toString()
            }
        }
        return null
    }

    fun isBindWX(): Boolean {
        thirds?.let { list ->
            for (third in list) {
                // Only the first entry with fromid "4" matters; isBindWX and getUnionId test the
                // same condition.
                if (third.fromid == "4") {
                    return true
                }
            }
        }
        return false
    }

    fun getUnionId(): String? {
        thirds?.let { list ->
            for (third in list) {
                if (third.fromid == "4") {
                    return third.userid
                }
            }
        }
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(uid)
            writeString(code)
            // A 0 flag means null; 1 is followed by the value, which createFromParcel reads only
            // when it sees 1.
            with(comeFrom) {
                if (this == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeInt(this)
                }
            }
            writeString(mobilebind)
            writeString(emailbind)
            writeString(hasPassword)
            writeString(email)
            writeString(mobile)
            writeString(areaCode)
            writeString(nickname)
            writeString(occupation)
            writeString(gender)
            writeString(avatar)
            writeString(bio)
            writeString(birthday)
            writeString(birthmonth)
            writeString(birthyear)
            writeString(residecity)
            writeString(resideprovince)
            writeString(nationality)
            with(extend) {
                if (this == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    extend?.writeToParcel(parcel, flags)
                }
            }
            with(thirds) {
                if (this == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    // The size goes before the elements so the reader knows how many ThirdInfo
                    // records to consume.
                    writeInt(this.size)
                    forEach { t ->
                        t.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Set once when the class is initialized and mutable afterwards; getMap reads the current
         * value.
         */
        var upAvatarTag: Long = System.currentTimeMillis()

        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                return UserInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt().let {
                            // Reading the second Int only when the flag is nonzero keeps the
                            // parcel position aligned with what writeToParcel wrote.
                            if (it == 0) null
                            else parcel.readInt()
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().let {
                            if (it == 0) null
                            else ExtendInfo.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readInt().let {
                            if (it == 0) null
                            else mutableListOf<ThirdInfo>().run {
                                // The list length written by writeToParcel comes right after the
                                // presence flag, before any element.
                                val length = parcel.readInt()
                                repeat(length) {
                                    add(ThirdInfo.CREATOR.createFromParcel(parcel))
                                }
                                this
                            }
                        }
                )
            }

            // Android uses this to build typed arrays when reading Parcelable arrays; the slots
            // start as null.
            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
