/*
 * Loads a column's data into LiveData and turns a program's play state, listened flag and progress
 * percent into status text and colors. A percent from 1 to 98 counts as partly listened in both
 * getPlayStateColor and getPlayStateText, so the color and text for a row stay in step.
 */
package audio.column.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.tracking.RelativeTimeFormatter
import app.column.ColumnService
import app.util.AppUtils
import com.zenmenix.android.component_fm.column.service.ColumnInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import app.generated2.StringRes

class ColumnProgramViewModel : BaseViewModel() {

    companion object

    val repository = ColumnService()

    /**
     * Holds the latest ApiResult from getColumnData; postValue hands it to observers on the main
     * thread even though it is set from the coroutine.
     */
    val columnData = MutableLiveData<ApiResult<ColumnInfo>>()

    /**
     * 加载栏目数据
     */
    fun getColumnData(subjectId: String?) {
        // A null or empty subjectId returns without a request, leaving columnData unchanged.
        if (subjectId.isNullOrEmpty()) return
        viewModelScope.launch {
            columnData.postValue(repository.getColumnData(subjectId))
        }
    }

    /**时间格式化*/
    fun formatTime(time: Long): String {
        return RelativeTimeFormatter.format(time)
    }

    /**
     * 获取播放状态对应的颜色
     *
     * @param playState 播放状态
     * @param isListen  是否收听
     * @param percent   百分比
     * @return 颜色
     */
    fun getPlayStateColor(playState: Int, isListen: Boolean, percent: Int): Int {
        // Example: playState 0, listened, percent 50 gives the accent pair, while percent 0 or 100
        // gives the grey pair; any nonzero playState always gives the accent pair. themeColors
        // must hold a value or !! throws.
        return if (playState == 0 && (!isListen || percent < 1 || percent >= 99)) {
            themeColors.value!!.select("FF999999", "FF747474")
        } else {
            themeColors.value!!.select("#FF173FD7", "#FF1C369C")
        }
    }

    /**
     * 获取播放状态
     *
     * @param playState 播放状态
     * @param isListen  是否收听
     * @param percent   百分比
     * @return 播放状态
     */
    fun getPlayStateText(playState: Int, isListen: Boolean, percent: Int): String {
        return if (0 == playState) {
            if (isListen && percent >= 1) {
                // Example: percent 42 formats listenedPercent with "42" and appends "%"; percent
                // 99 or more shows listened instead.
                if (percent < 99) String.format(
                    AppUtils.appContext.resources.getString(StringRes.listenedPercent),
                    percent.toString()
                ) + "%"
                else AppUtils.appContext.resources.getString(StringRes.listened)
            } else {
                AppUtils.appContext.resources.getString(StringRes.notListened)
            }
        } else {
            AppUtils.appContext.resources.getString(StringRes.listening)
        }
    }

    /**
     * 获取播放状态对应的颜色
     *
     * @param playState 播放状态
     * @param isListen  是否收听
     * @return 颜色
     */
    fun getPlayStateGradient(playState: Int, isListen: Boolean): Int {
        // A nonzero playState uses the accent pair; for playState 0 a listened program gets grey
        // and an unlistened one the other pair.
        return if (0 == playState) {
            if (isListen) themeColors.value!!.select("FF999999", "FF747474")
            else themeColors.value!!.select("#FF181818", "#FFE0E0E0")
        } else {
            themeColors.value!!.select("#FF173FD7", "#FF1C369C")
        }
    }
}
