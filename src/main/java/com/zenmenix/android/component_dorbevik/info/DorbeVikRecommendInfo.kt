/*
 * Holds one recommendation section, with its display settings and its list of ProductInfo items. A
 * Moshi-generated adapter builds it from JSON, and it is passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads
 * them back in that same order, so the two methods must change together.
 */
package com.zenmenix.android.component_dorbevik.info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds the adapter at compile time, and properties missing from the JSON
 * keep the defaults declared below.
 */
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
    val cxSpecialModuleList: MutableList<ProductInfo> = mutableListOf(),
) : Parcelable {

    /**
     * This field order is the parcel format; adding or moving a write without the matching read
     * shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(nameColor)
        parcel.writeInt(isMore)
        parcel.writeString(moreUrl)
        parcel.writeInt(isChangeData)
        parcel.writeString(changeDataUrl)
        parcel.writeInt(state)
        parcel.writeInt(sortNum)
        parcel.writeInt(isSort)
        parcel.writeInt(dorbevikType)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeString(operationPerson)
        parcel.writeString(backgroundColor)
        parcel.writeString(sessionID)
        parcel.writeInt(articleType)
        // The size goes first so the reader knows how many items follow; an empty list writes just
        // 0.
        parcel.writeInt(cxSpecialModuleList.size)
        cxSpecialModuleList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DorbeVikRecommendInfo> {
        override fun createFromParcel(parcel: Parcel): DorbeVikRecommendInfo {
            // These arguments are positional, so they must follow both the constructor order and
            // the write order above.
            return DorbeVikRecommendInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt().let { count ->
                    ArrayList<ProductInfo>(count).apply {
                        // Each item was written inline without a class name, so ProductInfo's
                        // creator reads it directly; for example, a stored count of 3 reads three
                        // consecutive ProductInfo records.
                        repeat(count) {
                            add(ProductInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DorbeVikRecommendInfo?> {
            return arrayOfNulls(size)
        }
    }
}
