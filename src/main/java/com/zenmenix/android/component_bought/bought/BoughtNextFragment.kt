package com.zenmenix.android.component_bought.bought

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import app.StringRes
import app.bought.databinding.AbstractBoughtNextBinding
import app.device.ToastUtils
import app.json.NetworkMonitor
import app.resources3.BoughtLayoutIds
import bought.list.ArticleAdapter
import bought.list.BoughtNextFragmentViewModel
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_bought.bought.service.ArticleInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.ThemeColors

class BoughtNextFragment(listUrl: String = "") : BaseFragmentExtendStatus() {
    init {
        // Kept in the arguments as well, for the fragment that the system rebuilds.
        arguments = bundleOf("listUrl" to listUrl)
    }

    /**
     * Starts as the list URL of the arguments and moves to each page's next_page_url, so every
     * load requests the page after the last one shown.
     */
    private var nextPageUrl = listUrl
    lateinit var binding: AbstractBoughtNextBinding
    private val viewModel: BoughtNextFragmentViewModel by viewModels()

    override fun onBackPressed() {
        onClickBack()
    }

    private lateinit var nextBoughtAdapter: ArticleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nextPageUrl = requireArguments().getString("listUrl", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, BoughtLayoutIds.boughtNextFragment, container, false)

        binding.boughtNextFragment = this
        binding.viewModel = viewModel
        // 设置生命周期 否则LiveData可能会无效
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        nextBoughtAdapter = ArticleAdapter(BoughtLayoutIds.articleItem, null, viewModel, this) {
            itemClick(it)
        }
        binding.recyclerView.adapter = nextBoughtAdapter

        binding.refreshLayout.setEnableLoadMore(true)

        // The first page is requested before observing, unless the view model still holds the last
        // page (a rotation keeps it and hands it to the observer); observing with viewLifecycleOwner
        // stops updates once the view is destroyed.
        if (viewModel.nextUserBoughList.value == null) viewModel.loadNextUserBoughList(nextPageUrl)
        viewModel.nextUserBoughList.observe(viewLifecycleOwner) {
            // Ends the load-more indicator on every result, failures included, so it never keeps
            // spinning.
            binding.refreshLayout.finishLoadMore()
            if (it.isSuccess) {
                it.data?.list?.run {
                    if (this.isNotEmpty()) {
                        nextBoughtAdapter.addData(this)
                        nextBoughtAdapter.notifyDataSetChanged()
                        // The URL only moves on after a non-empty page, so an empty or failed page
                        // leaves it in place and the next load asks for the same page again.
                        if (!it.data?.next_page_url.isNullOrEmpty()) {
                            nextPageUrl = it.data?.next_page_url!!
                        }
                    }
                }

                // 没有数据了
                if (it.data!!.next_page_url.isNullOrEmpty()) {
                    // An empty next_page_url means there are no more pages, so the footer shows
                    // its end state.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        // The footer colour is read from the theme once, when the view is created.
        binding.footer.setAccentColor(Color.parseColor(if (viewModel.theme.value == ThemeColors.Day) "#FF999999" else "#FF747474"))
        binding.refreshLayout.setOnLoadMoreListener {
            if (!NetworkMonitor.isConnected) {
                // Without a connection the load is ended at once instead of requesting a page.
                it.finishLoadMore()
                ToastUtils.show(getString(StringRes.networkError))
                return@setOnLoadMoreListener
            }
            viewModel.loadNextUserBoughList(nextPageUrl)
        }
    }

    private fun itemClick(info: ArticleInfo) {
        lifecycleScope.launch {
            ComponentBus.with("Router", "startPage").apply {
                params["activity"] = activity as Activity
                params["id"] = info.id
                info.web_url?.let { params["url"] = it }
                params["article_type"] = info.article_type
                params["isHttp"] = info.isHttp
                call()
            }
        }
    }

    fun onClickBack() {

        // activity在异步中可能为null 报错导致应用闪退 需判空处理
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.run {
                finish()
                // Applied right after finish so the pending transition uses the navigator's pop
                // animations.
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }
}
