package app.search

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.attrs.DrawableIds
import app.attrs.R
import app.util.AppUtils
import com.zenmenix.android.component_search.search.service.SearchResultInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import search.SearchService

class SearchResultViewModel : BaseViewModel() {

    companion object {
        /**
         * Read once when the companion is first initialized, and kept until reassigned.
         */
        var searchAllText: String = AppUtils.appContext.getString(R.string.component_search_all_text)

        /** Name of the filter now chosen, shown on the filter entry. */
        var currentFiltrateName: String = ""
            private set

        fun setFiltrateName(name: String) {
            currentFiltrateName = name
        }
    }

    /** Filter panel state of the result page, under the names the fragment writes: the values the binding reads. */
    val filterSelected get() = checked
    val filterPanelVisible get() = refreshing
    val filterActive get() = tabAll
    val filterEntryVisible get() = loading
    val tagListVisible get() = error
    val sortListVisible get() = empty
    val networkError get() = network
    /** True when the search did not come from the app's own search box. */
    val notAppSearch get() = retry

    /**
     * 正在加载数据
     */
    val loading = MutableLiveData(false)

    /**
     * 加载数据后没有数据内容
     */
    val empty = MutableLiveData(false)

    /**
     * 加载数据出错
     */
    val error = MutableLiveData(false)

    /**
     * 重试
     */
    val retry = MutableLiveData(false)

    /**
     * 没有网络
     */
    val network = MutableLiveData(false)

    /**
     * 刷新
     */
    val refreshing = MutableLiveData(false)

    val tabAll = MutableLiveData(false)

    val checked = MutableLiveData(false)

    val defaultChecked = MutableLiveData(true)

    val checkIcon: LiveData<Drawable?> = liveData {
        emitSource(
            checked.map { checked ->
                ContextCompat.getDrawable(
                    AppUtils.appContext,
                    if (checked) DrawableIds.screenChecked else DrawableIds.screenUnchecked
                )
            }
        )
    }

    val indicatorColor: LiveData<Int> = liveData {
        emitSource(
            themeLiveData.map {
                it.color("#173FD7", "#1C369C")
            }
        )
    }

    /**
     * Declared after checked so that both sources are initialized when addSource runs. The color
     * is recomputed when either the channel or the checked state changes.
     */
    val indicatorColorMediator = MediatorLiveData<Int?>().also {
        it.addSource(themeLiveData) { channel ->
            updateIndicatorColor()
        }
        it.addSource(checked) { checked ->
            updateIndicatorColor()
        }
    }

    /**
     * 根据主题与选中状态更新指示器颜色
     */
    fun updateIndicatorColor() {
        // themeLiveData must already hold a value here. checked starts as false, so its source
        // fires as soon as the mediator gets an observer. postValue works from any thread, and
        // only the last of several quick posts is delivered.
        indicatorColorMediator.postValue(
            themeLiveData.value!!.color(
                if (checked.value == true) "#173FD7" else "#999999",
                if (checked.value == true) "#1C369C" else "#747474"
            )
        )
    }

    private val repository = SearchService()

    val searchChannelResult = MutableLiveData<ApiResult<List<SearchResultInfo>>>()

    fun loadSearchChannel(searchType: String) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            searchChannelResult.postValue(repository.getSearchCategory(searchType))
        }
    }

}
