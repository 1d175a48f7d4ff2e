/*
 * Backs the weekly shelf. It fetches the issue list, further pages and per-year pages from
 * WeeklyRepository in viewModelScope and posts each result to its own LiveData. List, page count,
 * title, current page and the power flag sit in the companion, so all instances share them. Read
 * permission comes from a synchronous bus call, and its inverse drives the try-reading tag.
 */
package app.weekly

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.init.LibInitializer
import app.util.Logger2
import app.json.JsonUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_weekly.info.TopRightMenuInfo
import com.zenmenix.android.component_weekly.info.WeeklyInfo
import com.zenmenix.android.component_weekly.info.WeeklyListInfo
import com.zenmenix.android.component_weekly.info.Year
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import org.json.JSONObject
import weekly.WeeklyRepository

class WeeklyFragmentViewModel: BaseViewModel() {

    companion object {
        /**
         * isPowerChecked, hasWeeklyPower and checkPower all return this one field, and
         * setWeeklyFlag writes it. None of them reads or updates weeklyPowerLiveData.
         */
        var powerChecked = false
        var currentPage = 0
        val weeklyListLiveData = MutableLiveData<ApiResult<WeeklyListInfo>>()
        val pageCountLiveData = MutableLiveData<Int>()
        val titleLiveData = MutableLiveData<String>()

        /** Whether the user may read the weekly issues (set from the authority check). */
        val isPowerChecked: Boolean
            get() = powerChecked

        fun hasWeeklyPower(): Boolean = powerChecked

        fun checkPower(): Boolean = powerChecked

        fun setWeeklyFlag(flag: Boolean) {
            powerChecked = flag
        }

        /**
         * mCurrentPage, mWeeklyPageCountLiveData and mTitleLiveData are aliases of the fields
         * above, not separate state.
         */
        var mCurrentPage: Int
            get() = currentPage
            set(value) {
                currentPage = value
            }

        val mWeeklyPageCountLiveData: MutableLiveData<Int>
            get() = pageCountLiveData

        val mTitleLiveData: MutableLiveData<String>
            get() = titleLiveData

        /**
         * The match is case-sensitive and ignores query strings: "a.gif" gives true, while "a.GIF"
         * and "a.gif?x=1" give false.
         */
        fun isGifUrl(url: String): Boolean {
            return url.endsWith(".gif")
        }
    }

    val weeklyPowerLiveData = MutableLiveData(false)

    /** True while the user may not read the issues: the cover and the shelf show the try-reading tag. */
    val tagVisibleLiveData: LiveData<Boolean> = weeklyPowerLiveData.map { !it }

    fun isNoPower(): LiveData<Boolean> = tagVisibleLiveData

    val weeklyInfoLiveData = MutableLiveData<WeeklyInfo>()

    val weeklyList = ArrayList<WeeklyInfo>()

    var cachedWeeklyList = ArrayList<WeeklyInfo>()

    /** The issues of the year chosen on the shelf. */
    val yearWeeklyList: ArrayList<WeeklyInfo>
        get() = cachedWeeklyList

    val yearList = ArrayList<Year>()

    val nextPageLiveData = MutableLiveData<ApiResult<WeeklyListInfo>>()

    val yearDataLiveData = MutableLiveData<ApiResult<WeeklyListInfo>>()

    fun loadData() {
        viewModelScope.launch {
            val result = WeeklyRepository.fetchWeeklyList()
            // Unlike the page loaders, this posts the result whether or not it succeeded, so
            // observers must check it themselves.
            weeklyListLiveData.postValue(result)
        }
    }

    // At most three menu entries from the app config are shown
    val topMenuLiveData = LibInitializer.appInfoLiveData.map {
        var menuImages: List<TopRightMenuInfo>? = null
        try {
            // A missing key yields an empty string. Any parse error is caught below and leaves the
            // value null, so observers get null instead of an exception.
            val menus = JSONObject(it).optString("weeklyTopRightBtnList", "")
            val type = TopMenuListType().type!!
            val menuList: List<TopRightMenuInfo>? = JsonUtils.fromJson(type, menus)
            menuImages = if (menuList.isNullOrEmpty()) {
                null
            } else {
                val shownMenus =
                    if (menuList.size > 3) menuList.subList(0, 3) else menuList
                shownMenus.map { info -> info.initMenuImageUrl() }
            }
        } catch (e: Exception) {
            Logger2.error(e.stackTraceToString())
        }
        menuImages
    }

    fun checkWeeklyPower() {
        // This runs on the calling thread. The LiveData is posted only on a successful non-null
        // result; otherwise it keeps its old value, initially false, so the tag stays shown.
        ComponentBus.with("Authority", "isHasWeeklyPower").callSync()
            .apply {

                if (isSuccessAndDataNotNull()) {
                    weeklyPowerLiveData.postValue(data as Boolean)
                }
            }
    }

    fun loadNextPage(url: String) {
        viewModelScope.launch {
            val result = WeeklyRepository.fetchPage(url)
            // Failed or empty pages are dropped without posting, so observers get no signal of a
            // failure.
            if (result.isSuccessAndDataNotNull()) {
                nextPageLiveData.postValue(result)
            }
        }
    }

    fun loadYearData(url: String) {
        viewModelScope.launch {
            val result = WeeklyRepository.fetchPage(url)
            if (result.isSuccessAndDataNotNull()) {
                yearDataLiveData.postValue(result)
            }
        }
    }
}
