/*
 * Shows a pull-to-refresh list of subjects taken from the view model's fmHomeResult. onCreateView
 * inflates the binding and passes it the view model and this fragment. onViewCreated then sets up
 * the refresh layout, observes results into the adapter and attaches the adapter. The observer
 * uses adapter, so adapter must be assigned before the first result is delivered.
 */
package com.zenmenix.android.component_fm.home.subjects.pager

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.SubjectListBinding
import app.generated2.LayoutIds
import app.presenter.SubjectListViewModel
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.zenmenix.android.lib_core.refresh.NewsListRefreshHeader
import fm.subjects.SubjectListAdapter
import kotlinx.coroutines.launch
import theme.ThemeColors

@SuppressLint("NotifyDataSetChanged")
class SubjectListFragment : BaseFragmentExtendStatus() {

    lateinit var mBinding: SubjectListBinding
    val viewModel : SubjectListViewModel by viewModels()
    lateinit var adapter: SubjectListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = SubjectListBinding.inflate(inflater, container, false).apply {
            // Passes the view model and fragment to the binding before the root view is returned.
            setState(viewModel)
            setFragment(this@SubjectListFragment)
            // Lets the binding observe its data with this fragment's lifecycle.
            lifecycleOwner = this@SubjectListFragment
        }
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            //初始化刷新头
            refreshLayout.apply {
                setRefreshHeader(NewsListRefreshHeader(context))
                footer.run {
                    // The footer color is read from the theme once, here, so a later theme change
                    // does not recolor it.
                    setAccentColor(if (viewModel.getTheme().value == ThemeColors.Day) Color.parseColor("#FF999999") else Color.parseColor("#FF747474"))
                }
                setEnableLoadMoreWhenContentNotFull(false)
                setEnableLoadMore(true)
                setOnRefreshListener {
                    // The fragment's lifecycleScope outlives the view, so a refresh can keep
                    // running after the view is destroyed.
                    lifecycleScope.launch {
                        viewModel.refresh()
                    }
                }
                // A result the view model already holds is shown without calling autoRefresh().
                if (viewModel.fmHomeResult.value == null) {
                    autoRefresh()
                }

                viewModel.fmHomeResult.observe(viewLifecycleOwner) {
                    removeLoadingLayout()
                    // Every result, failed or not, ends load-more with no more data.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()

                    // A failed result only removes the loading layout and leaves the list
                    // unchanged.
                    if (it.isSuccess){
                        // When subjects is null, the old items stay but the list is still redrawn;
                        // null data only finishes load-more.
                        it.data?.run {
                            subjects?.run {
                                adapter.clearData()
                                adapter.addData(this)
                            }
                            adapter.notifyDataSetChanged()
                        } ?: kotlin.run {
                            mBinding.refreshLayout.finishLoadMore()
                        }

                    }
                }

                // Starts empty; items arrive only through the observer above.
                adapter = SubjectListAdapter(
                    id = LayoutIds.subjectItem,
                    list = emptyList(),
                    viewModel = viewModel,
                    lifecycleOwner = this@SubjectListFragment
                )
                mBinding.recyclerView.adapter = adapter

            }

        }
    }
}
