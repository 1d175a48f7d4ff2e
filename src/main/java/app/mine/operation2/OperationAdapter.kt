/*
 * Shows a list of rows, each of which is itself a list of OperationItemInfo drawn by a nested
 * RecyclerView. The outer binder gives each row's binding the shared SettingViewModel and
 * LifecycleOwner when the holder is created. On each bind it attaches a new OperationItemAdapter,
 * which reaches that view model, owner and activity through the outer adapter. The inner adapter
 * picks by item code which LiveData each row watches, and keeps one remover per item view so a
 * recycled view drops its old observer. Clicks pass a throttle gate, then either open the login
 * page or go to the router, and then hand the item to BubbleManager.
 */
package app.mine.operation2

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.OperationItemBinding3
import app.databinding2.RecyclerViewBindingBase
import app.util.ThrottleGate
import bubble.BubbleManager
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_mine.operation.OperationItemInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.growingio.android.sdk.autoburry.VdsAgent
import lannoto.MineBrIds
import tracking.ClickTracker

class OperationAdapter(
    var activity: Activity,
    var items5: List<List<OperationItemInfo>>?,
    val lifecycleOwner: LifecycleOwner,
    val mViewModel: SettingViewModel
) : ItemBinder<List<OperationItemInfo>>(
    MineBrIds.operationList,
    items5
) {

    override fun onBindItem(
        holder: ItemViewHolder,
        @SuppressLint("RecyclerView") operationItemInfo: List<OperationItemInfo>,
        position: Int
    ) {
        val views = DataBindingUtil.findBinding<RecyclerViewBindingBase>(holder.itemView)
        if (views != null) {
            // A new layout manager and a new inner adapter are made on every bind, so a rebound
            // row never keeps the previous row's items.
            views.recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
            views.recyclerView.adapter = OperationItemAdapter(
                operationItemInfo, this, MineBrIds.operationItem
            )
        }

    }


    override fun onViewHolderCreated(
        holder: ItemViewHolder
    ) {
        // Runs once per holder; onBindItem later finds this same binding with findBinding, and
        // skips the row if there is none.
        DataBindingUtil.bind<RecyclerViewBindingBase?>(holder.itemView).let { itemBinding ->
            itemBinding?.viewModel = mViewModel
            itemBinding?.lifecycleOwner = lifecycleOwner
        }

    }


    class OperationItemAdapter(
        list: List<OperationItemInfo>,
        private val adapter: OperationAdapter,
       layoutId:Int
    ) : ItemBinder<OperationItemInfo>(
        layoutId,
        list
    ) {
        /**
         * Maps each item view to a lambda that removes the one observer it holds now;
         * observeForRow overwrites the entry without calling the old lambda.
         */
        private val observerRemovers = HashMap<View, () -> Unit>()

        private fun <T> observeForRow(view: View, data: LiveData<T>, observer: Observer<T>) {
            // Observers follow the outer lifecycleOwner, so they are also dropped when that owner
            // is destroyed, not only through the stored remover.
            data.observe(adapter.lifecycleOwner, observer)
            observerRemovers[view] = { data.removeObserver(observer) }
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            // Replacing this adapter in the outer row's bind detaches it, which releases the
            // observers of all its rows at once.
            observerRemovers.values.forEach { it() }
            observerRemovers.clear()
        }

        override fun onBindItem(
            holder: ItemViewHolder,
            t: OperationItemInfo,
            position: Int
        ) {
            // Must come before observeForRow; otherwise a recycled view would keep reacting to its
            // previous item's LiveData.
            observerRemovers.remove(holder.itemView)?.invoke()
            DataBindingUtil.findBinding<OperationItemBinding3>(holder.itemView).let { itemBinding ->
                if (itemBinding == null) return@let
                itemBinding.setOperationItem(t)
                itemBinding.setViewModel(adapter.mViewModel)
                // "myMessage" shows nickName while cacheEnabled is true, "myComments" shows mobile
                // while updating is true, and every other code rebinds its bubbles each time
                // bubbleResult emits.
                when (t.code) {
                    "myMessage" -> {
                        observeForRow(holder.itemView, adapter.mViewModel.cacheEnabled, Observer {
                            bindMyMessage(itemBinding, adapter, it)
                        })
                        // Bubbles for this code are bound once per bind rather than on each
                        // emission.
                        BubbleManager.bindBubbles(
                            t,
                            itemBinding.titleView,
                            itemBinding.endIcon,
                            itemBinding.chevronIcon
                        )
                    }
                    "myComments" -> {
                        observeForRow(holder.itemView, adapter.mViewModel.updating, Observer {
                            bindMyComments(itemBinding, adapter, it)
                        })
                    }
                    else -> {
                        observeForRow(holder.itemView, adapter.mViewModel.bubbleResult, Observer {
                            // The emitted result is passed on but not read, so any emission,
                            // including null, rebinds the bubbles.
                            onBubbleResult(it, t, itemBinding)
                        })

                    }
                }


            }
        }

        override fun onViewHolderCreated(
            holder: ItemViewHolder
        ) {
            DataBindingUtil.bind<OperationItemBinding3>(holder.itemView).let { itemBinding ->
                if (itemBinding == null) return@let
                itemBinding.setViewModel(adapter.mViewModel)
                itemBinding.lifecycleOwner = adapter.lifecycleOwner

                // Set once per holder; the item is looked up from the holder's position at click
                // time, so the listener stays correct after recycling.
                holder.itemView.setOnClickListener {
                    ClickTracker.track(it)
                    VdsAgent.lambdaOnClick(it)
                    onItemClick(holder, this, adapter, it)
                }
            }
        }

        companion object {
            private fun bindMyMessage(
                itemBinding: OperationItemBinding3,
                adapter: OperationAdapter,
                isShow: Boolean
            ) {
                if (isShow) {
                    itemBinding.subtitleView.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(itemBinding.subtitleView, View.VISIBLE)
                    // Reads nickName's current value when cacheEnabled emits; a later change to
                    // nickName alone does not update the text.
                    itemBinding.subtitleView.text = adapter.mViewModel.nickName.value
                } else {
                    itemBinding.subtitleView.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(itemBinding.subtitleView, View.GONE)
                }

            }

            private fun bindMyComments(
                itemBinding: OperationItemBinding3,
                adapter: OperationAdapter,
                isShow: Boolean
            ) {
                if (isShow) {
                    itemBinding.subtitleView.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(itemBinding.subtitleView, View.VISIBLE)
                    // As with nickName, mobile is read only when updating emits.
                    itemBinding.subtitleView.text = adapter.mViewModel.mobile.value
                } else {
                    itemBinding.subtitleView.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(itemBinding.subtitleView, View.GONE)
                }

            }


            private fun onBubbleResult(
                it: ApiResult<*>?,
                t: OperationItemInfo,
                itemBinding: OperationItemBinding3
            ) {
                BubbleManager.bindBubbles(
                    t,
                    itemBinding.titleView,
                    itemBinding.endIcon,
                    itemBinding.chevronIcon
                )
            }

            private fun onItemClick(
                holder: ItemViewHolder,
                itemAdapter: OperationItemAdapter,
                adapter: OperationAdapter,
                view: View
            ) {
                // bindingAdapterPosition is negative while the holder has no valid position, for
                // example while an update is pending, so such clicks are ignored.
                val mPosition = holder.bindingAdapterPosition
                if (ThrottleGate.instance.tryAcquire() && mPosition >= 0) {
                    val operationItemInfo = itemAdapter.getItemAt(mPosition)
                    // The login page opens only when loginState is explicitly false; null
                    // routes like true.
                    if (adapter.mViewModel.loginState.value == false && operationItemInfo.isLogin == "1") {
                        // This branch only opens the login page; no routing and no bubble click
                        // handling happen.
                        ComponentBus.with("Usercenter", "showLoginPage").callSync()
                    } else {
                        val bean = ComponentBus.with("Router", "urlResolve").also {
                            //运营位点击
                            it.params.put("activity", adapter.activity)
                            // A null or empty url sends no "url" param, so the router gets only
                            // the activity.
                            if (!operationItemInfo.url.isNullOrEmpty()) {
                                it.params.put("url", operationItemInfo.url)
                            }
                        }
                        bean.callSync()
                        // Runs after the synchronous router call returns, and only in the routing
                        // branch.
                        BubbleManager.handleOperationClick(operationItemInfo)
                    }
                }
            }
        }
    }
}
