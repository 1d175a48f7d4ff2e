/*
 * Supplies the sticky date headers for the history list. createSection inflates and binds a title
 * view only at positions where the fragment reports a new date group, and bindSection fills that
 * view with the formatted date of the item at that position. Both read the fragment's adapter
 * data, view model and binding, so this section can only be built once the adapter exists.
 */
package com.zenmenix.android.component_history.history

import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.history.SelectableTitleBaseBinding
import app.history.LayoutResIds
import com.zenmenix.android.component_history.history.service.History
import decoration.StickyHeaderSection

class HeaderSection(private val fragment: HistoryFragment, view: RecyclerView) : StickyHeaderSection(view, true) {

    override fun bindSection(location: Location, info: SectionInfo, i: Int) {
        if (location == Location.Header) {
            DataBindingUtil.findBinding<SelectableTitleBaseBinding>(info.view)?.let {
                it.setTitle(fragment.viewModel.formatDateLabel((fragment.historyAdapter.getData()[i] as History).time))
                it.executePendingBindings()
            }
        }
    }
    @Synchronized
    override fun createSection(location: Location, position: Int): SectionInfo? {
        // With no data, no header is built at all. The same null result also marks positions that
        // continue the previous date.
        if (fragment.historyAdapter.getData().isNullOrEmpty()) return null
        if (location == Location.Header && fragment.shouldShowHeader(position)) {
            val itemView = LayoutInflater.from(fragment.context).inflate(LayoutResIds.itemLayoutId, fragment.mBinding.recyclerView, false)
            DataBindingUtil.bind<SelectableTitleBaseBinding>(itemView)?.apply {
                setViewModel(fragment.viewModel)
                lifecycleOwner = fragment.viewLifecycleOwner
            }
            return SectionInfo(itemView)
        }
        return null
    }
    /**
     * Returning false lets taps pass through to the list items beneath the header.
     */
    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        return false
    }
}
