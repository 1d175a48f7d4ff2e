/*
 * Shows a pull-to-refresh list of recommendations, driven by the view model's recommendList
 * LiveData. loadData shows a loading layout and starts the fetch. Each successful result tags its
 * items with one new session ID and rebuilds the adapter; a failure shows an error view whose
 * retry calls loadData again. The adapter's "more" and item-click callbacks open URLs through
 * ComponentBus's Router urlResolve call, and the "change" callback reloads a single row through
 * fetchRecommendDetail. Impressions of the visible rows are reported when scrolling stops and
 * whenever purchasedLiveData emits true.
 */
package com.zenmenix.android.component_dorbevik.dorbevik

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_dorbevik.info.ProductInfo
import com.zenmenix.android.component_dorbevik.info.DorbeVikRecommendInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import component.dorbevik.LayoutRes2
import component.dorbevik.DorbevikComponent
import dorbevik.binding.DorbevikRecommendBinding
import app.device.IdGenerator
import kotlinx.coroutines.launch
import dorbevik.DorbeVikAdapter
import dorbevik.DorbevikRecommendViewModel

class DorbevikRecommendFragment : BaseFragmentExtendStatus() {

    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel: DorbevikRecommendViewModel by viewModels()
    private lateinit var mBinding: DorbevikRecommendBinding
    /**
     * Stays null until the first successful load with non-null data, which is why the callbacks
     * reach it through the safe-call operator.
     */
    private var adapter: DorbeVikAdapter? = null

    /**
     * Existing observers are removed first, so repeated taps do not pile up handlers that each
     * write to an older position. LiveData replays its current value to a new observer. Capturing
     * previousDetail and comparing by identity skips that replayed value, so only the response to
     * this request updates the row at position.
     */
    private fun fetchRecommendDetail(position: Int, url: String) {
        viewModel.detailLiveData.removeObservers(viewLifecycleOwner)
        val previousDetail = viewModel.detailLiveData.value
        viewModel.detailLiveData.observe(viewLifecycleOwner) {
            if (it !== previousDetail && it.isSuccess) {
                it.data?.let { data ->
                    adapter?.updateItem(position, data)
                }
            }
        }
        viewModel.getChangeDataTask(url)
    }

    /**
     * Unlike refreshData, this shows the loading layout; refreshData relies on the refresh
     * indicator, which the recommendList observer closes with finishRefresh.
     */
    private fun loadData() {
        showLoadingLayout()
        viewModel.getDataTask()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, LayoutRes2.fragmentDorbevikRecommend, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the bound
        // views.
        mBinding.lifecycleOwner = this
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(mBinding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        viewModel.recommendList.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // 加载成功
                removeLoadingLayout()
                // 刷新完成
                mBinding.refreshLayout.finishRefresh(true)
                // An empty list still falls through and builds an empty adapter under the empty
                // layout. Null data builds nothing and leaves any earlier adapter in place.
                if (it.data.isNullOrEmpty()) {
                    showEmptyLayout()
                }
                it.data?.let { data ->
                    val sessionID = IdGenerator.instance.newUniqueId()
                    for (item in data) {
                        item.sessionID = sessionID
                    }
                    // Each success installs a new layout manager and adapter, replacing the old
                    // ones instead of updating them.
                    mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
                    adapter =
                        DorbeVikAdapter(viewModel, this, data.toMutableList(), { moreUrl ->
                            Log.d(sign, "点击了更多按钮; moreUrl: $moreUrl")
                            moreUrl?.let { url ->
                                lifecycleScope.launch {
                                    val request = ComponentBus.with("Router", "urlResolve")
                                    request.params["activity"] = activity as Activity
                                    request.params["url"] = url
                                    request.call()
                                }
                            }
                        }, { position, moreUrl ->
                            Log.d(sign, "点击了换一换按钮; moreUrl: $moreUrl；position: $position")
                            moreUrl?.let { url -> fetchRecommendDetail(position, url) }
                        }, { dorbevikType, linkUrl ->
                            Log.d(sign, "item点击; dorbevikType: $dorbevikType；linkUrl: $linkUrl")
                            linkUrl?.let { url ->
                                lifecycleScope.launch {
                                    val request = ComponentBus.with("Router", "urlResolve")
                                    request.params["activity"] = activity as Activity
                                    request.params["url"] = url
                                    request.call()
                                }
                            }
                        }, logItemClick = { dataNewsInfo: DorbeVikRecommendInfo, productInfo: ProductInfo, pos:Int ->
                            viewModel.logArticleClick(dataNewsInfo, productInfo, pos)
                        })
                    mBinding.recyclerView.adapter = adapter
                    // After 500 ms, re-posting purchasedLiveData's current value runs its observer
                    // again against the new adapter. Nothing is reported if that value is not
                    // true.
                    mBinding.recyclerView.postDelayed({
                        DorbevikComponent.purchasedLiveData.postValue(DorbevikComponent.purchasedLiveData.value)
                    }, 500)
                }
            } else {
                // 刷新完成
                mBinding.refreshLayout.finishRefresh(false)
                // The retry removes the error layout first, and loadData then shows the loading
                // layout again.
                showErrorView {
                    removeErrorLayout()
                    loadData()
                }
            }
        }
        mBinding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        loadData()

        // Reports only when the value is true, the binding exists, and the adapter holds data. The
        // count is last minus first plus one, so if rows 2 to 6 are visible, it reports 5 items
        // starting at index 2.
        DorbevikComponent.purchasedLiveData.observe(viewLifecycleOwner) { isVisibleToUser ->
            if (isVisibleToUser && ::mBinding.isInitialized) {
                adapter?.takeIf { !it.datas.isNullOrEmpty() }?.let {
                    viewModel.reportImpressions(it.datas!!, (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                        (mBinding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() - (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1)
                }
            }
        }

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only once the list comes to rest, so no report is made during a drag or
                // fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.reportImpressions(
                        adapter!!.datas!!,
                        (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(), (mBinding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() - (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
                    )
                }
            }
        })
    }

    fun refreshData() {
        viewModel.getDataTask()
    }

    /**
     * Reachable from the layout through setFragment. The parent must be a DorbevikFragment, or the
     * cast throws.
     */
    fun refreshParent() {
        (parentFragment as DorbevikFragment).showPurchasedTab()
    }
}
