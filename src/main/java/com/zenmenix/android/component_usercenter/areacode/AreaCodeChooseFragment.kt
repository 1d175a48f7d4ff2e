/*
 * Shows a pull-to-refresh list of area codes grouped by letter, with sticky letter headers, a
 * letter index bar and a search box that fills a second list. All list data comes from
 * viewModel.areaCodeResult, whose payload carries the letters, the positions where each letter's
 * group starts, and the flat entry list. Tapping an entry in either list posts the country and
 * code to the shared selectedCountry LiveData, hides the keyboard and pops the back stack. Each
 * keystroke in the search box subscribes a shared observer to a new search LiveData and drops the
 * previous one.
 */
package com.zenmenix.android.component_usercenter.areacode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AreaCodeChooseBinding
import app.binding.AreaCodeChooseListHeaderBinding
import app.binding.AreaCodeItemBinding
import app.generated.AppLayout
import app.util.ScreenUtils
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import areacode.AreaCodeChooseViewModel
import com.zenmenix.android.component_usercenter.areacode.service.AreaCodeInfo
import com.zenmenix.android.component_usercenter.widgets.IndexBar
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import decoration.StickyHeaderDecoration

/**
 * first holds the group letters and second the adapter position where each letter's group starts,
 * matched by index; third is the flat list shown in the main adapter.
 */
private typealias AreaCodeResult = ApiResult<Triple<List<String>, List<Int>, List<AreaCodeInfo>>>

class AreaCodeChooseFragment : BaseFragment() {
    // Draws a sticky header only at the positions listed in the payload's second list, so each
    // letter group gets one header.
    inner class HeaderDecoration(view: RecyclerView): StickyHeaderDecoration(view, false) {

        /**
         * Finds the letter by locating position i in second and reading the same index in first;
         * for example, second = [0, 5] and i = 5 gives index 1, so first[1] is shown.
         */
        override fun bindDecoration(location: StickyHeaderDecoration.Location, info: StickyHeaderDecoration.HeaderInfo, i: Int) {
            if (location == StickyHeaderDecoration.Location.Header) {
                // only process headers
                DataBindingUtil.findBinding<AreaCodeChooseListHeaderBinding>(info.view)?.apply {
                    this@AreaCodeChooseFragment.viewModel.areaCodeResult.value?.data?.let {
                        letter = it.first[it.second.indexOf(i)]
                        executePendingBindings()
                    }
                }
            }
        }

        /**
         * Synchronized on the decoration instance; returns null when there is no data yet or when
         * the position does not start a letter group, so no header is drawn there.
         */
        @Synchronized
        override fun createDecoration(
            location: StickyHeaderDecoration.Location,
            position: Int
        ): StickyHeaderDecoration.HeaderInfo? {
            return this@AreaCodeChooseFragment.viewModel.areaCodeResult.value?.data?.let {
                if (location == StickyHeaderDecoration.Location.Header && it.second.contains(position)) {
                    // Passing the RecyclerView as parent with attachToRoot false gives the header
                    // the parent's layout params without adding it to the list.
                    LayoutInflater.from(this@AreaCodeChooseFragment.context).inflate(
                        AppLayout.areaCodeHeader,
                        this@AreaCodeChooseFragment.mBinding.recyclerView,
                        false
                    )?.run {
                        // The header binding gets the fragment's view model so its layout
                        // expressions can read shared state.
                        DataBindingUtil.bind<AreaCodeChooseListHeaderBinding>(this)?.apply {
                            viewModel = this@AreaCodeChooseFragment.viewModel
                        }
                        StickyHeaderDecoration.HeaderInfo(this)
                    }
                } else {
                    null
                }
            }
        }
    }

    // Scoped to this fragment, so the list data survives view recreation while the fragment itself
    // stays alive.
    private val viewModel: AreaCodeChooseViewModel by viewModels()
    private lateinit var mBinding: AreaCodeChooseBinding

