/*
 * Models one content channel tab that Moshi reads from JSON and that travels between Android
 * components as a Parcelable. The page flags match the id against fixed strings. A per-instance
 * MediatorLiveData derives the tab's text color from the selection flag, a caller-supplied
 * red-theme flag and the global ThemeState. Call initTextColor after creating or unparceling an
 * instance, because the LiveData fields are not parceled.
 */
package com.zenmenix.android.component_content.rennelix

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.JsonClass
import theme.ThemeColors
import theme.ThemeState

@JsonClass(
    generateAdapter = true
)
/**
 * The generated equals, hashCode and copy use only the constructor properties, so two channels
 * with the same data compare equal even when their selection or color LiveData differ.
 */
data class ChannelInfo(
    val id: String = "",
    val name: String = "",
    val default_select: Int = 0,
    val ui_type: Int = 0,
    var sub: Int = 0,
    var fixed: Int = 0,
    var icon: String = "",
    val data_url: String = "",
    var select: Int = 0,
    var isShow: Int = 1,//默认展示
    val orderId: Int = 100,
    var custom_time: Long = 0,
    var flag: Int = 0,
    val timestamp: String = "",
    val position: Int = 0
):Parcelable {
    /**
     * The page flags compare the id with distinct literals, so at most one of them is true for any
     * channel.
     */
    val isHomePage: Boolean
        get() = id == "134"

    val isMini: Boolean
        get() = id == "66"
    /**
     * 当前是推荐tab
     */
    val isRecommendPage: Boolean
        get() = id == "158"

    val isCompanyPage: Boolean
        get() = id == "62"
    /**
     * 当前是金融tab
     */
    val isFinancialPage: Boolean
        get() = id == "58"
    /**
     * 当前是编辑精选tab
     */
    val isEditorChoicePage: Boolean
        get() = id == "1111"

    val isFreePage :Boolean
    get() = id == "172"

    /**
     * Stays empty until initTextColor attaches sources, and recomputes only while it has an active
     * observer.
     */
    val textColor = MediatorLiveData<Int>()

    val isSelected = MutableLiveData<Boolean>(false)

    /**
     * Branch order sets priority: a true red-theme flag wins over everything, then Night theme,
     * then the light palette. For example, a selected tab with sub 1 in light theme gets
     * "#FF173FD7", while in Night theme sub has no effect and only selection matters.
     */
    private fun parseTextColor(themeRed: LiveData<Boolean>): Int {
        val color = if (isSelected.value == true) {
            if (sub == 1) {
                if (themeRed.value == true) {
                    "#FFF6F6F6"
                } else if (ThemeState.value == ThemeColors.Night) {
                    "#FFE0E0E0"
                } else {
                    "#FF173FD7"
                }
            } else {
                if (themeRed.value == true) {
                    "#FFF6F6F6"
                } else if (ThemeState.value == ThemeColors.Night) {
                    "#FFE0E0E0"
                } else {
                    "#FF181818"
                }
            }

        } else {
            if (sub == 1) {
                if (themeRed.value == true) {
                    "#FFF6F6F6"
                } else if (ThemeState.value == ThemeColors.Night) {
                    "#FF747474"
                } else {
                    "#FF173FD7"
                }
            } else {
                if (themeRed.value == true) {
                    "#FFF6F6F6"
                } else if (ThemeState.value == ThemeColors.Night) {
                    "#FF747474"
                } else {
                    "#FF999999"
                }
            }
        }
        return Color.parseColor(color)
    }

    fun initTextColor(themeRed: LiveData<Boolean>): ChannelInfo {
        // Removing first lets this run repeatedly, because MediatorLiveData rejects re-adding a
        // source with a different observer and each call creates new lambdas.
        this.textColor.removeSource(themeRed)
        this.textColor.removeSource(ThemeState)
        this.textColor.removeSource(isSelected)
        this.textColor.addSource(themeRed) {
            // postValue hands the result to the main thread, so textColor updates asynchronously.
            this.textColor.postValue(parseTextColor(themeRed))
        }
        this.textColor.addSource(ThemeState) {
            this.textColor.postValue(parseTextColor(themeRed))
        }
        this.textColor.addSource(isSelected) {
            this.textColor.postValue(parseTextColor(themeRed))
        }
        return this
    }

    /**
     * Write order must match the read order in createFromParcel, which follows
     * constructor-parameter order, so adding a field means updating both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(default_select)
        parcel.writeInt(ui_type)
        parcel.writeInt(sub)
        parcel.writeInt(fixed)
        parcel.writeString(icon)
        parcel.writeString(data_url)
        parcel.writeInt(select)
        parcel.writeInt(isShow)
        parcel.writeInt(orderId)
        parcel.writeLong(custom_time)
        parcel.writeInt(flag)
        parcel.writeString(timestamp)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelInfo> {
        /**
         * The restored channel gets fresh LiveData with isSelected false and no color sources.
         */
        override fun createFromParcel(parcel: Parcel): ChannelInfo {
            return ChannelInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ChannelInfo?> {
            return arrayOfNulls(size)
        }
    }


}
