/*
 * Holds the state behind a data tab screen. It fetches products, tabs, index data, hot words and
 * ads from DataService inside viewModelScope, posts each result into a MutableLiveData and exposes
 * that through a read-only LiveData getter for views to observe. Index data and hot words keep
 * refreshing every 45 seconds until the scope is cancelled when the ViewModel is cleared. Layout
 * state such as visibilities, tab position, collapse state and banner height lives in plain fields
 * and ObservableInt values for data binding, wrapped by getter and setter pairs. Ad data sits in
 * the companion object, so every instance shares it.
 */
package app.tabs

import android.content.res.ColorStateList
import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.resource.DataComponent
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_data.info.DataAdInfo
import com.zenmenix.android.component_data.info.DataIndexInfo
import com.zenmenix.android.component_data.info.HotWordsInfo
import com.zenmenix.android.component_data.info.ProductInfo
import com.zenmenix.android.component_data.info.TabInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.BaseViewModel
import service.DataService

class DataViewModel : BaseViewModel() {
    var tabIndex = 0
    var expanded = false
    /**
     * ObservableInt holds View visibility constants so data-bound layouts update on set(); the
     * screen starts with error and hint shown and content and loading hidden.
     */
    var contentVisibility = ObservableInt(View.GONE)
    var errorVisibility = ObservableInt(View.VISIBLE)
    var loadingVisibility = ObservableInt(View.GONE)
    var hintVisibility = ObservableInt(View.VISIBLE)
    val productList = DataComponent.productListLiveData
    /**
     * The liveData block runs only while observed; it asks the user-center component over
     * ComponentBus for its login LiveData and mirrors it with emitSource, so later login changes
     * flow through without another bus call.
     */
    val loginLiveData = liveData {
        val rpc = ComponentBus.with("Usercenter", "isLoginLiveData").call()
        // On success with null data the also block is skipped and this LiveData gets no value at
        // all.
        if (rpc.isSuccess) {
            (rpc.data as LiveData<Boolean>?)?.also { emitSource(it) }
        } else {
            // A failed bus call counts as logged out.
            emit(false)
        }
    }
    var scrollPosition = 0
    val pageSize = 14
    var collapsed = false
    var canLoadMore: Boolean = true
    val itemsPerRow = ScreenUtils.screenWidth() / 36

