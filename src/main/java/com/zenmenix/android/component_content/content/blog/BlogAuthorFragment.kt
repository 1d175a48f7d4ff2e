/*
 * Shows one author's paged blog list. It builds the first page URL from the author id, asks the
 * view model for it, and adds each page that arrives through the observed result to the adapter,
 * while driving the refresh layout's load-more and no-more-data states. Load-more gestures request
 * the stored next page URL, and a failure on the first page swaps in an error view whose click
 * retries that page. Follow state is queried over the component bus on start, on view creation and
 * whenever the authority live data emits. The follow button flips the view model's login flag
 * before it sends the follow request.
 */
package com.zenmenix.android.component_content.content.blog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import app.binding3.BlogAuthorBinding
import app.content.ui.ContentViewModel
import app.environment.AppUrlConfig
import app.json.NetworkMonitor
import app.util.DimensionUtils
import app.util.Logger2
import app.util.ScreenUtils
import app.util.ToastUtils
import blog.author.BlogAuthorAdapter
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.R
import com.zenmenix.android.component_content.content.info.BlogInfo
import com.zenmenix.android.lib_core.R as CoreR
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.ThemeColors
import theme.ThemeState
import decoration.ColorDividerDecoration

/**
 * The default is an empty string, so a fragment built without an id still has an authorId
 * argument.
 */
class BlogAuthorFragment(authorId: String? = "") : BaseFragmentExtendStatus() {
    init {
        // Kept in the arguments, which the fragment manager hands back to the page it rebuilds.
        arguments = bundleOf("authorId" to authorId)
    }

    /**
     * Read from the arguments on each access; it is null only when the arguments or the key are
     * missing.
     */
    private val authorId: String?
        get() = arguments?.getString("authorId")

    private val viewModel: ContentViewModel by viewModels()
    lateinit var mBinding: BlogAuthorBinding
    lateinit var adapter: BlogAuthorAdapter
    private var nextPageUrl = ""
    private var initialUrl = ""

