/*
 * Carries one recommendation module's settings and product list, parsed from JSON by a
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed sequence. ParcelCreator reads them back in that same sequence, and
 * the static CREATOR field exposes it to the framework.
 */
package com.zenmenix.android.component_mine.dorbevik.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorbeVikRecommendInfo(
    val id: Int = 0,
    val name: String? = null,
    val nameColor: String? = null,
    val isMore: Int = 0,
    val moreUrl: String? = null,
    val isChangeData: Int = 0,
    val changeDataUrl: String? = null,
    val state: Int = 0,
    val sortNum: Int = 0,
    val isSort: Int = 0,
    val dorbevikType: Int = 0,
    val createTime: String? = null,
    val updateTime: String? = null,
    val operationPerson: String? = null,
    val backgroundColor: String? = null,
    var sessionID: String? = null,
    val articleType: Int = 6,

    val cxSpecialModuleList: MutableList<ProductInfo> = mutableListOf()
) : Parcelable {

     /**
      * A Parcel stores no field names, so createFromParcel must read in exactly this order; any
      * mismatch shifts every later read.
      */
     override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(name)
            writeString(nameColor)
            writeInt(isMore)
            writeString(moreUrl)
            writeInt(isChangeData)
            writeString(changeDataUrl)
            writeInt(state)
            writeInt(sortNum)
            writeInt(isSort)

            writeInt(dorbevikType)
            writeString(createTime)
            writeString(updateTime)
            writeString(operationPerson)
            writeString(backgroundColor)
            writeString(sessionID)
            writeInt(articleType)
            // The count goes before the items so the reader knows how many products to decode; an
            // empty list writes just 0.
            writeInt(cxSpecialModuleList.size)
            for (item in cxSpecialModuleList) {
                item.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

     class ParcelCreator : Parcelable.Creator<DorbeVikRecommendInfo> {
        /**
         * Each read consumes the next value in the sequence writeToParcel wrote, so these locals
         * must stay in that order.
         */
        override fun createFromParcel(parcel: Parcel): DorbeVikRecommendInfo {
            val id = parcel.readInt()
            val name = parcel.readString()
            val nameColor = parcel.readString()
            val isMore = parcel.readInt()
            val moreUrl = parcel.readString()
            val isChangeData = parcel.readInt()
            val changeDataUrl = parcel.readString()
            val state = parcel.readInt()
            val sortNum = parcel.readInt()
            val isSort = parcel.readInt()

            val dorbevikType = parcel.readInt()
            val createTime = parcel.readString()
            val updateTime = parcel.readString()
            val operationPerson = parcel.readString()
            val backgroundColor = parcel.readString()
            val sessionID = parcel.readString()
            val articleType = parcel.readInt()
            return DorbeVikRecommendInfo(
                id,
                name,
                nameColor,
                isMore,
                moreUrl,
                isChangeData,
                changeDataUrl,
                state,
                sortNum,
                isSort,

                dorbevikType,
                createTime,
                updateTime,
                operationPerson,
                backgroundColor,
                sessionID,
                articleType,

                MutableList(parcel.readInt()) {
                    // Arguments are evaluated left to right, so the list size is read only after
                    // articleType. MutableList runs this block once per index: a size of 2 decodes
                    // two consecutive ProductInfo entries, and 0 yields an empty list.
                    kotlinx.parcelize.parcelableCreator<ProductInfo>().createFromParcel(parcel)
                })
        }

        /**
         * Returns an array of nulls with the requested length, for callers that fill it later.
         */
        override fun newArray(size: Int): Array<DorbeVikRecommendInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DorbeVikRecommendInfo> = ParcelCreator()
    }

}
