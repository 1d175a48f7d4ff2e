/*
 * Shows the user's purchased items in a pull-to-refresh list. The view model drives the screen
 * through two LiveData streams. User info triggers a fetch and shows a goods-type name got from
 * the Authority component. Purchase results rebuild the list and end the refresh. onCreateView
 * must run before onViewCreated, since the observers and listeners use mBinding, and clicks in the
 * list pass their URL to the Router component.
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
import dorbevik.binding.PurchasedFragmentBinding
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import res.LayoutIds
import component.dorbevik.StringIds
import dorbevik.DorbevikPurchasedAdapter
import dorbevik.DorbevikPurchasedViewModel

class DorbevikPurchasedFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PurchasedFragmentBinding
    val viewModel: DorbevikPurchasedViewModel by viewModels()

    /**
     * A non-null user info posts the come-from value, refetches, and shows the goods-type name.
     * Null hides the name and resets comeFrom to the default string.
     */
    private fun onUserInfoChanged(userInfo: Map<*, *>?) {
        if (userInfo != null) {
            viewModel.postUserComeFrom()
            fetchData()
            val result = ComponentBus.with("Authority", "getGoodsType").callSync()
            if (result.isSuccess) {
                (result.data as String?)?.let { data ->
                    try {
                        // optString gives an empty string for a missing key, so a missing name
                        // hides the view. Malformed JSON throws, is caught below, and leaves the
                        // visibility unchanged.
                        val goodsTypeName = JSONObject(data).optString("goodsTypeName")
                        if (goodsTypeName.isNullOrEmpty()) {
                            mBinding.nameView.visibility = View.GONE
                        } else {
                            mBinding.nameView.visibility = View.VISIBLE
                            mBinding.nameView.text = goodsTypeName
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            mBinding.nameView.visibility = View.GONE
            viewModel.comeFrom.postValue(getString(StringIds.come_from_default))
        }
    }

    /**
     * Every success builds a new layout manager and adapter around the new list. Null data only
     * ends the refresh and keeps the old list; failure ends it as failed.
     */
    private fun onPurchasedResult(result: ApiResult<*>) {
        if (result.isSuccess) {
            mBinding.refreshLayout.finishRefresh(true)
            (result.data as List<Nothing>?)?.also { data ->
                mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
                // The first lambda handles the "more" button and the second an item click. Each
                // skips a null URL and asks Router to resolve it in a coroutine tied to the
                // fragment.
                mBinding.recyclerView.adapter = DorbevikPurchasedAdapter(viewModel, this, data, {
                    Log.d(sign, "点击了更多按钮; moreUrl: $it")
                    it?.also {
                        lifecycleScope.launch {
                            ComponentBus.with("Router", "urlResolve").apply {
                                // The cast throws if the fragment is detached from its activity by
                                // the time the coroutine runs.
                                params.put("activity", activity as Activity)
                                params.put("url", it)
                            }.call()
                        }
                    }
                }, {
                    Log.d(sign, "item点击; linkUrl: $it")
                    it?.also {
                        lifecycleScope.launch {
                            ComponentBus.with("Router", "urlResolve").apply {
                                params.put("activity", activity as Activity)
                                params.put("url", it)
                            }.call()
                        }
                    }
                })
            }
        } else {
            mBinding.refreshLayout.finishRefresh(false)
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        fetchData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate<PurchasedFragmentBinding>(inflater, LayoutIds.dorbevik_purchased_layout, container, false).apply {
            // Lets LiveData used in layout expressions update the views.
            lifecycleOwner = this@DorbevikPurchasedFragment
            fragment = this@DorbevikPurchasedFragment
            viewModel = this@DorbevikPurchasedFragment.viewModel
        }
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(mBinding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // Tied to viewLifecycleOwner, so callbacks stop once the view is destroyed.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            onUserInfoChanged(it)
        }
        viewModel.purchasedResult.observe(viewLifecycleOwner) {
            onPurchasedResult(it)
        }

        mBinding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        // First fetch. Each later non-null user info triggers another, so a fresh view may fetch
        // twice.
        fetchData()
    }

    fun showLoginPageIfNeeded() {
        // Only an explicit false opens the login page; a null value, not yet known, does not.
        if (viewModel.isLogin.value == false) {
            ComponentBus.with("Usercenter", "showLoginPage").callSync()
        }
    }

    fun fetchData() {
        viewModel.fetchPurchasedData()
    }

    fun goBack() {
        activity?.onBackPressed()
    }
}
