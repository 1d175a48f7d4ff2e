/*
 * Holds a question name and its description, both nullable, and supports conversion through
 * Android Parcels and Moshi JSON.
 */
package com.zenmenix.android.component_pay.info

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionBean(
    var name: String?,
    var desc: String?
) : Parcelable {
    /**
     * Writes name then desc; createFromParcel reads them back in that same order, so the two
     * methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionBean> {
        override fun createFromParcel(parcel: Parcel): QuestionBean {
            // Kotlin evaluates arguments left to right, so the first string read becomes name and
            // the second becomes desc.
            return QuestionBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<QuestionBean?> {
            return arrayOfNulls(size)
        }
    }

}
