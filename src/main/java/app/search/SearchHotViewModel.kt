/*
 * Holds the state of the search start page and loads its hot-word and recommendation data. The
 * companion holds labels and the current category and filter ids for the whole process. It also
 * writes the keyword, category name and filter name into SearchState for tracking. The instance
 * exposes LiveData flags for which sections show. It fetches the hot and recommend data from
 * SearchService, posting the result to hotResult.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.attrs.R
import app.util.AppUtils
import com.zenmenix.android.component_search.search.service.SearchHotInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import search.SearchService

import searchcore.SearchState

class SearchHotViewModel : BaseViewModel() {

    /**
     * Companion fields are static. They are shared by all instances and outlive any one ViewModel.
     */
    companion object {
        var hotSearchTitle: String = ""

        var recommendTitle: String = ""

        var historyTitle: String = ""

        var clearText: String = ""

        var emptyText: String = ""

        /** The search now shown, kept in [SearchState] for the tracking records. */
        fun setKeyword(keyword: String?) {
            // A null keyword is stored as "", so SearchState never holds null here.
            SearchState.SEARCH_CONTENT = keyword ?: ""
        }

        fun setCategoryName(name: String) {
            SearchState.SEARCH_TYPE = name
        }

        fun setCategoryId(id: String) {
            currentCategoryId = id
        }

        fun setFiltrateName(name: String?) {
            SearchState.SEARCH_OPTIONS = name ?: ""
        }

        fun setFiltrateId(id: String?) {
            currentFiltrateId = id ?: ""
        }

        /**
         * The private setter means only setCategoryId can change this id.
         */
        var currentCategoryId: String = ""
            private set

        var currentFiltrateId: String = ""
            private set
    }

    /**
     * The search hint string is looked up from the app context once, when the ViewModel is built.
     */
    val title = MutableLiveData(AppUtils.appContext.getString(R.string.search_hint))

    /**
     * 正在加载数据
     */
    val loading = MutableLiveData(false)

    /**
     * 是否有历史搜索记录
     */
    val hasHistory = MutableLiveData(false)

    /**
     * 当前输入框内容
     */
    val keyword = MutableLiveData("")

    /**
     * 是否展示历史搜索记录
     */
    val showHistory = MutableLiveData(false)

    /**
     * 是否展示热门搜索
     */
    val showHot = MutableLiveData(false)

    /**
     * 展示清空按键
     */
    val showClear = MutableLiveData(false)

    /**
     * 展示为你推荐
     */
    val showRecommend = MutableLiveData(false)

    /**
     * 展示空部件
     */
    val showEmpty = MutableLiveData(false)

    /** Set once a search opens the result page over the history and hot words. */
    val showResultPage = MutableLiveData(false)

    val repository = SearchService()

    val hotResult = MutableLiveData<ApiResult<SearchHotInfo>>()

    /**
     * 前五个字符展示，后面以“...”表示
     */
    fun abbreviateText(intercept: String): String =
        with(intercept) {
            StringBuilder().apply {
                var showDots = false
                // Text longer than five chars keeps its first five plus "...". For example,
                // "keyboard" becomes "keybo...". Shorter text is returned unchanged, so "hello"
                // stays "hello". Length counts UTF-16 chars.
                if (this@with.length > 5) {
                    repeat(5) {
                        append(this@with[it])
                    }
                    showDots = true
                }
                append(if (showDots) "..." else this@with)
            }.toString()
        }

    /**
     * Only space, tab, CR and LF count as blank. For example, " \t" is true and " a" is false.
     * Null and "" return true at once.
     */
    fun isBlank(input: String?): Boolean {
        if (input == null || "" == input) return true
        val len: Int = input.length
        for (i in 0 until len) {
            val c: Char = input[i]
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false
            }
        }
        return true
    }

    fun loadHotAndRecommend() {
        viewModelScope.launch {
            // The call runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
            // postValue passes the result to observers on the main thread.
            hotResult.postValue(repository.getHotAndRecommendData())
        }
    }

}
