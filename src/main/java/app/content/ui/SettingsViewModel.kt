/*
 * Gives the settings screen the current font size, converted to a slider progress, and a flag
 * telling whether the night theme is active. Both values are read once, at construction, into
 * LiveData.
 */
package app.content.ui

import androidx.lifecycle.MutableLiveData
import model.BaseViewModel
import theme.ThemeColors
import theme.ThemeState

class SettingsViewModel:BaseViewModel() {


    private var _fontSizeLiveData=MutableLiveData<Int>(readFontSizeLevel())
    val fontSizeLiveData=_fontSizeLiveData

    private var _nightModeLiveData=MutableLiveData<Boolean>(isNightMode())
    val nightModeLiveData=_nightModeLiveData

    //1. 字体大小

    //将进度条的进度转换为字体等级：0 与 2 互换，1 与 3 不变，其他值按 1 处理
    fun mapProgress(progress: Int): Int {
        // The table is its own inverse. Slider progress 0 maps to stored level 2, and
        // readFontSizeLevel turns a stored 2 back into progress 0, so one mapping serves both
        // directions. The default stored level 1 stays at 1.
        return when (progress) {
            0 -> 2
            1 -> 1
            2 -> 0
            3 -> 3
            else -> 1
        }
    }

    //将保存的字体等级转换为进度条的进度，对应关系与 mapProgress 相同
    fun readFontSizeLevel():Int{
        val fontSize: Int = FontSizeStore.loadFontSize()
        return when (fontSize) {
            0 -> 2
            1 -> 1
            2 -> 0
            3 -> 3
            else -> 1
        }
    }

    //2. 白天夜间模式

    fun isNightMode():Boolean{
        // Night mode is detected only by equality with ThemeColors.Night, so a null theme counts
        // as day.
        return ThemeState.themeLive.value== ThemeColors.Night
    }

}
