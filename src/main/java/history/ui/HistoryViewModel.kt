/*
 * Holds the history screen's state: editing, selection and loading flags, the current page, the
 * selected ids, and the latest page result in historyResult. Loading and both deletes each launch
 * a coroutine on viewModelScope that calls HistoryService, and only loading posts a result. The
 * date helpers format millis as year/month/day and turn today's and yesterday's dates into labels.
 */
package history.ui

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.DrawableIds
import app.history.ResStrings
import app.util.AppUtils
import com.zenmenix.android.component_history.history.service.HistoryInfo
import com.zenmenix.android.lib_core.api.ApiResult
import history.service.HistoryService
import kotlinx.coroutines.launch
import model.BaseViewModel
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

class HistoryViewModel : BaseViewModel() {

    var page = 1

    val editing = MutableLiveData(false)
    val enabled = MutableLiveData(true)
    val checked = MutableLiveData(false)
    val loading = MutableLiveData(false)

    /**
     * Tracks checked: false shows the select-all string, true shows the cancel string.
     */
    val rightTitle: LiveData<String> = liveData {
        emitSource(checked.map {
            AppUtils.instance.getAppContext().getString(if (!it) ResStrings.select_all else ResStrings.cancel_select_all)
        })
    }

    val historyResult = MutableLiveData<ApiResult<HistoryInfo>>()

    private val repository = HistoryService()

    val selectedIds = arrayListOf<String>()

    fun formatDate(date: Long): String {
        return try {
            // Pattern yyyy/M/d drops leading zeros, so month 3 day 5 prints as 3/5, not 03/05. On
            // failure an empty string is returned.
            SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun deleteSelected(list: List<String>) {
        viewModelScope.launch {
            repository.deleteHistory(list)
        }
    }

    fun deleteAll() {
        viewModelScope.launch {
            repository.clearAllHistory()
        }
    }

    fun formatMillis(millis: Long) = SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(millis)

    /**
     * Compares the formatted strings, so any time on today's or yesterday's calendar day gets the
     * label.
     */
    fun formatDateLabel(date: Long): String {
        var dateText = formatDate(date)
        when (dateText) {
            todayText() -> dateText = "今天"
            yesterdayText() -> dateText = "昨天"
        }
        return dateText
    }

    fun loadHistoryList() {
        viewModelScope.launch {
            // Uses page as it stands; nothing here advances it.
            repository.getHistory(page).run { historyResult.postValue(this) }
        }
    }

    fun getCheckIcon(isCheck: Boolean): Drawable = (if (isCheck) theme().value?.getDrawable(DrawableIds.icon_check_box_black, DrawableIds.icon_check_box_black_dark) else {
        theme().value?.getDrawable(drawableRes = DrawableIds.icon_check_box_gray, DrawableIds.icon_check_box_gray_dark)
    })!!

    fun currentTimeMillis() = GregorianCalendar().timeInMillis

    fun todayText() = formatMillis(currentTimeMillis())

    /**
     * Subtracts 86,400,000 ms, that is 24 hours, from the current time.
     */
    fun yesterdayText() = formatMillis(currentTimeMillis() - 1000 * 60 * 60 * 24)

}
