/*
 * Holds one top-right menu entry read from JSON and exposes the icon URL to show through
 * menuImageUrl. That URL is recomputed whenever the global theme colors or the caller's red-theme
 * flag changes. Entries order by position, and the image keeps a fixed 32dp height with its width
 * scaled by ratio.
 */
package com.zenmenix.android.component_news.pager.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.squareup.moshi.JsonClass
import theme.ThemeColors
import theme.ThemeState
import app.util.dpToPx

@JsonClass(generateAdapter = true)
data class TopRightMenuInfo(
    val btntext: String = "",
    val ligIcon: String,
    val ligRedIcon: String,
    val nigIcon: String,
    val nigRedIcon: String,
    val position: Int,
    val url: String,
    val tongji: String,
    val ratio: Float = 1f
) : Comparable<TopRightMenuInfo> {

    /**
     * Stays empty until initMenuImageUrl is called, and only updates while something observes it.
     */
    val menuImageUrl = MediatorLiveData<String>()

    override fun compareTo(other: TopRightMenuInfo): Int {
        // Gives ascending order by position; for example, positions 1 and 3 give -2, so 1 sorts
        // first.
        return position - other.position
    }

    /**
     * Dividing by ratio means a ratio of 2 gives half of 32dp in pixels.
     */
    val menuImageWidth: Int
        get() = (dpToPx(32) / ratio).toInt()
    val menuImageHeight: Int
        get() = dpToPx(32).toInt()

    /**
     * Call this once per instance, because a second call passes new lambdas for the same sources
     * and MediatorLiveData rejects that. Each source recomputes the URL from the current values of
     * both sources, not from the value it emitted.
     */
    fun initMenuImageUrl(themeRed: LiveData<Boolean>): TopRightMenuInfo {
        menuImageUrl.addSource(ThemeState.themeColors) {
            postMenuImageUrl(ThemeState.themeColors, themeRed)
        }
        menuImageUrl.addSource(themeRed) {
            postMenuImageUrl(ThemeState.themeColors, themeRed)
        }
        return this
    }

    // Picks the night or light icon, using the red variant when the red theme is on
    private fun postMenuImageUrl(themeColors: LiveData<ThemeColors>, themeRed: LiveData<Boolean>) {
        menuImageUrl.postValue(
            if (themeColors.value == ThemeColors.Night) {
                if (themeRed.value == true) nigRedIcon else nigIcon
            } else {
                if (themeRed.value == true) ligRedIcon else ligIcon
            })
    }
}
