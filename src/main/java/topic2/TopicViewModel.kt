/*
 * Backs the topic download list screen with LiveData flags for edit, select-all and sort state,
 * the bottom bar's count, size and tint, and the topic list loaded from DbService. Theme and
 * selectionState both feed sumData through a mediator, and selectionState also drives the sort
 * icon. The remaining helpers turn counts, byte sizes and theme drawables into what the layout
 * shows.
 */
package topic2

import android.graphics.drawable.Drawable
import androidx.arch.core.util.Function
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.dormevio.dao.DbService
import app.download2.DownloadDrawables
import app.download2.DownloadStrings
import app.offline.StorageUsage
import app.util.Utils
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo
import kotlinx.coroutines.launch
import model.BaseViewModel
import theme.ThemeColors

class TopicViewModel : BaseViewModel() {
    // 标题
    val title = MutableLiveData(Utils.appContext.getString(DownloadStrings.topicTitle))

    // 是否是选择状态
    val editMode = MutableLiveData(false)

    // 全选按钮
    val selectAll = MutableLiveData(true)

    // 全选中状态
    val checkedAll = MutableLiveData(false)

    // 排序按钮
    val sortChecked = MutableLiveData(true)

    // 部分选中状态
    val partChecked = MutableLiveData(false)

    // 排序状态
    val sortAsc = MutableLiveData(false)

    // 排序状态
    val sortLabel =
        MutableLiveData(Utils.appContext.getString(DownloadStrings.sortLabelText))


    // ======================== 底边栏操作 ========================
    val selectionState = MutableLiveData(false)

    // 根据选择状态获取图标
    val icon: LiveData<Drawable?> = liveData {
        // emitSource keeps forwarding mapped values while the liveData block is active; the mapper
        // loads drawables from the app context rather than from theme, unlike getSortIcon.
        emitSource(selectionState.map(SortIconMapper()::apply))
    }

    // 更新选择状态颜色
    val sumData = MediatorLiveData<Int>().apply {
        // A change in either source recomputes the tint from both current values, which is why the
        // two handlers ignore their arguments.
        addSource(theme) {
            onSourceChanged(it)
        }
        addSource(selectionState) {
            onCheckedChanged(it)
        }
    }

    // 按钮是否要显示
    val hasSelection = MutableLiveData(false)

    // 选择项数
    val count = MutableLiveData(0)

    // 选择项大小
    val totalSize = MutableLiveData(0L)

    // 标识数据的变化
    val flagData = MutableLiveData(false)

    // ======================== 底边栏操作 ========================
    val topicList = MutableLiveData<MutableList<TopicDownloadInfo>>()

    private val repository = DbService()

    private fun onSourceChanged(colors: ThemeColors) {
        updateCheckColors()
    }

    private fun onCheckedChanged(checked: Boolean) {
        updateCheckColors()
    }

    fun updateCheckColors() {
        // A null selectionState counts as unchecked. theme must already hold a value here because
        // of the !!; the posted tint reaches observers later on the main thread, and of several
        // quick posts only the last is delivered.
        val checked = selectionState.value == true
        sumData.postValue(
            theme.value!!.getTint(
                if (checked) "#173FD7" else "#999999",
                if (checked) "#1C369C" else "#747474"
            )
        )
    }

    fun queryAllTopics() {
        viewModelScope.launch {
            // The cast needs queryTopicList to return a mutable list instance; otherwise a
            // ClassCastException is thrown inside the coroutine.
            topicList.postValue(repository.queryTopicList() as MutableList<TopicDownloadInfo>)
        }
    }


    fun deleteTopics(data: List<TopicDownloadInfo>) {
        viewModelScope.launch {
            repository.deleteTopicList(data)
        }
    }


    // ======================== 底边栏操作 ========================
    fun getSortIcon(state: Boolean): Drawable {
        // true picks the checked pair and false the unchecked pair; either branch throws if theme
        // has no value yet.
        return if (state) theme.value?.getDrawable(
            DownloadDrawables.checkedIconPrimary,
            DownloadDrawables.checkedIconSecondary
        )!! else theme.value?.getDrawable(
            DownloadDrawables.uncheckedIconPrimary,
            DownloadDrawables.uncheckedIconSecondary
        )!!
    }

    fun getSelectionSummary(
        sum: Int, size: Long
    ): String {
        val sizeText = StorageUsage.formatSize(size)
        val allLabel = Utils.appContext.getString(DownloadStrings.component_download_all)
        // Both strings are built on every call though only one is returned. For example, sum 3
        // gives the selected summary with "3" and the formatted size, while sum 0 or below gives
        // the all label.
        val selected = Utils.appContext.getString(
            DownloadStrings.selectedSummary, sum.toString(), sizeText
        )
        return if (sum > 0) selected else allLabel
    }

    /**
     * Formats the given total size into a string.
     *
     * @param size The total size to be formatted.
     * @return A string representing the formatted total size.
     */
    fun formatTotalSize(size: Long): String {
        return "共${StorageUsage.formatSize(size)}"
    }

    fun formatFileCount(num: Int): String {
        return "${num}个文件"
    }

    fun getCheckIcon(state: Int): Drawable {
        // Only 0 maps to the unchecked icon; any other value, negative included, shows the checked
        // icon.
        return if (state == 0) {
            theme.value?.getDrawable(
                DownloadDrawables.uncheckedIconPrimary,
                DownloadDrawables.uncheckedIconSecondary
            )!!
        } else {
            theme.value?.getDrawable(
                DownloadDrawables.checkedIconPrimary,
                DownloadDrawables.checkedIconSecondary
            )!!
        }
    }

    // ======================== 排序规则 ========================
    private class SortIconMapper :
        Function<@JvmSuppressWildcards Boolean, @JvmSuppressWildcards Drawable?> {
        /**
         * true picks checkedSortIcon; a null from getDrawable is passed on to icon observers
         * unchanged.
         */
        override fun apply(input: Boolean): Drawable? {
            val icon = if (input) DownloadDrawables.checkedSortIcon
            else DownloadDrawables.uncheckedSortIcon
            return ContextCompat.getDrawable(
                Utils.appContext,
                icon
            )
        }
    }
}
