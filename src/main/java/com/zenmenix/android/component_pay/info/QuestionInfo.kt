/*
 * Holds two optional lists of QuestionBean, one for iOS and one for Android, and writes them into
 * an Android Parcel by hand. Each list is written as a presence flag (0 for null, 1 for present),
 * then its size, then each bean in order. createFromParcel reads the same sequence back, which
 * keeps a null list distinct from an empty one. The iOS list always comes before the Android list,
 * so both methods must keep that order.
 */
package com.zenmenix.android.component_pay.info

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionInfo(
    var iosQuestionList: MutableList<QuestionBean>? = null,
    var androidQuestionList: MutableList<QuestionBean>? = null
) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {
        if (iosQuestionList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the items so the reader knows how many beans to read; for
            // example, a list of two beans is written as 1, 2, then four strings.
            out.writeInt(iosQuestionList!!.size)
            for (t in iosQuestionList!!) {
                t.writeToParcel(out, flags)
            }
        }

        if (androidQuestionList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(androidQuestionList!!.size)
            for (t in androidQuestionList!!) {
                t.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuestionInfo> {
        override fun createFromParcel(parcel: Parcel): QuestionInfo {
            var iosQuestionList: MutableList<QuestionBean>? = null
            var androidQuestionList: MutableList<QuestionBean>? = null

            // A 0 flag means the list was null when written; any other value means a size follows,
            // then that many beans.
            if (parcel.readInt() == 0) {
                iosQuestionList = null
            } else {
                val size = parcel.readInt()
                // Presized to the count just read; a list that was present but empty comes back as
                // an empty ArrayList, not null.
                iosQuestionList = ArrayList(size)
                repeat(size){
                    // Each bean reads its own two strings from the parcel, so beans must be read
                    // one after another in the order they were written.
                    iosQuestionList.add(QuestionBean.CREATOR.createFromParcel(parcel))
                }
            }

            if (parcel.readInt() == 0) {
                androidQuestionList = null
            } else {
                val size = parcel.readInt()
                // Same layout as the iOS list: the size, then that many beans read in sequence.
                androidQuestionList = ArrayList(size)
                repeat(size){
                    androidQuestionList.add(QuestionBean.CREATOR.createFromParcel(parcel))
                }
            }

            return QuestionInfo(
                iosQuestionList, androidQuestionList
            )
        }

        override fun newArray(size: Int): Array<QuestionInfo?> {
            return arrayOfNulls(size)
        }
    }


}
