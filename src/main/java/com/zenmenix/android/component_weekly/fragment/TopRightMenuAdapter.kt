/*
 * Binds top-right menu entries to data-binding item views and turns a tap into two bus calls: a
 * synchronous statistics event carrying the entry's tongji, then a router request that opens the
 * entry's url from the hosting activity. The binding is created once per holder in
 * onViewHolderCreated, and onBindItem later finds it again with findBinding.
 */
package com.zenmenix.android.component_weekly.fragment

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_weekly.info.TopRightMenuInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.launch
import tracking.ClickTracker
import weekly.databinding.MenuBinding

internal class TopRightMenuAdapter constructor(private val fragment: WeeklyFragment, i: Int) :
    ItemBinder<TopRightMenuInfo>(i, null) {

    override fun onViewHolderCreated(itemViewHolder: ItemViewHolder) {
        // If the item layout has no data binding, bind returns null and the view gets no click
        // listener.
        DataBindingUtil.bind<MenuBinding>(itemViewHolder.itemView)?.run {
            lifecycleOwner = fragment.viewLifecycleOwner
            itemViewHolder.itemView.setOnClickListener(
                ClickListener(fragment, this@TopRightMenuAdapter, itemViewHolder)
            )
        }
    }

    override fun onBindItem(itemViewHolder: ItemViewHolder, t: TopRightMenuInfo, i: Int) {
        val menuBinding = DataBindingUtil.findBinding<MenuBinding>(
            itemViewHolder.itemView
        )
        menuBinding?.run {
            setMenuInfo(t)
            // Applies the new menu info at once rather than on the next frame, so a recycled view
            // does not briefly show the previous entry.
            executePendingBindings()
        }
    }

    private class ClickListener(
        private val fragment: WeeklyFragment,
        private val adapter: TopRightMenuAdapter,
        private val holder: ItemViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            ClickTracker.trackClick(view)
            VdsAgent.lambdaOnClick(view)
            this@ClickListener.let {
                // Both calls read the item at bindingAdapterPosition at click time, so they use
                // the holder's current entry.
                ComponentBus.with("Statistics", "gioEvent")
                    .params("eventId", adapter.getItem2(holder.bindingAdapterPosition).tongji)
                    .callSync()
                fragment.lifecycleScope.launch {
                    ComponentBus.with("Router", "urlResolve")
                        .params("activity", fragment.activity as Activity)
                        .params(
                            "url", adapter.getItem2(holder.bindingAdapterPosition).url
                        )
                        .call()
                }
            }

        }
    }
}
