/*
 * Shows a pull-to-refresh album list backed by a view model scoped to this fragment. The view
 * comes from a binding that receives the view model, the fragment and a lifecycle owner. Pulling
 * to refresh starts the view model's refresh in a coroutine. An observer on fmHomeResult then
 * fills the adapter with the result's recommend list.
 */
package com.zenmenix.android.component_fm.home.subjects.pager

import app.fm.adapter.AlbumListAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.AlbumListBinding
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.zenmenix.android.lib_core.refresh.NewsListRefreshHeader
import kotlinx.coroutines.launch
import app.presenter.SubjectListViewModel
import app.generated2.LayoutIds
import theme.ThemeColors

class AlbumListFragment : BaseFragmentExtendStatus() {
    /**
     * Scoped to this fragment, so it and its cached result outlive view recreation.
     */
    private val albumViewModel: SubjectListViewModel by viewModels()
    private lateinit var adapter: AlbumListAdapter
    lateinit var binding: AlbumListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AlbumListBinding.inflate(inflater, container, false)
        binding.albumViewModel = albumViewModel
        binding.albumListFragment = this
        binding.lifecycleOwner = this
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The footer gets one of two fixed colours: one for the Day theme and the other for any
        // other theme value.
        val factor = if (albumViewModel.theme.value == ThemeColors.Day) {
            "#FF999999"
        } else {
            "#FF747474"
        }

        binding.footer.setAccentColor(
            Color.parseColor(factor)
        )

        val refreshLayout = binding.refreshLayout
        refreshLayout.apply {
            //刷新
            setRefreshHeader(NewsListRefreshHeader(context))
            // Load-more stays off while the list does not yet fill the screen.
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableLoadMore(true)
            setOnRefreshListener { //设置刷新事件监听
                lifecycleScope.launch {
                    albumViewModel.refresh()
                }
            }
        }
        // An automatic refresh runs only on a first load; a recreated view reuses the cached
        // result instead.
        if (albumViewModel.fmHomeResult.value == null) {
            refreshLayout.autoRefresh()
        }

        // This relies on LiveData delivering only once the view lifecycle is started, after the
        // adapter below is assigned.
        albumViewModel.fmHomeResult.observe(viewLifecycleOwner) {
            removeLoadingLayout()
            // Every result ends paging with no more data, so the list never loads further pages.
            binding.refreshLayout.finishLoadMoreWithNoMoreData()

            if (it.isSuccess) {
                with(it.data) {
                    if (this == null) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        val recommend = this.recommend
                        // A null recommend keeps the old items but still redraws them.
                        if (recommend != null) {
                            adapter.clearData()
                            adapter.addData(recommend)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        adapter = AlbumListAdapter(LayoutIds.AlbumListItem, null, albumViewModel, this)
        binding.recyclerView.adapter = adapter
    }
}