    /**
     * On success the binding gets the whole page info and the list is appended, not replaced, so
     * the adapter grows with each page.
     */
    private fun handleBlogResult(result: ApiResult<BlogInfo>) {
        if (result.isSuccess) {
            removeLoadingLayout()
            result.data?.also {
                mBinding.setBlogInfo(it)
                nextPageUrl = it.next_page_url.toString()
                it.list?.also { list ->
                    adapter.addData(list)
                    adapter.notifyDataSetChanged()
                }
                // An empty next URL or an empty page ends paging; no-more-data is set only when
                // the items already fill the screen.
                if (nextPageUrl.isEmpty() || (it.list?.isEmpty() == true)) {
                    mBinding.refreshLayout.setNoMoreData(isScreenFilled(adapter.itemCount))
                    mBinding.refreshLayout.finishLoadMore(0, true, true)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        } else {
            // 首页加载失败时显示错误页，点击后重新加载
            if (nextPageUrl == initialUrl) {
                // The retry shows the loading layout again and repeats the request for the same
                // first page URL.
                showErrorView {
                    showLoadingLayout()
                    viewModel.getBlogInfo(nextPageUrl)
                }
            } else {
                // A later page failing just ends the load-more spinner, and nextPageUrl is
                // unchanged, so the next pull asks for the same page.
                mBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        // Offline, the spinner is stopped and a toast is shown instead of making a request.
        if (!NetworkMonitor.isConnected) {
            it.finishLoadMore()
            ToastUtils.show(getString(CoreR.string.lib_status_no_network))
        } else viewModel.getBlogInfo(nextPageUrl)
    }

    private fun onLoginStateChanged(s: String) {
        queryFollowStatus()
    }

    override fun onBackPressed() {
        clickBack()
    }

    fun clickBack() {
        // Finishes the host activity on the main dispatcher, then applies the pop animations to
        // that activity's transition.
        lifecycleScope.launch(Dispatchers.Main) { activity?.run { finish(); ActivityNavigator.applyPopAnimationsToPendingTransition(this) } }
    }

    fun clickFollow() {
        // The login check is synchronous; if the user is not logged in, only the login page is
        // opened and no follow change is made.
        val result = ComponentBus.with("Usercenter", "isLogin").callSync()
        if (result.data == true) {
            // The flag is flipped before the bus request, and the request's type, 1 or 2, is read
            // from the flag inside the coroutine.
            viewModel.isLoginFlag.postValue(!(viewModel.isLoginFlag.value ?: false))
            lifecycleScope.launch {
                authorId ?: return@launch
                val request = ComponentBus.with("Focus", "cancleAuthorOrAuthorSuspend")
                request.params["authorId"] = authorId
                request.params["authorName"] = mBinding.countView.text
                request.params["type"] = if (viewModel.isLoginFlag.value == true) 1 else 2
                val focusResult = request.call()
                if (focusResult.isSuccess) Logger2.log("focus", "Success")
            }
        } else {
            ComponentBus.with("Usercenter", "showLoginPage").callSync()
        }
    }

    /**
     * Sends an empty platform list and share type 8, and adds the id only when authorId is not
     * null.
     */
    fun clickShare() {
        lifecycleScope.launch {
            val request = ComponentBus.with("Share", "showShareDialog")
            request.params["platforms"] = arrayListOf<String>()
            authorId?.let { request.params["id"] = it }
            request.params["shareType"] = 8
            request.params["fragmentManager"] = childFragmentManager
            request.params["redPacket"] = 0
            request.call()
        }
    }

    /**
     * Counts how many 75dp rows fit below 163dp. With a 2000px screen at density 2: (2000 - 326) /
     * 150 = 11 by integer division, so 11 or more items fill it.
     */
    fun isScreenFilled(size: Int): Boolean {
        return size >= (ScreenUtils.getScreenHeight() - DimensionUtils.dpToPx(163f).toInt()) / DimensionUtils.dpToPx(75f).toInt()
    }

    fun queryFollowStatus() {
        lifecycleScope.launch {
            authorId ?: return@launch
            val request = ComponentBus.with("Focus", "queryIsFollowAuthorSuspend")
            request.params["authorId"] = authorId
            val result = request.call()
            // The follow view stays hidden until a query succeeds, and the query result is posted
            // into isLoginFlag.
            if (result.isSuccess) {
                mBinding.followView.visibility = View.VISIBLE
                (viewModel.isLoginFlag as MutableLiveData<Any?>).postValue(result.data)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BlogAuthorBinding.inflate(inflater, container, false).apply {
            viewModel = this@BlogAuthorFragment.viewModel
            authorFragment = this@BlogAuthorFragment
            lifecycleOwner = this@BlogAuthorFragment
        }
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        queryFollowStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content stays usable during loading, and load-more is enabled even when the list is
        // shorter than the screen.
        mBinding.refreshLayout.setDisableContentWhenLoading(false)
        mBinding.refreshLayout.setNoMoreData(false)
        mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        // With a null author id, no request is made and no result observer is registered.
        authorId?.let {
            queryFollowStatus()
            initialUrl =
                AppUrlConfig.mappsUrl + "authorv5/list_${it}_20_1.json"
            nextPageUrl = initialUrl
            showLoadingLayout()
            viewModel.getBlogInfo(nextPageUrl)
            // The observer is registered after the request, and LiveData still delivers the latest
            // value once it is set.
            viewModel.blogInfoResult.observe(viewLifecycleOwner) { handleBlogResult(it) }
        }
        mBinding.refreshLayout.setOnLoadMoreListener { onRefresh(it) }
        adapter = BlogAuthorAdapter(R.layout.component_content_item_blog, emptyList(), viewModel, this)
        // The night theme gets a light divider and any other theme a dark one.
        val color = when (ThemeState.value) {
            ThemeColors.Night -> "#14F1F3FA"
            else -> "#1A000820"
        }
        mBinding.recyclerView.addItemDecoration(ColorDividerDecoration(1, Color.parseColor(color)))
        mBinding.recyclerView.adapter = adapter

        //监听权限状态改变，重新查询关注状态
        val result = ComponentBus.with("Authority", "getPowerLiveData").callSync()
        if (result.isSuccess) {
            (result.data as LiveData<String>?)?.also {
                it.observe(viewLifecycleOwner) { power ->
                    onLoginStateChanged(power)
                }
            }
        }
    }

    /**
     * Supplies loadingContainer as the view group that the base class status methods work in.
     */
    override fun getContentGroup(): ViewGroup = mBinding.loadingContainer
}
