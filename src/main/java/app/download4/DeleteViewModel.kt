/*
 * Holds the LiveData state of an edit screen for downloaded items (title, selection counts and
 * size, edit and loading flags) and the helpers its item bindings call. Deletion goes through a
 * DbService instance in a coroutine. The icon helpers pick light or dark drawables from the
 * current theme. The remaining helpers turn raw sizes, second-based timestamps and selection
 * totals into display text.
 */
package app.download4

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dormevio.dao.DbService
import app.download2.DownloadDrawables
import app.download2.DownloadStrings
import app.offline.StorageUsage
import app.util.Utils
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import model.BaseViewModel

class DeleteViewModel : BaseViewModel() {

    val title = MutableLiveData(
        Utils.appContext.getString(DownloadStrings.title)
    )

    // 副标题文本
    val subtitle = MutableLiveData<String>("")

    // 全选状态
    val selectAll = MutableLiveData(false)

    // 编辑模式状态
    val editMode = MutableLiveData(true)

    // 删除按钮可用状态
    val deleteEnabled = MutableLiveData(false)

    // 选中计数
    val selectedCount = MutableLiveData(0)

    // 选中总大小
    val totalSize = MutableLiveData<Long>(0)

    val loading = MutableLiveData(false)

    /**
     * One DbService is created for each view model and used only for deletion.
     */
    private val repository = DbService()

    fun deleteListData(data: List<DormeVioInfo>) {

        // The job runs in viewModelScope, so it is cancelled when the view model is cleared; the
        // caller returns before the deletion finishes.
        viewModelScope.launch {
            repository.deleteList(data)
        }
    }

    /**
     * false selects the unchecked pair and true the checked pair; if getTheme() holds no value,
     * the !! throws.
     */
    fun getCheckIcon(state: Boolean): Drawable {
        return if (!state) {
            getTheme().value?.getDrawable(
                DownloadDrawables.uncheckedLight, DownloadDrawables.uncheckedDark
            )!!
        } else {
            getTheme().value?.getDrawable(
                DownloadDrawables.checkedLight, DownloadDrawables.checkedDark
            )!!
        }
    }

    /**
     * Only 0 counts as unchecked; any other value, for example 2 or -1, shows the checked icon.
     */
    fun getStateIcon(state: Int): Drawable {
        return if (state == 0) {
            getTheme().value?.getDrawable(
                DownloadDrawables.uncheckedLight, DownloadDrawables.uncheckedDark
            )!!
        } else {
            getTheme().value?.getDrawable(
                DownloadDrawables.checkedLight, DownloadDrawables.checkedDark
            )!!
        }
    }

    fun formatSize(size: Long): String {
        return StorageUsage.formatSize(size)
    }

    // time 以秒为单位
    @SuppressLint("SimpleDateFormat")
    fun formatDate(time: Long): String {
        val formatter: SimpleDateFormat = SimpleDateFormat("yyyy/M/d", Locale.CHINA)
        // Seconds become milliseconds first, and the result follows the device time zone; the
        // pattern has no zero padding, so March 5 prints as 3/5.
        return formatter.format(time * 1000)
    }

    fun getDeleteHint(sum: Int, size: Long): String {
        val allText = Utils.appContext.getString(DownloadStrings.all)
        val selectedText = Utils.appContext.getString(
            DownloadStrings.selectedFormat, sum.toString(), StorageUsage.formatSize(size)
        )
        // Both strings are built before the check; a sum of zero or less shows the "all" text, and
        // the size is then ignored.
        return if (sum > 0) selectedText else allText
    }
}
