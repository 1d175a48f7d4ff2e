/*
 * Holds one channel tab entry, read from JSON through a Moshi-generated adapter and passed between
 * Android components as a Parcelable. Its text colour is exposed as LiveData that is recomputed
 * from the selection flag, the sub flag, a caller-supplied red-theme flag and the global
 * ThemeState. initTextColor must be called before textColor ever emits a value. writeToParcel and
 * ChannelInfoCreator must keep the same field order.
 */
package com.zenmenix.android.component_news.pager.info

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import theme.ThemeColors
import theme.ThemeState
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelInfo(
    var id: String = "",
    var name: String = "",
    var default_select: Int = 0,
    var ui_type: Int = 0,
    var sub: Int = 0,
    var fixed: Int = 0,
    var icon: String = "",
    var ad_icon: String = "",
    var data_url: String = "",
    var select: Int = 0,
    var isShow: Int = 1,
    var orderId: Int = 100,
    // 自定义时间
    var custom_time: Long = 0,
    var flag: Int = 0,
    val timestamp: String = "",
    val position: Int = 0,
    var tabFrom: String = ""
) : Parcelable {
    /**
     * Declared outside the constructor, so it is not part of equals, hashCode, copy or the parcel.
     * It stays empty until initTextColor attaches its sources, and MediatorLiveData only runs
     * those sources while textColor has an active observer.
     */
    val textColor: MediatorLiveData<Int> = MediatorLiveData()
    /**
     * This flag is not parceled, so an instance rebuilt from a Parcel starts unselected.
     */
    val isSelected: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Reads the current value of all three inputs, and a null themeRed counts as not red. A red
     * theme gives the same colour in every case. Night mode picks its colour only by selection.
     * Otherwise, sub == 1 gives the same colour whether the tab is selected or not. For example,
     * unselected with sub 0, no red theme and not night gives "#FF999999".
     */
    private fun parseTextColor(themeRed: LiveData<Boolean>): Int {
        val textColor = if (isSelected.value == true) {
            if (sub == 1) {
                when {
                    themeRed.value == true -> "#FFF6F6F6"
                    ThemeState.value == ThemeColors.Night -> "#FFE0E0E0"
                    else -> "#FF173FD7"
                }
            } else {
                when {
                    themeRed.value == true -> "#FFF6F6F6"
                    ThemeState.value == ThemeColors.Night -> "#FFE0E0E0"
                    else -> "#FF181818"
                }
            }
        } else {
            if (sub == 1) {
                when {
                    themeRed.value == true -> "#FFF6F6F6"
                    ThemeState.value == ThemeColors.Night -> "#FF747474"
                    else -> "#FF173FD7"
                }
            } else {
                when {
                    themeRed.value == true -> "#FFF6F6F6"
                    ThemeState.value == ThemeColors.Night -> "#FF747474"
                    else -> "#FF999999"
                }
            }
        }
        return Color.parseColor(textColor)
    }

    fun initTextColor(themeRed: LiveData<Boolean>): ChannelInfo {
        // Removing the sources first lets this be called again. Without the removals, addSource
        // would throw, because each lambda below is a new observer for a source that is already
        // attached.
        textColor.removeSource(themeRed)
        textColor.removeSource(ThemeState)
        textColor.removeSource(isSelected)
        textColor.addSource(themeRed) {
            // Every source recomputes from all inputs, so which one fired does not matter.
            // postValue delivers on the main thread later, and of several posts made before
            // dispatch only the last one arrives.
            textColor.postValue(parseTextColor(themeRed))
        }
        textColor.addSource(ThemeState) {
            textColor.postValue(parseTextColor(themeRed))
        }
        textColor.addSource(isSelected) {
            textColor.postValue(parseTextColor(themeRed))
        }
        // Returns the same instance so the call can be chained, for example inside a map over a
        // channel list.
        return this
    }

    fun isHomePage() = "134" == id
    fun isFinancialPage() = "58" == id
    fun isCompanyPage() = "62" == id //公司频道
    fun isFreePage() = "172" == id //免费频道
    fun isEditorChoicePage() = "1111" == id //编辑精选
    fun isRecommendPage() = "158" == id //推荐

    /**
     * Writes the constructor properties in declaration order. Adding a property means adding its
     * write and its matching read in createFromParcel at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeInt(default_select)
            writeInt(ui_type)
            writeInt(sub)
            writeInt(fixed)
            writeString(icon)
            writeString(ad_icon)
            writeString(data_url)
            writeInt(select)
            writeInt(isShow)
            writeInt(orderId)
            writeLong(custom_time)
            writeInt(flag)
            writeString(timestamp)
            writeInt(position)
            writeString(tabFrom)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelInfo> = ChannelInfoCreator()
    }

    class ChannelInfoCreator : Parcelable.Creator<ChannelInfo> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [Parcelable.writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): ChannelInfo {
            // Reads values positionally, in the order writeToParcel wrote them. Each !! throws if
            // a string read back as null.
            return ChannelInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<ChannelInfo?> {
            return arrayOfNulls(size)
        }
    }

}
