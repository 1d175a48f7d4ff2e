/*
 * Loads the area code list off the main thread and flattens it into three parallel lists posted to
 * areaCodeResult: section titles, each section's start offset, and one flat list of entries. A
 * common section, when present, comes first, followed by the letter groups that have entries.
 * getSearchResult reads whatever areaCodeResult holds at that moment, so it finds nothing until
 * fetchAreaCodeList has posted a successful result. Nothing in this class writes the five Boolean
 * state fields.
 */
package areacode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.util.Utils
import areacode2.AreaCodeService
import com.zenmenix.android.component_usercenter.areacode.service.AreaCodeInfo
import com.zenmenix.android.lib_core.api.ApiResult
import model.BaseViewModel
import usercenter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AreaCodeChooseViewModel : BaseViewModel() {

    private val repository: AreaCodeService = AreaCodeService()

    // 加载状态
    private val isLoading = MutableLiveData(false)
    /**
     * The getter returns the private instance itself, so callers can both observe and set the
     * flag; the other four state getters work the same way.
     */
    val loadingState: MutableLiveData<Boolean>
        get() = isLoading

    // 刷新状态
    private val isRefreshing = MutableLiveData(false)
    val refreshingState: MutableLiveData<Boolean>
        get() = isRefreshing

    // 空状态(数据为空)
    private val isEmpty = MutableLiveData(false)
    val emptyState: MutableLiveData<Boolean>
        get() = isEmpty

    // 错误状态(数据出错)
    private val isError = MutableLiveData(false)
    val errorState: MutableLiveData<Boolean>
        get() = isError

    // 搜索状态
    private val isSearching = MutableLiveData(false)
    val searchingState: MutableLiveData<Boolean>
        get() = isSearching

    // 区号列表
    val areaCodeResult = MutableLiveData<ApiResult<Triple<List<String>, List<Int>, List<AreaCodeInfo>>>>()

    /**
     * 获取区号列表
     */
    fun fetchAreaCodeList() {
        // Runs on the IO dispatcher, so every result below is delivered with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getAreaCodeList()
            if (result.isSuccess() && result.data != null) {
                // The three lists stay in step: title i names the section whose first entry is at
                // areaCodeInfo[areaCodeLetterIndex[i]]. Example: 3 common entries, then A with 2
                // and B with 4, give titles [common label, A, B], offsets [0, 3, 5] and 9 entries.
                val areaCodeLetter = ArrayList<String>()
                val areaCodeLetterIndex = ArrayList<Int>()
                val areaCodeInfo = ArrayList<AreaCodeInfo>()
                result.data!!.apply {
                    // 常用
                    if (this.common.isNotEmpty()) {
                        Utils.appContext.getString(R.string.area_code_choose_section).apply {
                            areaCodeLetter.add(this)
                        }
                        areaCodeLetterIndex.add(0)
                        areaCodeInfo.addAll(this.common)
                    }

                    // 全部
                    this.begins.forEach { begin ->
                        if (begin.value.isNotEmpty()) {
                            areaCodeLetter.add(begin.key)
                            // The offset is read before addAll, so it points at the group's first
                            // entry; empty groups were skipped, so no title heads an empty
                            // section.
                            areaCodeLetterIndex.add(areaCodeInfo.size)
                            areaCodeInfo.addAll(begin.value)
                        }
                    }
                }
                // An empty result here means the common list and every letter group were empty,
                // and only a message is posted.
                if (areaCodeInfo.isNotEmpty()) {
                    areaCodeResult.postValue(ApiResult(0, "Success", Triple(areaCodeLetter, areaCodeLetterIndex, areaCodeInfo)))
                } else {
                    areaCodeResult.postValue(ApiResult(msg = Utils.appContext.getString(R.string.area_code_empty)))
                }
            } else {
                areaCodeResult.postValue(ApiResult(result.code, result.msg))
            }
        }
    }

    /**
     * 检索匹配
     */
    fun getSearchResult(keyword: String): LiveData<List<AreaCodeInfo>> = liveData(Dispatchers.IO) {
        areaCodeResult.value?.let { result ->
            if (result.isSuccess()) {
                result.data?.let {
                    val searchResult = ArrayList<AreaCodeInfo>()
                    // Search skips the common section, beginning at the first letter group's offset
                    // and running to the end of the flat list.
                    val end = it.third.size
                    val commonSection = Utils.appContext.getString(R.string.area_code_choose_section)
                    // When the first title is the common label, the search starts at the second
                    // section's offset. If there is no second section, the start falls back to end
                    // and the loop runs zero times. With offsets [0, 3, 5] and 9 entries, it scans
                    // indices 3 through 8.
                    val start1 = if (it.first.firstOrNull() == commonSection) it.second.getOrElse(1) { end } else 0
                    for (i in start1 until end) {
                        val item = it.third[i]
                        // This is a case-sensitive substring match on areaCode or countriesZh; an
                        // empty keyword matches every scanned entry.
                        if (item.areaCode.contains(keyword) || item.countriesZh.contains(keyword)) {
                            searchResult.add(item)
                        }
                    }
                    // An empty list is emitted when nothing matches; if the stored result is
                    // missing or unsuccessful, nothing is emitted at all.
                    emit(searchResult)
                }
            }
        }
    }


}
