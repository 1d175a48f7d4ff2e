/*
 * Loads audio home data into a LiveData and picks play and pause icons and text colors from
 * themeColors by a numeric type. In every getter, type 0 has its own values and any other type
 * gets the same values as type 1. Each getter forces its result non-null, so themeColors must hold
 * a value before any getter is called.
 */
package app.audio

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import audio.service.AudioService
import com.zenmenix.android.component_fm.info.AudioHomeInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.generated2.DrawableIds
import kotlinx.coroutines.launch
import model.BaseViewModel

class AudioRecommendViewModel : BaseViewModel() {

    /**
     * One AudioService per view model, used only by loadAudioHomeData.
     */
    private val repository: AudioService = AudioService()

    val audioHomeData = MutableLiveData<ApiResult<AudioHomeInfo>>()

    fun loadAudioHomeData() {
        // The coroutine is cancelled with the view model; each call starts a new one, so
        // overlapping calls post their results in the order they finish.
        viewModelScope.launch {
            // The result is posted as returned, and postValue delivers it to observers on the main
            // thread.
            audioHomeData.postValue(repository.getAudioHomeData())
        }
    }

    fun getPlayIcon(type: Int): Drawable = when (type) {
        // Type 0 passes the night icon id as both arguments, while other types pass the day and
        // night ids.
        0 -> themeColors.value?.getDrawable(
            DrawableIds.playIconNight, DrawableIds.playIconNight)
        1 -> themeColors.value?.getDrawable(
            DrawableIds.playIcon, DrawableIds.playIconNight)
        else -> {
            themeColors.value?.getDrawable(
                DrawableIds.playIcon, DrawableIds.playIconNight)
        }
    }!!

    fun getPauseIcon(type: Int): Drawable = when (type) {
        0 -> themeColors.value?.getDrawable(
            DrawableIds.pauseIconNight, DrawableIds.pauseIconNight)
        1 -> themeColors.value?.getDrawable(
            DrawableIds.pauseIcon, DrawableIds.pauseIconNight)
        else -> {
            themeColors.value?.getDrawable(
                DrawableIds.pauseIcon, DrawableIds.pauseIconNight)
        }
    }!!

    fun getTextColor(type: Int): Int = when (type) {
        0 -> themeColors.value?.getColor(
            "#FFFFFF",
            "#FFFFFF"
        )
        1 -> themeColors.value?.getColor(
            "#FF181818",
            "#FFE0E0E0"
        )
        else -> {
            themeColors.value?.getColor(
                "#FF181818",
                "#FFE0E0E0"
            )
        }
    }!!

    fun getTitleColor(type: Int): Int = when (type) {
        0 -> themeColors.value?.getColor(
            "#FFFFFF",
            "#FFFFFF"
        )
        1 -> themeColors.value?.getColor(
            "#FF666666",
            "#FF9F9F9F"
        )
        else -> {
            themeColors.value?.getColor(
                "#FF666666",
                "#FF9F9F9F"
            )
        }
    }!!

    fun getSubtitleColor(type: Int): Int = when (type) {
        // Type 0 uses white with partial alpha in both arguments, while other types use opaque
        // grays.
        0 -> themeColors.value?.getColor(
            "#9AFFFFFF",
            "#9AFFFFFF"
        )
        1 -> themeColors.value?.getColor(
            "#FF999999",
            "#FF747474"
        )
        else -> {
            themeColors.value?.getColor(
                "#FF999999",
                "#FF747474"
            )
        }
    }!!

}