    /**
     * Built anew on every read. ColorStateList uses the first state set that matches, and the
     * empty set matches any view, so it must stay last: a selected tab takes the first color and
     * all others the second.
     */
    val createTabColors: ColorStateList
        get() {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            )
            // theme.value!! throws if the theme has no value yet when this getter is read.
            val colors = intArrayOf(
                theme.value!!.pick("#FF181818", "#FF999999"),
                theme.value!!.pick("FF999999", "FF555555"),
            )
            return ColorStateList(states, colors)
        }


    var tabs = mutableListOf<TabInfo>()
    private val repository = DataService()
    val productResult: MutableLiveData<ApiResult<List<ProductInfo>>> = MutableLiveData()
    val tabResult: MutableLiveData<ApiResult<List<TabInfo>>> = MutableLiveData()
    val dataIndexResult: MutableLiveData<ApiResult<List<DataIndexInfo>>> = MutableLiveData()
    val hotWordsResult: MutableLiveData<ApiResult<List<HotWordsInfo>>> = MutableLiveData()
    fun loadProducts() {
        viewModelScope.launch {
            // postValue delivers on the main thread, and if several posts land before it runs,
            // only the last one reaches observers.
            productResult.postValue(repository.getProductData())
        }
    }

    fun loadTabs() {
        viewModelScope.launch {
            tabResult.postValue(repository.getTabData())
        }
    }

    fun loadDataIndex() {
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled; each call to loadDataIndex starts another
            // independent loop, so two calls poll twice as often.
            while (true) {
                dataIndexResult.postValue(repository.getIndexData())
                // 45L * 1000 = 45,000 ms, so a new fetch starts 45 seconds after the previous one
                // returned.
                delay(45L * 1000)
            }
        }
    }

    fun loadHotWords() {
        viewModelScope.launch {
            // Same 45-second polling as loadDataIndex, and repeated calls likewise add loops.
            while (true) {
                hotWordsResult.postValue(repository.getHotWordsData())
                delay(45L * 1000)
            }
        }
    }

    var autoRefresh = true

    /**
     * Writes the shared adList only on success, so a failed request keeps whatever list an earlier
     * call or instance stored.
     */
    fun loadAdList() {
        viewModelScope.launch {
            repository.getDataChannelArticleAds().let {
                if (it.isSuccess) {
                    adList = it.data
                }
            }
        }
    }

    val loginStatus = MutableLiveData<Boolean>(false)

    /**
     * Read-only views over the result LiveData above; each getter returns the same object every
     * time.
     */
    val productCenterLiveData: LiveData<ApiResult<List<ProductInfo>>> get() = productResult
    val getChannelListLiveData: LiveData<ApiResult<List<TabInfo>>> get() = tabResult
    val indexes: LiveData<ApiResult<List<DataIndexInfo>>> get() = dataIndexResult
    val hotWordsData: LiveData<ApiResult<List<HotWordsInfo>>> get() = hotWordsResult
    val vipTypeLiveData = MutableLiveData<Boolean>()
    /**
     * distinctUntilChanged drops a value equal to the last one emitted, so setting true twice
     * notifies observers once.
     */
    val getVipTypeLiveData: LiveData<Boolean> = vipTypeLiveData.distinctUntilChanged()
    val tabListLiveData = MutableLiveData<List<TabInfo>>()
    val productLoadingVisibility = ObservableInt(View.VISIBLE)
    val productErrorVisibility = ObservableInt(View.GONE)
    val tabLoadingVisibility = ObservableInt(View.VISIBLE)
    val tabErrorVisibility = ObservableInt(View.GONE)
    val moreViewType = 1
    val count = ObservableInt(View.GONE)
    val index = ObservableInt(View.VISIBLE)
    val visibility = ObservableInt(View.GONE)
    val horizontalPadding: Int = app.util.dpToPx(12f).toInt()
    private var firstInitTab = true
    private var showExpand = true
    private var animating = false
    private var bannerHeight = 0

    /**
     * Plain aliases for the load functions; loadIndexes therefore also starts a polling loop.
     */
    fun fetchProductCenterData() = loadProducts()
    fun fetchChannelList() = loadTabs()
    fun loadIndexes() = loadDataIndex()
    fun loadProvincialData() = loadAdList()
    fun getCurState(): Int = tabIndex
    fun setCurState(position: Int) { tabIndex = position }
    fun getTabInfos(): List<TabInfo> = tabs
    fun setTabInfos(list: List<TabInfo>) { tabs = list.toMutableList() }
    fun isFirstInitTab(): Boolean = firstInitTab
    fun setFirstInitTab(first: Boolean) { firstInitTab = first }
    fun isShowExpand(): Boolean = showExpand
    fun setIsShowExpand(show: Boolean) { showExpand = show }
    fun isAnimating(): Boolean = animating
    fun setIsAnimating(running: Boolean) { animating = running }
    fun getBannerHeight(): Int = bannerHeight
    fun setBannerHeight(height: Int) { bannerHeight = height }
    /**
     * Expansion is stored inverted in collapsed: setIsExpand(true) sets collapsed to false and
     * isExpand() then returns true; the expanded field is not touched.
     */
    fun isExpand(): Boolean = !collapsed
    fun setIsExpand(expand: Boolean) { collapsed = !expand }

    companion object {
        /**
         * Companion fields exist once per process, so all DataViewModel instances read and write
         * the same adList and adState.
         */
        var adList: List<DataAdInfo>? = null
        var adState = false to ""

    }
}
