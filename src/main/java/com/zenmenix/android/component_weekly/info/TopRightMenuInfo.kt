/*
 * Holds one top-right menu entry read from JSON and exposes an image URL that follows the theme:
 * nigIcon under ThemeColors.Night, otherwise ligIcon. Entries sort by ascending position.
 */
package com.zenmenix.android.component_weekly.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.squareup.moshi.JsonClass
import theme.ThemeColors
import theme.ThemeState

@JsonClass(generateAdapter = true)
data class TopRightMenuInfo(
    val btntext: String = "",
    val ligIcon: String = "",
    val ligRedIcon: String = "",
    val nigIcon: String = "",
    val nigRedIcon: String = "",
    val position: Int,
    val url: String = "",
    val tongji: String = "",
) : Comparable<TopRightMenuInfo> {

    /**
     * Declared in the body, so equals, hashCode, copy and the JSON adapter all skip it.
     */
    val menuImageUrl = MediatorLiveData<String>()

    /**
     * Call once per instance: MediatorLiveData throws if the same source is added again with a new
     * observer.
     */
    fun initMenuImageUrl(): TopRightMenuInfo {
        menuImageUrl.addSource(ThemeState.theme) {
            postMenuImageUrl(ThemeState.theme)
        }
        return this
    }

    private fun postMenuImageUrl(data: LiveData<ThemeColors>) {
        menuImageUrl.postValue(if (data.value == ThemeColors.Night) nigIcon else ligIcon)
    }

    override fun compareTo(other: TopRightMenuInfo): Int {
        return position - other.position
    }

}
