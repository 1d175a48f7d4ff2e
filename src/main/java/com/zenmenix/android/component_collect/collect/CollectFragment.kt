/*
 * Shows the user's saved items as a swipeable, paged list and lets the user remove them. On view
 * creation it builds the swipe menu, the adapter and the load-more footer, then starts the first
 * load. Every page, whether it comes from the first load, load-more or an error retry, arrives
 * through one collectListLiveData observer, which appends the items and chooses between
 * end-of-list, empty, no-network and error states. Rows are removed in two ways: a swipe-menu
 * click calls cancelCollect and drops the row locally, and an id arriving on
 * CollectComponent.articleIdEvent drops the matching row. Tapping a row sends a startPage request
 * through ComponentBus, and back press finishes the host activity.
 */
package com.zenmenix.android.component_collect.collect

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import app.StringRes
import app.collect.CollectComponent
import app.collect.DimenIds
import app.collect.ImageIds
import app.collect.LayoutIds
import app.collect.StringIds
import app.collect.binding.CollectFragmentBinding
import app.device.IdGenerator
import app.device.ToastUtils
import app.json.ConnectionState
import app.json.NetworkMonitor
import cn.britelor.component_bus.ComponentBus
import collect.CollectAdapter
import collect.CollectFragmentViewModel
import com.zenmenix.android.component_collect.collect.service.CollectInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import swipe.SwipeMenuItem
import theme.ThemeColors

/**
 * 收藏列表
 */
class CollectFragment : BaseFragmentExtendStatus("MyFavorites") {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: CollectFragmentBinding
    private val viewModel by viewModels<CollectFragmentViewModel>()
    /**
     * Created in onViewCreated after initMenu runs, which works because the menu listeners read it
     * only when a click happens.
     */
    internal lateinit var mCollectAdapter: CollectAdapter

    override fun getContentGroup(): ViewGroup =
        mBinding.container

    /**
     * Routes back press to onClickBack, which finishes the whole activity rather than popping the
     * fragment back stack.
     */
    override fun onBackPressed() {
        onClickBack()
    }

    private fun initMenu() {
        mBinding.recyclerView.setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
            //创建右侧按钮
            val collectItem = SwipeMenuItem(context)
                .setBackground(ImageIds.ICON_RES)
                .setTextColor(Color.WHITE)
                .setText(getString(StringIds.SWIPE_MENU_TEXT))
                .setTextSize(16)
                .setWidth(resources.getDimensionPixelSize(DimenIds.PADDING_SMALL))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(collectItem)
        }

