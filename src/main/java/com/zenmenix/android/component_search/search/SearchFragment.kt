/*
 * Drives a search screen made of a text field, one line of saved history tags, expandable hot-word
 * tags and a list of recommended news, with a SearchResultFragment added as a child on top once a
 * search runs. The IME search key, a history tag and a hot tag all end in performSearch, which
 * stores the keyword in history and either adds the result child or, when it is already resumed,
 * hands the keyword to the shared searchListener. Clearing the field calls refreshHistory, which
 * removes the result child and reloads the history tags; shouldRefresh limits this to once per
 * search. hotData, searchType and showResult are saved and restored so a recreated fragment can
 * reopen the result page.
 */
package com.zenmenix.android.component_search.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_search.search.service.HotNewsInfo
import com.zenmenix.android.component_search.search.service.SearchHotInfo
import com.zenmenix.android.component_search.view.FlowLayout
import com.zenmenix.android.component_search.view.TagAdapter
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import app.search.SearchHotViewModel
import app.search.HotNewsAdapter
import app.search.toCxLogJson
import app.search.trackHotNews
import app.search.binding.SearchFragmentBinding
import app.search.binding.HintTextBinding
import app.attrs.ViewIds
import app.attrs.SearchIds
import res.SearchStrings
import app.device.IdGenerator
import app.device.ToastUtils
import app.util.ScreenUtils
import search.history.SearchHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchFragment : BaseFragment() {
    private lateinit var mBinding: SearchFragmentBinding
    private val viewModel by viewModels<SearchHotViewModel>()

    /**
     * Comes from the "hotData" bundle entry; when non-empty it becomes the view model title, which
     * performSearch falls back to on an empty field, and it is passed to every trackHotNews call.
     */
    private var hotData: String? = null

    /**
     * Keys the stored search history and decides the initial clear-button state ("APP_SEARCH"
     * hides it); onViewCreated requires it in the bundle.
     */
    private var searchType = ""

    /**
     * 是否需要刷新历史记录
     */
    private var shouldRefresh = true
    /**
     * Null until read from a bundle; true while the result child is shown, so a recreated fragment
     * skips the keyboard and reruns the search.
     */
    private var showResult: Boolean? = null

    companion object {
        /**
         * 搜索结果页已显示时再次搜索，通过该callback将搜索词发送给外部
         */
        private var searchListener: ((String) -> Unit)? = null

        /**
         * 向外部公开，用于设置执行搜索时的回调
         */
        fun setListener(listener: (String) -> Unit) {
            // Replaces any earlier listener; being held in the companion object, it is shared by
            // all SearchFragment instances and stays set after they are destroyed.
            searchListener = listener
        }
    }

    override fun onBackPressed() {
        closeActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment and view model are handed to the binding, and the fragment is set as
        // lifecycle owner so LiveData used in the layout updates the views.
        mBinding = DataBindingUtil.inflate<SearchFragmentBinding>(
            inflater, SearchIds.searchFragment, container, false
        )
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("hotData", hotData)
        outState.putString("searchType", searchType)
        // Written only when non-null; on restore getBoolean turns a missing entry into false.
        showResult?.run {
            outState.putBoolean("isShowResult", this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        (savedInstanceState ?: arguments)?.run {
            hotData = getString("hotData")
            searchType = getString("searchType")!!
            showResult = getBoolean("isShowResult")
        }

        if (!hotData.isNullOrEmpty()) {
            viewModel.title.postValue(hotData)
        }
        viewModel.showClear.postValue(searchType != "APP_SEARCH")
        // The 500 ms delay leaves time for the view to be laid out before the soft keyboard is
        // requested; it is skipped when the result page is about to be reopened.
        if (showResult != true) {
            mBinding.searchInput.postDelayed({
                showKeyboard()
            }, 500)
        }

        mBinding.resultList.run {
            layoutManager = LinearLayoutManager(this@SearchFragment.context)
            // A news click first sends the statistics events synchronously, then starts routing in
            // lifecycleScope because HotNewsRouteTask.run suspends.
            mRecommendAdapter = HotNewsAdapter(SearchIds.hotNewsItem, null, viewModel, this@SearchFragment) { position, item ->
                onHotNewsClicked(position, item)
                lifecycleScope.launch {
                    HotNewsRouteTask(this@SearchFragment, item).run()
                }
            }
            adapter = mRecommendAdapter
        }

        mBinding.searchInput.run {
            setOnEditorActionListener { tv, actionId, event ->
                onEditorSearch(tv, actionId, event)
            }

            addTextChangedListener(object : TextWatcher {
                // An empty field means the user cleared the query, so the history view is brought
                // back; any typed text re-arms shouldRefresh for the next clear.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        refreshHistory()
                    } else {
                        shouldRefresh = true
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.showClear.postValue(s.toString().isNotEmpty())
                }
            })
        }

        // History tags start at one line and hot tags at two; toggleExpand later switches hot tags
        // between one and three.
        mBinding.historyTags.setMaxLine(1)
        mBinding.hotTags.setMaxLine(2)
        //推荐加载刷新
        observeHotResult()

        //设置历史
        setupHistoryTags()

        // Restores the result page after recreation; performSearch reads the restored field text,
        // or the title if the field is empty.
        if (showResult == true) {
            lifecycleScope.launch {
                delay(200)
                performSearch()
            }
        }
    }

    /**
     * Runs on the main dispatcher so finish and the pop animation happen on the UI thread after
     * any pending work in the scope.
     */
    fun closeActivity() {
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.run {
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }

    /**
     * Dropping the adapter makes the next refreshHistory rebuild the tags through setupHistoryTags
     * instead of refilling the old adapter.
     */
    fun resetSearch() {
        historyTagAdapter = null
        // 清空搜索历史重置状态
        viewModel.showHistory.postValue(false)
        SearchHistory.removeHistory(searchType)
    }

    fun refreshHistory() {
        // shouldRefresh is set false at the end of this block before the posted setText("") runs,
        // so the empty-text callback that setText triggers does not run this block a second time.
        if (shouldRefresh) {
            childFragmentManager.findFragmentByTag("search_result_tag")?.run {
                this@SearchFragment.childFragmentManager
                    .beginTransaction()
                    .remove(this)
                    .commit()
            }
            // Copies whatever text the field holds when the posted block runs into title, then
            // clears the field.
            mBinding.searchInput.post {
                viewModel.title.postValue(mBinding.searchInput.text.toString())
                mBinding.searchInput.setText("")
            }
            mBinding.scrollView.scrollTo(0, 0)
            val history = SearchHistory.getHistory(searchType)
            // Refills the existing adapter in place; when there is no adapter, as after
            // resetSearch or when history was empty at start, setupHistoryTags builds one.
            historyTagAdapter?.run {
                items?.run {
                    clear()
                    addAll(history)
                }
                notifyDataChanged()
            } ?: setupHistoryTags()
            shouldRefresh = false
            showResult = false
        }
    }

    private fun showKeyboard() {
        ScreenUtils.showSoftInput(mBinding.searchInput, false)
    }

    fun toggleExpand() {
        // showHot must already hold a value (setupHotTags sets it to true only when hot words
        // exist) or the !! below throws; true means expanded, so the tags collapse to one line,
        // otherwise they grow to three.
        val expand = viewModel.showHot.value == true
        if (expand) {
            mBinding.hotTags.setMaxLine(1)
        } else {
            mBinding.hotTags.setMaxLine(3)
        }
        mBinding.hotTags.requestLayout()
        viewModel.showHot.postValue(!viewModel.showHot.value!!)
    }


    private var historyTagAdapter: TagAdapter<String>? = null

    /**
     * Each tag view is inflated against historyTags without being attached, bound to the view
     * model, and given abbreviated text; a null item leaves the text null.
     */
    private inner class HistoryTagAdapter(list: List<String>) : TagAdapter<String>(list) {
        override fun getView(parent: FlowLayout, position: Int, t: String?): View {
            val binding = DataBindingUtil.bind<HintTextBinding>(
                LayoutInflater.from(activity)
                    .inflate(SearchIds.hintTextItem, mBinding.historyTags, false)
            )
            binding?.run {
                setViewModel(this@SearchFragment.viewModel)
                lifecycleOwner = this@SearchFragment
            }
            binding?.hintText?.text = t?.run {
                viewModel.abbreviateText(this)
            }
            return binding!!.root
        }
    }

    /**
     * Empty history hides the section and leaves historyTagAdapter as it was, so no click listener
     * is installed.
     */
    private fun setupHistoryTags() {
        val history = SearchHistory.getHistory(searchType)
        viewModel.showHistory.postValue(history.isNotEmpty())
        if (history.isNotEmpty()) {
            historyTagAdapter = HistoryTagAdapter(history)
            mBinding.historyTags.run {
                adapter = historyTagAdapter
                // The item is read from historyTagAdapter at click time; setText also fires the
                // text watcher, which sets shouldRefresh before performSearch runs. Returning
                // false leaves the tag click unhandled.
                setOnTagClickListener { _, position, parent ->
                    val item = historyTagAdapter?.getItem(position)
                    if (!item.isNullOrEmpty()) {
                        trackHistoryClick(item)
                        mBinding.searchInput.setText(item)
                        performSearch()
                    }
                    false
                }
            }
        }
    }

    /**
     * Same view building as HistoryTagAdapter but inflated against hotTags.
     */
    private inner class HotTagAdapter(list: List<String>) : TagAdapter<String>(list) {
        override fun getView(parent: FlowLayout, position: Int, t: String?): View {
            val binding = DataBindingUtil.bind<HintTextBinding>(
                LayoutInflater.from(activity)
                    .inflate(SearchIds.hintTextItem, mBinding.hotTags, false)
            )
            binding?.run {
                setViewModel(this@SearchFragment.viewModel)
                lifecycleOwner = this@SearchFragment
            }
            binding?.hintText?.text = t?.run {
                viewModel.abbreviateText(this)
            }
            return binding!!.root
        }
    }

    /**
     * The position is zero-based, so the reports use position + 1; the first card is reported as
     * 1.
     */
    private fun onHotNewsClicked(position: Int, item: HotNewsInfo) {
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "HotNewsClick"
        }.callSync()
        // 注册事件点击埋点
        ComponentBus.with("Statistics", "event").apply {
            params["eventId"] = "searchTopNewsClick"
            params["map"] = mutableMapOf<String, Any?>().apply {
                put("articleId_var", item.id)
                put("articleTitle_var", item.title)
            }
        }.callSync()

        // 注册热门点击埋点
        ComponentBus.with("Content", "addContentTongJiInfo").apply {
            params["articleId"] = item.id
            // tabFrom, impPosition and sessionId were stamped onto the item in observeHotResult,
            // so this needs the item to have passed through that observer.
            params["json"] = toCxLogJson(
                item.tabFrom,
                item.impPosition,
                item.sessionId,
                position + 1
            ) as String
        }.callSync()

        trackHotNews(hotData, position + 1, item, true)
    }

    /**
     * An empty list leaves showHot unset and the previous adapter in place; the listener reads
     * from the captured hotAdapter.
     */
    private fun setupHotTags(data: List<String>) {
        if (data.isNotEmpty()) {
            viewModel.showHot.postValue(true)
            val hotAdapter = HotTagAdapter(data)
            mBinding.hotTags.run {
                adapter = hotAdapter
                setOnTagClickListener { _, position, _ ->
                    val item = hotAdapter.getItem(position)
                    if (!item.isNullOrEmpty()) {
                        trackHotWordClick(item)
                        mBinding.searchInput.setText(item)
                        performSearch()
                    }
                    false
                }
            }
        }
    }

    private fun observeHotResult() {
        // The load starts before the observer is added; the dialog is dismissed on every result,
        // successful or not.
        showLoadingDialog()
        viewModel.loadHotAndRecommend()
        // 界面加载时进行热门和可能感兴趣内容的加载
        viewModel.hotResult.observe(viewLifecycleOwner, Observer<ApiResult<SearchHotInfo>> { result ->
            dismissLoadingDialog()
            if (result.isSuccess && result.data != null) {
                // 热门搜索词展示
                setupHotTags(result.data!!.keys)
                // 可能感兴趣内容展示
                if (result.data!!.hot_news.isNotEmpty()) {
                    // One session id is shared by all items in this batch, and an unavailable user
                    // or missing "uid" gives an empty uid.
                    val sessionId = IdGenerator.newUniqueId()
                    val userInfo = ComponentBus.with("Usercenter", "userInfo").callSync()
                    val uid = if (userInfo.isSuccessAndDataNotNull) {
                        (userInfo.data!! as Map<*, *>)["uid"] as? String ?: ""
                    } else {
                        ""
                    }

                    // Items are stamped before display because clicks later read these fields;
                    // each impression is tracked with a one-based index, so index 0 is reported as
                    // 1.
                    result.data!!.hot_news.forEachIndexed { index, item ->
                        item.apply {
                            this.uid = uid
                            this.sessionId = sessionId
                            tabFrom = "search"
                            impPosition = "search_rec"
                        }
                        trackHotNews(hotData, index + 1, item)
                    }
                    viewModel.showEmpty.postValue(true)
                    // Replaces the whole list instead of appending, so repeated results do not
                    // duplicate cards.
                    mRecommendAdapter.clearData()
                    mRecommendAdapter.addData(result.data!!.hot_news)
                    mRecommendAdapter.notifyDataSetChanged()
                }
                
                // Sent on every successful result with data, even when hot_news is empty.
                ComponentBus.with("Statistics", "event").apply {
                    params["eventId"] = "searchFrontPageView"
                }.callSync()
            }
        })
    }

    private fun onEditorSearch(
        tv: TextView,
        actionId: Int,
        event: KeyEvent?): Boolean {
        // Only the IME search action is consumed; returning false for others lets the editor apply
        // its default handling.
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                performSearch()
                return true
            }
            else -> return false
        }
    }


    /**
     * Assigned in onViewCreated before observeHotResult registers the observer that fills it.
     */
    private lateinit var mRecommendAdapter: HotNewsAdapter

    private fun performSearch() {
        // An empty trimmed field falls back to the title and writes it into the field: input "  "
        // with title "news" searches "news".
        var text = mBinding.searchInput.text.toString().trim()
        if (text.isEmpty()) {
            if (!viewModel.title.value.isNullOrEmpty()) {
                text = viewModel.title.value!!
                mBinding.searchInput.setText(viewModel.title.value)
            }
        }

        if (viewModel.isBlank(text)) {
            ToastUtils.showToast(getString(SearchStrings.searchKeywordEmpty))
            return
        }

        // When the result child is already resumed no new fragment is added; the keyword reaches
        // it only through the view model and the external listener.
        viewModel.keyword.postValue(text)
        //如果不为null向app外发送
        if (SearchResultFragment.isResumed() ) {
            if ( null != searchListener){
                searchListener!!.invoke(text)
            }
        }
        
        SearchHistory.addHistory(text, searchType)
        // Puts the cursor at the end of the searched text.
        mBinding.searchInput.setSelection(text.length)
        //隐藏输入法
        activity?.run { ScreenUtils.hideSoftInput(this) }
        mBinding.searchInput.clearFocus()
        // Adds the result child on the back stack under the tag that refreshHistory looks up;
        // shouldRefresh is re-armed so clearing the field removes it again.
        if (!SearchResultFragment.isResumed()) {
            viewModel.showResultPage.postValue(true)
            shouldRefresh = true
            showResult = true
            childFragmentManager
                .beginTransaction()
                .addToBackStack(SearchFragment::class.java.simpleName)
                .add(ViewIds.searchResultContainer, SearchResultFragment().apply {
                    arguments = Bundle().apply {
                        putString("text", text)
                        putString("searchType", searchType)
                    }
                }, "search_result_tag")
                .commit()
        }
    }

    /**
     * Sends two events per hot-word click: an umEvent and a detailed event carrying the word.
     */
    private fun trackHotWordClick(item: String) {
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "HotWordClick"
        }.callSync()
        // 注册事件点击埋点
        ComponentBus.with("Statistics", "event").apply {
            params["eventId"] = "searchHotWordsClick"
            params["map"] = mutableMapOf<String, Any>().apply {
                put("searchContent_var", item)
            }
        }.callSync()
    }

    /**
     * Same pair of events as trackHotWordClick, with history event ids.
     */
    private fun trackHistoryClick(item: String) {
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "HistorySearchClick"
        }.callSync()
        // 注册事件点击埋点
        ComponentBus.with("Statistics", "event").apply {
            params["eventId"] = "searchHistoryClick"
            params["map"] = mutableMapOf<String, Any>().apply {
                put("searchContent_var", item)
            }
        }.callSync()
    }
}
