/*
 * Feeds observed top-right menu entries into the adapter and hides the menu list view when the
 * observed value is null.
 */
package com.zenmenix.android.component_weekly.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.zenmenix.android.component_weekly.info.TopRightMenuInfo
import com.growingio.android.sdk.autoburry.VdsAgent

internal class TopMenuObserver(
    private val menuAdapter: TopRightMenuAdapter,
    private val fragment: WeeklyFragment
) : Observer<List<TopRightMenuInfo>?> {

    override fun onChanged(list: List<TopRightMenuInfo>?) {
        list?.let {
            menuAdapter.addData(it)
            menuAdapter.notifyDataSetChanged()
        } ?: run {
            val listView = fragment.mBinding.listView
            listView.visibility = View.GONE
            VdsAgent.onSetViewVisibility(listView, View.GONE)
        }
    }

}
