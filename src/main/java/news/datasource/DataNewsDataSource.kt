/*
 * Pages news items for the Paging library, keyed by a page number held as a string. The first page
 * is the list handed in from outside, served without a network call. Each later page comes from
 * viewModel.fetchNews. Progress, completion and errors are reported through networkState.
 */
package news.datasource

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import app.news.viewmodel.DataTabPagerNewsViewModel
import com.zenmenix.android.component_data.datasource.NetworkState
import com.zenmenix.android.component_data.info.DataNewsInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DataNewsDataSource(
    val url: String,
    var pageNum: Int,
    private val dataPlusNewsInfos: MutableList<DataNewsInfo>,
    val viewModel: DataTabPagerNewsViewModel
) : PageKeyedDataSource<String, DataNewsInfo>() {

    val networkState = MutableLiveData<NetworkState>()
    /**
     * These flags carry state across loadAfter calls. hasError makes the next load report FAILED
     * before it starts, and noMore stops all further fetching.
     */
    var hasError = false
    var noMore = false
    var retryCount = 0

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, DataNewsInfo>
    ) {
        retryCount = 0
        // There is no previous key, so loadBefore is never needed. The next key is the starting
        // pageNum, so the first fetch requests that page.
        callback.onResult(dataPlusNewsInfos, null, pageNum.toString())
        networkState.postValue(NetworkState.successState)
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, DataNewsInfo>) {
        networkState.postValue(if (hasError) NetworkState(NetworkState.Status.FAILED, "error") else NetworkState.runningState)
        if (noMore) {
            networkState.postValue(NetworkState.completeState)
            return
        }
        // The key is the number set by the last onResult. For example, if loadInitial ran with
        // pageNum 2, this key is "2".
        pageNum = params.key.toInt()
        viewModel.viewModelScope.launch {
            val result =  viewModel.fetchNews(url, pageNum)
            if (result.isSuccess) {
                val msgList =  result.data.orEmpty()
                // a page with fewer than 25 items is the last one
                noMore = msgList.isNullOrEmpty() || msgList.size < 25
                // The next key is always the requested key plus one. A request for page "3" that
                // returns 25 items gives the next key "4" and leaves noMore false; if it returns
                // 10 items, noMore becomes true and the next loadAfter posts completeState and
                // returns.
                pageNum = params.key.toInt() + 1
                callback.onResult(msgList, pageNum.toString())
                // set after the page is appended (onResult posts it to the main thread) and not posted: a
                // short last page's next loadAfter posts at once, and a pending value is overwritten
                launch(Dispatchers.Main) { networkState.value = NetworkState(NetworkState.Status.SUCCESS, msgList) }
                hasError = false
                retryCount = 0
            } else {
                // On failure the callback is not called, so the same key stays pending for the
                // retries below.
                networkState.postValue(NetworkState(NetworkState.Status.FAILED, result.msg))
                hasError = true
                noMore = false
                if (retryCount < 3) {
                    loadAfter(params, callback)
                    retryCount++
                }
            }
        }
    }

    /**
     * Left empty: this source only appends pages forward.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, DataNewsInfo>) {
    }
}
