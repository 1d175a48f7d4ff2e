/*
 * Builds the Mine tab from one data binding and a set of view-model LiveData streams. onCreateView
 * inflates the binding and gives it the fragment and view model. onViewCreated registers observers
 * on viewLifecycleOwner first and then starts each fetch: member level cards fill a horizontal
 * list, two menu lists are built from JSON held by the view model, a signed-in login state
 * triggers the points and sign-in fetches, and recommended products fill the bottom list. Clicks
 * come back through openUrlRouter, openSettings and onClickMemberCharge, which go through
 * ComponentBus, or through LannoTo for settings.
 */
package com.zenmenix.android.component_mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.MemberLevelBinding
import app.databinding2.MineTabBinding
import app.json.JsonUtils
import app.mine.operation.OperationAdapter
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.R
import com.zenmenix.android.component_mine.member.MemberLevelInfo
import com.zenmenix.android.component_mine.operation.OperationItemInfo
import com.zenmenix.android.lib_core.base.BaseFragment
import dorbevik.adapter.DorbeVikRecommendAdapter
import kotlinx.coroutines.launch
import lannoto.LannoTo
import lannoto.MineBrIds
import lannoto.MineTabViewModel

/**
 * The Mine tab: the user's header (avatar, name, or the sign-in entry), member card, points and
 * the settings entry, and the recommended products below.
 */
class MineTabFragment : BaseFragment("Mine") {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var mBinding: MineTabBinding
    /**
     * Scoped to this fragment, so the same view model outlives view re-creation and the adapters
     * and bindings share it.
     */
    val viewModel: MineTabViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, MineBrIds.component_mine_tab_fargment_layout, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        // The view's lifecycle, not the fragment's, lets the binding's LiveData stop updating once
        // the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the header: the signed-in user's name beside the avatar (the binding only colours that text)
        viewModel.userInfo.observe(viewLifecycleOwner) { info ->
            mBinding.root.findViewById<TextView>(R.id.mine_name).text = info?.get("nickname") as? String ?: ""
        }
        // A failed result or one without data leaves any cards already shown as they are.
        viewModel.memberLevelLiveData.observe(viewLifecycleOwner) { result ->
            val cards = result.data
            if (!result.isSuccess || cards == null) return@observe
            // Picks the last card tagged defaultTag == 1; indexOfLast gives -1 when none is
            // tagged, which is raised to 0. For example, tags [0, 1, 1] select position 2, and [0,
            // 0] select 0.
            viewModel.currentPosition = cards.indexOfLast { it.defaultTag == 1 }.coerceAtLeast(0)
            // Each successful emission sets a new layout manager and adapter, then scrolls
            // straight to the selected card.
            mBinding.vipList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mBinding.vipList.adapter = MemberCardAdapter(cards)
            mBinding.vipList.scrollToPosition(viewModel.currentPosition)
        }
        viewModel.fetchMemberLevelInfo()
        // the menus: my collection, play lists, downloads, follows above; points, mall, coupons, purchases below
        mBinding.listTop.layoutManager = LinearLayoutManager(context)
        // Both menu lists are parsed from view-model JSON each time the view is created, and their
        // adapters get the view lifecycle and view model to observe state per row.
        mBinding.listTop.adapter = OperationAdapter(requireActivity(),
            JsonUtils.fromJson<List<OperationItemInfo>>(viewModel.mineMenuJson), viewLifecycleOwner, viewModel)
        mBinding.orderList.layoutManager = LinearLayoutManager(context)
        mBinding.orderList.adapter = OperationAdapter(requireActivity(),
            JsonUtils.fromJson<List<OperationItemInfo>>(viewModel.pointsMenuJson), viewLifecycleOwner, viewModel)
        // the menus' bubbles and red points (the adapter's rows observe bubbleLiveData)
        viewModel.fetchBubble()
        // Fires on each login-state emission, and only a true value fetches; a null or false value
        // fetches nothing.
        viewModel.loginState.observe(viewLifecycleOwner) { online ->
            if (online == true) {
                viewModel.fetchUserIntegral()
                viewModel.fetchUserSignIn()
            }
        }
        // The adapter gets three click routes: member charge by reference, a two-argument handler
        // that drops its first argument and forwards the url, and the view model's product-click
        // report.
        viewModel.dorbeVikRecommendLiveData.observe(viewLifecycleOwner) { result ->
            if (!result.isSuccess) return@observe
            mBinding.recordList.layoutManager = LinearLayoutManager(context)
            mBinding.recordList.adapter = DorbeVikRecommendAdapter(viewModel, viewLifecycleOwner, result.data,
                ::onClickMemberCharge, { _, url -> onClickMemberCharge(url) }, viewModel::reportProductClick)
        }
        viewModel.fetchDorbeVikRecommend()
    }

    /** The header: the user's own page when signed in, else the sign-in page. */
    fun openUrlRouter() {
        // The result's data is compared with true, so a null answer counts as signed out.
        val online = ComponentBus.with("Usercenter", "isLogin").callSync<Boolean>().data == true
        ComponentBus.with("Usercenter", if (online) "showUserInfoPage" else "showLoginPage").callSync<Unit>()
    }

    fun openSettings() {
        // Runs in the fragment's lifecycleScope, so the call is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { LannoTo.openSettingPage() }
    }

    /** The member card and the recommended products open their page (a web address) through the router. */
    fun onClickMemberCharge(url: String?) {
        // A null or empty url opens nothing.
        if (url.isNullOrEmpty()) return
        lifecycleScope.launch {
            // The router receives the current activity along with the url; requireActivity throws
            // if the fragment has been detached by the time the coroutine runs.
            ComponentBus.with("Router", "urlResolve").apply {
                params["activity"] = requireActivity()
                params["url"] = url
            }.call<Unit>()
        }
    }

    /** The member level cards, one card (the view model's card size) a level. */
    private inner class MemberCardAdapter(cards: List<MemberLevelInfo>) :
        ItemBinder<MemberLevelInfo>(MineBrIds.component_mine_member_level_item_layout, cards) {
        /**
         * Binds each row's view once, when the holder is made: its width comes from
         * viewModel.avatarSize and its height from viewModel.avatarRadius.
         */
        override fun onViewHolderCreated(holder: ItemViewHolder) {
            DataBindingUtil.bind<MemberLevelBinding>(holder.itemView)?.apply {
                root.layoutParams.width = this@MineTabFragment.viewModel.avatarSize
                root.layoutParams.height = this@MineTabFragment.viewModel.avatarRadius
                setViewModel(this@MineTabFragment.viewModel)
                lifecycleOwner = viewLifecycleOwner
            }
        }

        override fun onBindItem(holder: ItemViewHolder, item: MemberLevelInfo, position: Int) {
            // Reuses the binding made in onViewHolderCreated; executePendingBindings applies the
            // new card at once so a recycled row does not show the previous card's data.
            DataBindingUtil.findBinding<MemberLevelBinding>(holder.itemView)?.apply {
                setMemberLevelInfo(item)
                executePendingBindings()
            }
        }
    }
}