    companion object {
        // first是国家，second是地区码
        private val selectedCountry = MutableLiveData(Pair("中国", "+86"))

        /**
         * The LiveData is static, so every instance of this fragment and any observer read and
         * write the same selection, and it outlives the fragment.
         */
        fun getSelectedCountry() = selectedCountry
    }

    override fun onBackPressed() = navigateBack()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets LiveData used in the layout update the views automatically.
        mBinding = DataBindingUtil.inflate<AreaCodeChooseBinding>(inflater, AppLayout.areaCodeChoose, container, false).apply {
            setFragment(this@AreaCodeChooseFragment)
            setViewModel(this@AreaCodeChooseFragment.viewModel)
            lifecycleOwner = this@AreaCodeChooseFragment
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackPressed()

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Both adapters bind their item views once, when the view holder is created; onBindItem
        // only swaps in the entry.
        val adapter = object: ItemBinder<AreaCodeInfo>(AppLayout.areaCodeItem, null) {
            override fun onViewHolderCreated(holder: ItemViewHolder) {
                DataBindingUtil.bind<AreaCodeItemBinding>(holder.itemView)?.apply {
                    viewModel = this@AreaCodeChooseFragment.viewModel
                    lifecycleOwner = this@AreaCodeChooseFragment
                    root.setOnClickListener {
                        // The position is read when the tap happens, so the entry matches the
                        // list's current contents. postValue delivers the selection to observers
                        // later, on the main thread.
                        val areaCodeInfo = getItemAt(holder.adapterPosition)
                        getSelectedCountry().postValue(Pair(areaCodeInfo.countriesZh, areaCodeInfo.areaCode))
                        ScreenUtils.hideKeyboard(requireActivity())
                        navigateBack()
                    }
                }
            }

            override fun onBindItem(holder: ItemViewHolder, t: AreaCodeInfo, i: Int) {
                DataBindingUtil.findBinding<AreaCodeItemBinding>(holder.itemView)?.apply {
                    setAreaCodeInfo(t)
                    executePendingBindings()
                }
            }
        }
        mBinding.recyclerView.adapter = adapter

        // letter headers for the area code list
        HeaderDecoration(mBinding.recyclerView)
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed. On success
        // the list and index bar letters are replaced and errorState is posted as true. On failure
        // the list is cleared, errorState is posted as false, and the refresh finishes as failed.
        viewModel.areaCodeResult.observe(viewLifecycleOwner) {
            fun handleResult(it: AreaCodeResult) {
                if (it.isSuccess && it.data != null) {
                    adapter.clearData()
                    adapter.addData(it.data!!.third)
                    adapter.notifyDataSetChanged()
                    mBinding.indexBar.data = it.data!!.first
                    viewModel.refreshingState.postValue(false)
                    viewModel.errorState.postValue(true)
                    viewModel.searchingState.postValue(false)
                    mBinding.refreshLayout.finishRefresh(true)
                } else {
                    adapter.clearData()
                    adapter.notifyDataSetChanged()
                    viewModel.errorState.postValue(false)
                    viewModel.refreshingState.postValue(false)
                    viewModel.searchingState.postValue(false)
                    mBinding.refreshLayout.finishRefresh(false)
                }
            }
            handleResult(it)
        }
        // A pull only starts the fetch; the result reaches the list through the areaCodeResult
        // observer above.
        mBinding.refreshLayout.setOnRefreshListener {
            viewModel.fetchAreaCodeList()
        }
        // The list is never paged, so a load-more gesture is ended at once.
        mBinding.refreshLayout.setOnLoadMoreListener {
            mBinding.refreshLayout.finishLoadMore()
        }
        // With no result yet, loading is left to the refresh layout's auto-refresh. If a result
        // already exists, for example after view recreation, the observer redelivers it at once
        // and a fresh fetch runs in the background.
        if (viewModel.areaCodeResult.value == null) {
            mBinding.refreshLayout.autoRefresh()
        } else {
            viewModel.fetchAreaCodeList()
        }
        mBinding.indexBar.setListener(object: IndexBar.OnIndexChangeListener{
            override fun onTouchDown() {
                viewModel.searchingState.postValue(false)
            }

            // Scrolls so the chosen letter's first entry is at the top; a letter not in first
            // falls back to index 0. For example, letters [A, B] and starts [0, 7] with "B" scroll
            // to position 7.
            override fun onLetterChanged(position: Int, letter: String) {
                mBinding.emptyText.text = letter
                viewModel.searchingState.postValue(true)
                viewModel.areaCodeResult.value?.data?.let {
                    (it.first.indexOf(letter)
                        .takeIf { it >= 0 } ?: 0)
                        .let { index ->
                            (mBinding.recyclerView.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(it.second[index].toInt(), 0)
                        }
                }
            }
        }).invalidate()
        // 搜索结果
        mBinding.resultRecyclerView.layoutManager = LinearLayoutManager(context)
        // Configured the same as the main adapter, but it feeds resultRecyclerView with search
        // hits.
        val searchAdapter = object : ItemBinder<AreaCodeInfo>(AppLayout.areaCodeItem, null) {
            override fun onViewHolderCreated(holder: ItemViewHolder) {
                DataBindingUtil.bind<AreaCodeItemBinding>(holder.itemView)?.apply {
                    viewModel = this@AreaCodeChooseFragment.viewModel
                    lifecycleOwner = this@AreaCodeChooseFragment
                    root.setOnClickListener {
                        val areaCodeInfo = getItemAt(holder.adapterPosition)
                        getSelectedCountry().postValue(Pair(areaCodeInfo.countriesZh, areaCodeInfo.areaCode))
                        ScreenUtils.hideKeyboard(requireActivity())
                        navigateBack()
                    }
                }
            }

            override fun onBindItem(holder: ItemViewHolder, t: AreaCodeInfo, i: Int) {
                DataBindingUtil.findBinding<AreaCodeItemBinding>(holder.itemView)?.apply {
                    setAreaCodeInfo(t)
                    executePendingBindings()
                }
            }
        }
        mBinding.resultRecyclerView.adapter = searchAdapter
        // One observer is shared by every search LiveData. An empty or null result posts
        // refreshingState as true and leaves the result list empty.
        val observer = Observer<List<AreaCodeInfo>> {
            val isListEmpty = it == null || it.isEmpty()
            viewModel.refreshingState.let {
                if (!isListEmpty) it.postValue(false)
                else it.postValue(true)
            }
            searchAdapter.clearData()
            if (!isListEmpty) {
                searchAdapter.addData(it)
            }
            searchAdapter.notifyDataSetChanged()
        }
        // Holds the current search LiveData so its observer can be removed before the next query
        // subscribes. Without this, results from earlier queries would keep overwriting the list.
        var lastSearchResult: LiveData<List<AreaCodeInfo>>? = null
        mBinding.searchEdit.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                // Clearing the text rebuilds the main list from the last loaded result and resets
                // the state flags. Any other text starts a new search and moves the shared
                // observer onto it.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isEmpty()) {
                        viewModel.emptyState.postValue(false)
                        viewModel.refreshingState.postValue(false)
                        viewModel.loadingState.postValue(false)
                        adapter.clearData()
                        viewModel.areaCodeResult.value?.data?.let {
                            adapter.addData(it.third)
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        viewModel.emptyState.postValue(true)
                        viewModel.loadingState.postValue(true)
                        val searchResult = viewModel.getSearchResult(s.toString())
                        lastSearchResult?.removeObserver(observer)
                        lastSearchResult = searchResult
                        searchResult.observe(viewLifecycleOwner, observer)
                    }
                }
            }
        )
    }

    // Pops the parent fragment manager's back stack, so this fragment returns only if it was added
    // to that back stack.
    fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    fun reset() {

    }

    // Emptying the field triggers onTextChanged with empty text, which restores the full list.
    fun clearSearch() {
        mBinding.searchEdit.setText("")
    }
}
