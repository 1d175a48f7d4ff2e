/*
 * Shows the data-center list and drives editing and submitting its product selection. Views are
 * inflated in onCreateView, so mBinding must be set before getContentGroup or initRecyclerView
 * run. Each isLogin emission fetches the info list. A successful result replaces the adapter's
 * rows and sets productList from the first entry. A failed result shows an error view that retries
 * the fetch. commitProducts either switches into edit mode or submits the product ids. The
 * commitResult observer then ends edit mode, syncs selectedProducts and notifies DataComponent and
 * the Widget component.
 */
package com.zenmenix.android.component_data.calvavio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resource.DataComponent
import app.resource.LayoutIds
import app.util.ToastUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_data.info.CommitDataBaseIds
import com.zenmenix.android.component_data.info.CalvaVioInfo
import com.zenmenix.android.component_data.info.ProductInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import databinding.CalvaVioBaseBinding
import calvavio.CalvaVioViewModel
import calvavio.CalvaVioInfoAdapter

class CalvaVioFragment : BaseFragmentExtendStatus() {

    lateinit var mBinding: CalvaVioBaseBinding
    /**
     * Scoped to this fragment, so the view model lives as long as the fragment, not the host
     * activity.
     */
    private val viewModel: CalvaVioViewModel by viewModels()

    /**
     * Local mirror of the last fetched list, handed to the adapter; it is cleared when the view is
     * destroyed.
     */
    private val dataBaseInfos = ArrayList<CalvaVioInfo>()

    override fun getContentGroup(): ViewGroup {
        return mBinding.container
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, LayoutIds.data_base_center_fragment, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onBackPressed() {
        finishHost()
    }

    override fun onDestroyView() {
        removeBackCallback()
        dataBaseInfos.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        initRecyclerView()
        // Any emitted login value, true or false, triggers a new fetch.
        viewModel.isLogin.observe(viewLifecycleOwner) {
            viewModel.getCalvaVioInfo()
        }
        //数据库中心信息观察
        viewModel.calvaVioInfoResult.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isSuccess) {
                    val infoList = it.data as List<CalvaVioInfo>?
                    if (infoList != null) {
                        (mBinding.recyclerView.adapter as CalvaVioInfoAdapter).clearData()
                        dataBaseInfos.clear()
                        dataBaseInfos.addAll(infoList)
                        // Only the first entry's dataBases become productList; an empty list
                        // leaves productList unchanged.
                        dataBaseInfos.firstOrNull()?.let { first ->
                            viewModel.productList.value = first.dataBases
                        }
                        (mBinding.recyclerView.adapter as CalvaVioInfoAdapter).addData(
                            dataBaseInfos
                        )
                        (mBinding.recyclerView.adapter as CalvaVioInfoAdapter).notifyDataSetChanged()
                    }
                } else {
                    // The retry lambda re-runs the same fetch, and its result comes back through
                    // this observer.
                    showErrorView {
                        viewModel.getCalvaVioInfo()
                    }
                }
            }
        }
        //提交上传
        viewModel.commitResult.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.editMode.postValue(false)
                // The snapshot goes into a new ArrayList, so selectedProducts gets its own list of
                // the same items, not the productList value itself.
                val productsCopy = ArrayList<ProductInfo>()
                productsCopy.addAll(viewModel.productList.value!!)
                viewModel.selectedProducts.clear()
                viewModel.selectedProducts.addAll(productsCopy)
                // postValue delivers the list to other components asynchronously, on the main
                // thread.
                DataComponent.productListLiveData.postValue(viewModel.productList.value)
                ComponentBus.with("Widget", "updateDataWidget")
                    .callSync()
            } else {
                ToastUtils.show("编辑失败，请重试")
            }
        }
    }

    fun commitProducts() {
        // Only an explicit false redirects to login; a null login value falls through to the edit
        // logic.
        if (viewModel.isLogin.value == false) {
            ComponentBus.with("Usercenter", "showLoginPage")
                .callSync()
            return
        }
        // When not editing, the first press enters edit mode; when editing, a press submits. For
        // example, 13 products show the toast, while 14 send 14 ids.
        if (viewModel.editMode.value!!) {
            val productionList = viewModel.productList.value!!
            if (productionList.size < 14) {
                ToastUtils.show("您需要添加14个数据库产品")
            } else {
                val ids = CommitDataBaseIds()
                val list = ArrayList<String>()
                productionList.forEach { item ->
                    list.add(item.id)
                }
                ids.databaseIds = list
                viewModel.commitDataBaseInfo(ids)
            }
        } else {
            // editMode is false on this branch, so this posts true.
            viewModel.editMode.postValue(!viewModel.editMode.value!!)
        }
    }

    private fun initRecyclerView() {
        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@CalvaVioFragment.context)
            adapter = CalvaVioInfoAdapter(
                LayoutIds.data_base_center_info_item,
                null,
                viewModel,
                this@CalvaVioFragment,
                requireActivity()
            )
        }
    }

    fun finishHost() {
        activity?.finish()
    }

    fun resetEditing() {
        // Leaves edit mode and raises cancelEvent so observers of the view model can discard
        // pending edits.
        viewModel.editMode.postValue(false)
        viewModel.cancelEvent.postValue(true)
    }
}
