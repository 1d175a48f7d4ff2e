/*
 * Holds one news channel as read from JSON and derives its tab text colours from the theme.
 * initTextColor links two MediatorLiveData fields to a red-theme flag and to ThemeState, so a
 * change in either recomputes the colour through parseTextColor or parseTextColorSelected and
 * posts it. The is...Page checks compare id with fixed strings.
 */
package com.zenmenix.android.component_fm.home.info

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.squareup.moshi.JsonClass
import theme.ThemeState

/**
 * The defaults below are what a JSON object lacking a key yields, because the adapter leaves the
 * parameters of absent keys to this constructor.
 */
@JsonClass(generateAdapter = true)
data class NewsChannelInfo(
    val id: String = "",
    val name: String = "",
    val default_select: Int = 0,
    val ui_type: Int = 0,
    var sub: Int = 0,
    var fixed: Int = 0,
    var icon: String = "",
    val data_url: String = "",
    var select: Int = 0,
    var isShow: Int = 1,
    // 排序ID，默认为100
    val orderId: Int = 100,
    var custom_time: Long = 0L,
    var flag: Int = 0,
    val timestamp: String = "",
    val position: Int = 0
) {
    /**
     * Declared in the body, so these are not part of equals, hashCode, copy or JSON; each instance
     * starts with empty ones that hold nothing until initTextColor runs and a source emits.
     */
    val textColor = MediatorLiveData<Int>()
    val textColorSelected = MediatorLiveData<Int>()
    fun initTextColor(
        themeRed: LiveData<Boolean>
    ): NewsChannelInfo {
        // MediatorLiveData rejects adding a source it already has with a different observer, so
        // removing first lets initTextColor be called again with the same sources.
        textColor.removeSource(themeRed)
        textColor.removeSource(ThemeState)
        textColor.addSource(themeRed) {
            // postValue applies on the main thread, and only the last of several quick posts is
            // kept.
            textColor.postValue(parseTextColor(themeRed))
        }
        textColor.addSource(ThemeState) {
            textColor.postValue(parseTextColor(themeRed))
        }
        textColorSelected.removeSource(themeRed)
        textColorSelected.removeSource(ThemeState)
        textColorSelected.addSource(themeRed) {
            textColorSelected.postValue(parseTextColorSelected(themeRed))
        }
        textColorSelected.addSource(ThemeState) {
            textColorSelected.postValue(parseTextColorSelected(themeRed))
        }
        return this
    }

    /**
     * 是否是首页 id标识
     */
    fun isHomePage() = id == "134"

    /**
     * 是否是 自由阅读/免费阅读 页面 id标识
     */
    fun isFreePage() = id == "172"

    /**
     * 是否是 金融 页面 id标识
     */
    fun isFinancialPage() = id == "58"

    /**
     * 是否是 公司 页面 id标识
     */
    fun isCompanyPage() = id == "62"

    /**
     * 是否是 编辑精选 页面 id标识
     */
    fun isEditorChoicePage() = id == "1111"

    /**
     * 是否是 推荐 页面 id标识
     */
    fun isRecommendPage() = id == "158"


    /**
     * A true red flag takes precedence over night mode, and a null flag counts as not red; for
     * example, sub 0 with the flag false under Night gives #FF747474. The strings are ARGB hex for
     * Color.parseColor.
     */
    fun parseTextColor(themeRed: LiveData<Boolean>): Int {
        val textColorStr = if (sub == 1) {
            if (themeRed.value == true) {
                "#FFF6F6F6"
            } else {
                if (ThemeState.value == theme.ThemeColors.Night) "#FF747474" else "#FF173FD7"
            }
        } else {
            if (themeRed.value == true) {
                "#FFF6F6F6"
            } else {
                if (ThemeState.value == theme.ThemeColors.Night) "#FF747474" else "#FF999999"

            }
        }
        return Color.parseColor(textColorStr)
    }

    /**
     * Same decision tree as parseTextColor; only the non-red results differ.
     */
    fun parseTextColorSelected(themeRed: LiveData<Boolean>): Int {
        val textColorStr = if (sub == 1) {
            if (themeRed.value == true) {
                "#FFF6F6F6"
            } else {
                if (ThemeState.value == theme.ThemeColors.Night) "#FFE0E0E0" else "#FF173FD7"
            }
        } else {
            if (themeRed.value == true) {
                "#FFF6F6F6"
            } else {
                if (ThemeState.value == theme.ThemeColors.Night) "#FFE0E0E0" else "#FF181818"
            }
        }
        return Color.parseColor(textColorStr)
    }
}
