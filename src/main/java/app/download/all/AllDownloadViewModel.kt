/*
 * Holds the observable state of a downloaded-items page: the title, edit and select-all flags,
 * sort and filter toggles with their icons and text colors, the list totals and the list itself.
 * The sort and filter colors come from MediatorLiveData fields that the init block wires to both
 * themeColors and the matching toggle. Each change to either source calls updateSortIcon or
 * updateScreenIcon, which resolve a color pair through the theme. loadCompletedList and
 * deleteItems run DbService work in viewModelScope. deleteItems does not touch completedList, so
 * the list changes only when loadCompletedList runs again.
 */
package app.download.all

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.dormevio.dao.DbService
import app.download2.DownloadDrawables
import app.download2.DownloadStrings
import app.offline.StorageUsage
import app.util.AppUtils
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import kotlinx.coroutines.launch
import model.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class AllDownloadViewModel : BaseViewModel() {

    /* ====== 通用状态 ====== */

    /** 页面标题 */
    val title = MutableLiveData(AppUtils.getAppContext().getString(DownloadStrings.title))

    /** 编辑模式 */
    val editMode = MutableLiveData(false)

    /** 全选按钮可用 */
    val selectAllEnabled = MutableLiveData(true)

    /** 全选是否选中 */
    val checkedAll = MutableLiveData(false)
    val partialChecked = MutableLiveData<Boolean>(false)

    /** 删除按钮可用 */
    val deleteEnabled = MutableLiveData(true)

    /** 排序筛选图标状态 */
    val sortIconChecked = MutableLiveData(false)
    val screenIconChecked = MutableLiveData(false)

    val sortVisible = MutableLiveData(true)
    val screenVisible = MutableLiveData(true)

    val deleteVisible = MutableLiveData(true)

    /* ====== 排序 ====== */

    val sortLabel = MutableLiveData<String?>(AppUtils.getAppContext().getString(DownloadStrings.sortLabel))
    val sortChecked = MutableLiveData(false)

    /**
     * Picks the off or on drawable pair by state and resolves it through the current theme. The
     * result is forced non-null, so themeColors must already hold a value before this is called.
     */
    fun getSortDrawable(state: Boolean): Drawable {
        return if (!state) {
            themeColors.value?.resolveDrawable(
                DownloadDrawables.offDrawable,
                DownloadDrawables.offTint
            )
        } else {
            themeColors.value?.resolveDrawable(
                DownloadDrawables.onDrawable,
                DownloadDrawables.onTint
            )
        }!!
    }

    /** 排序图标 */
    val sortIcon = liveData {
        // emitSource forwards every mapped value of sortChecked, so the icon switches resources
        // whenever the flag changes. A null flag counts as unchecked.
        emitSource(sortChecked.map {
            ContextCompat.getDrawable(
                AppUtils.getAppContext(),
                if (it == true) {
                    DownloadDrawables.sortCheckedIcon
                } else {
                    DownloadDrawables.sortUncheckedIcon
                }
            )
        })
    }

    /* ====== 筛选 ====== */
    val screenChecked = MutableLiveData(false)
    /**
     * Unlike getSortDrawable this takes an Int: 0 selects the off pair and any other value, such
     * as 2, selects the on pair.
     */
    fun getScreenDrawable(state: Int): Drawable {
        return if (state == 0) {
            themeColors.value?.resolveDrawable(
                DownloadDrawables.offDrawable,
                DownloadDrawables.offTint
            )
        } else {
            themeColors.value?.resolveDrawable(
                DownloadDrawables.onDrawable,
                DownloadDrawables.onTint
            )
        }!!
    }

    /** 筛选图标 */
    val screenIcon = liveData {
        emitSource(screenChecked.map {
            ContextCompat.getDrawable(
                AppUtils.getAppContext(),
                if (it == true) {
                    DownloadDrawables.screenCheckedIcon
                } else {
                    DownloadDrawables.screenUncheckedIcon
                }
            )
        })
    }

    /* ====== 列表 ====== */

    /** 是否为空 */
    val emptyVisible = MutableLiveData(false)

    /** 当前筛选的数量 */
    val count = MutableLiveData(0)

    /** 当前筛选大小 */
    val totalSize = MutableLiveData(0L)
    val loading = MutableLiveData(false)

    /**
     * Filled only by loadCompletedList, and it has no value until the first query finishes.
     */
    val completedList = MutableLiveData<MutableList<DormeVioInfo>>()

    private val repository = DbService()

    val sortTextColor = MediatorLiveData<Int>()
    val screenTextColor = MediatorLiveData<Int>()

    /**
     * Each mediator listens to the theme and to its own toggle, so either change recomputes the
     * color. When the mediator becomes active, each source that already holds a value reports it
     * once, which sets an initial color.
     */
    init {
        sortTextColor.addSource(themeColors) { updateSortIcon()}
        sortTextColor.addSource(sortChecked) { updateSortIcon() }
        screenTextColor.addSource(themeColors) { updateScreenIcon()}
        screenTextColor.addSource(screenChecked) { updateScreenIcon() }

    }

    fun formatSize(size: Long): String {
        return StorageUsage.formatSize(size)
    }

    /**
     * time is taken in seconds and multiplied by 1000 to get milliseconds. The pattern gives month
     * and day without zero padding.
     */
    fun formatDate(time: Long): String {
        return SimpleDateFormat(
            "yyyy/M/d", Locale.CHINA
        ).format(time * 1000)
    }

    /**
     * Both strings are built, but the count string is returned only when sum > 0. For example, sum
     * 3 fills the count label with "3" and the formatted size, while sum 0 gives the no-items
     * label.
     */
    fun buildCountLabel(sum: Int, size: Long): String {
        val empty = AppUtils.getAppContext().getString(DownloadStrings.noItemsLabel)
        val value = AppUtils.getAppContext().getString(
            DownloadStrings.itemsCountLabel,
            sum.toString(),
            StorageUsage.formatSize(size)
        )
        return if (sum > 0) value else empty
    }

    /**
     * A magazineId of "0" is treated as no magazine, the same as an empty one.
     */
    fun isMagazineArticle(dormeVioBean: DormeVioInfo): Boolean {
        return dormeVioBean.magazineId.isNotEmpty() && dormeVioBean.magazineId != "0"
    }

    fun isTopicArticle(dormeVioBean: DormeVioInfo): Boolean {
        // A null topicIdList makes the safe call yield null, and null != false is true. So a null
        // or empty list, together with no magazine, returns true, while a list with one id returns
        // false.
        return (dormeVioBean.topicIdList?.isEmpty() != false) && !isMagazineArticle(
            dormeVioBean
        )
    }

    /**
     * True only when topicIdList is non-null and non-empty and the item has no magazine.
     */
    fun isTopicArticleOnly(dormeVioBean: DormeVioInfo): Boolean {
        return !(dormeVioBean.topicIdList?.isEmpty() != false) && !isMagazineArticle(
            dormeVioBean
        )
    }

    fun updateScreenIcon(){
        // postValue lets this run off the main thread, but the color reaches observers later, not
        // on return.
        screenTextColor.postValue(themeColors.value!!.resolveColor(if (screenChecked.value == true) "#173FD7" else "#999999",if (screenChecked.value == true) "#1C369C" else "#747474" ))
    }

    fun updateSortIcon(){
        sortTextColor.postValue(themeColors.value!!.resolveColor(if (sortChecked.value == true) "#173FD7" else "#999999",if (sortChecked.value == true) "#1C369C" else "#747474" ))
    }

    fun loadCompletedList() {
        viewModelScope.launch {
            // The query result is cast to MutableList to fit completedList's type.
            completedList.postValue(repository.queryCompletedList() as MutableList<DormeVioInfo>)
        }
    }

    fun deleteItems(data: List<DormeVioInfo>){
        viewModelScope.launch {
            // The deletion runs in viewModelScope, so it is cancelled if the ViewModel is cleared
            // before it finishes.
            repository.deleteList(data)
        }
    }
}