        // 为recyclerview设置左右侧菜单被点击监听器
        mBinding.recyclerView.setOnItemMenuClickListener { menuBridge, position ->
            //关闭菜单
            menuBridge.closeMenu()

            //删除操作
            val itemId: String? = (mCollectAdapter.getItem(position) as CollectInfo).id
            // A null id skips the server call, but the row below is still removed.
            itemId?.let {
                viewModel.cancelCollect(it, 1)
                    .observe(viewLifecycleOwner) { result ->
                        if (result?.isSuccess == true) {
                            ToastUtils.show(
                                resources.getString(StringIds.CANCEL_SUCCESS_TOAST)
                            )
                        }
                    }
            }
            // The row is removed right away, without waiting for the cancelCollect result; the
            // toast only reports success.
            mCollectAdapter.removeData(position)
            mCollectAdapter.notifyDataSetChanged()
            if (mCollectAdapter.itemCount == 0) {

                showEmptyLayout()
            }
        }
    }

    /**
     * Shows the loading layout and starts the first page; later pages and retries reuse the
     * observer registered here.
     */
    private fun observeData() {
        showLoadingLayout()
        viewModel.loadUserCollectList()
        viewModel.collectListLiveData.observe(viewLifecycleOwner) { result ->
            removeLoadingLayout()
            mBinding.refreshLayout.finishLoadMore()
            if (result.isSuccess) {
                if (result.data != null && !result.data!!.list.isNullOrEmpty()) {
                    // Stored on the view model; the empty-result branch below treats 0 as meaning
                    // no page has delivered items yet.
                    viewModel.lastCollectTime = result.data!!.list!!.last().collect_time
                    // All items of one page share a single session id.
                    val sessionId = IdGenerator.instance.newUniqueId()
                    result.data!!.list!!.forEach {
                        it.sessionId = sessionId
                        it.tabFrom = "user"
                        it.impPosition = "list_channel"
                    }
                    mCollectAdapter.addData(result.data!!.list!!)
                    mCollectAdapter.notifyDataSetChanged()
                    // A page shorter than 20 means the end of the list: 20 items keep load-more
                    // enabled, 12 items stop it.
                    if (result.data!!.list!!.size < 20) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    // An empty first page shows the empty layout; an empty later page
                    // (lastCollectTime already set) only ends load-more and keeps the rows already
                    // shown.
                    if (viewModel.lastCollectTime == 0L) {
                        showEmptyLayout()
                    }
                }
            } else {
                // When offline, the no-network layout gets no retry; any other failure shows an
                // error layout whose retry reloads and comes back through this same observer.
                if (NetworkMonitor.value == ConnectionState.Disconnected) {
                    showNoNetworkLayout()
                } else {
                    showErrorLayout {
                        removeErrorLayout()
                        showLoadingLayout()
                        viewModel.loadUserCollectList()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.COLLECT_FRAGMENT_LAYOUT, container, false)

        // Exposes the fragment and the view model to the layout's binding expressions.
        mBinding.also {
            it.fragment = this
            it.viewModel = viewModel
            it.lifecycleOwner = this
        }
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model's pictures collection when the fragment is destroyed.
        viewModel.pictures.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        initMenu()

        // 初始化列表
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        mCollectAdapter = CollectAdapter(
            LayoutIds.ITEM_LAYOUT, null, viewModel,
            this
        ) {
            // The click lambda's item `it` supplies the request parameters: activity, article_type
            // and isHttp are always put, while id, oneLineNewsCode and url are put only when
            // non-null.
            lifecycleScope.launch {
                val request = ComponentBus.with("Router", "startPage").also { req ->
                    req.params.apply {
                        put("activity", activity as Activity)
                        it.id?.let { id ->
                            put("id", id)
                        }
                        it.oneline_news_code?.let { oneLineNewsCode ->
                            put("oneLineNewsCode", oneLineNewsCode)
                        }
                        it.web_url?.let { url ->
                            put("url", url)
                        }
                        put("article_type", it.article_type)
                        put("isHttp", it.isHttp)
                    }
                }
                request.call()
            }
        }
        mBinding.recyclerView.setAdapter(mCollectAdapter)
        observeData()

        // Pull-to-refresh and over-scroll are off, so paging only grows the list through
        // load-more.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        mBinding.refreshLayout.setEnableLoadMore(true)

        // The footer color is read once from the current theme: Day gets the first gray, and any
        // other value, null included, gets the second.
        mBinding.footer.setAccentColor(Color.parseColor(
            when (viewModel.theme.value) {
                ThemeColors.Day -> {
                    "#FF9C9B9A"
                }
                else -> {
                    "#FF747474"
                }
            }
        ))
        // Offline, the spinner is ended at once and a toast is shown; online, the next page is
        // requested and handled by the observer in observeData.
        mBinding.refreshLayout.setOnLoadMoreListener {
            if (!NetworkMonitor.isConnected) {
                it.finishLoadMore()
                ToastUtils.show(getString(StringRes.NETWORK_UNAVAILABLE))
                return@setOnLoadMoreListener
            }
            viewModel.loadUserCollectList()
        }

        // 取消收藏后刷新
        CollectComponent.articleIdEvent.observe(viewLifecycleOwner) { articleId ->
            if (!articleId.isNullOrEmpty()) {
                // Null or empty ids are ignored, and only the first row with a matching id is
                // removed.
                val matchItems =
                    mCollectAdapter.getData().filter { (it as CollectInfo).id == articleId }
                if (matchItems.isNotEmpty()) {
                    mCollectAdapter.removeData(matchItems[0])
                    mCollectAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 响应返回，关闭当前页面
     */
    fun onClickBack() {
        // Finishes the host activity on the main thread, then applies the navigation pop
        // animations to its pending transition.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.apply {
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(
                    this
                )
            }
        }
    }
}
