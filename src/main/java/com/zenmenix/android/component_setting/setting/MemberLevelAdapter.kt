/*
 * Binds a list of MemberLevelInfo entries to item views through data binding, sharing the hosting
 * SettingFragment's view model. onViewHolderCreated runs once per holder: it sizes the card and
 * attaches the view model and lifecycle owner. onBindItem then sets each row's data and chooses
 * which of three buttons to show from the entry's button list, leaving each button's styling to
 * the fragment's drawButton. Every visibility change also goes to the GrowingIO tracker.
 */
package com.zenmenix.android.component_setting.setting

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding6.BlogAuthorBindingBase
import app.setting.ViewIds
import com.zenmenix.android.component_setting.member.MemberLevelInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import adapter.ItemViewHolder
import adapter.core.ItemBinder

/**
 * The fragment's viewModel and viewLifecycleOwner are read when holders are created, so the
 * fragment's view must already exist at that point.
 */
class MemberLevelAdapter(list: List<MemberLevelInfo>, private val fragment: SettingFragment, viewType: Int) : ItemBinder<MemberLevelInfo>(viewType, list){
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        holder.itemView.apply {
            // bind returns null when the item layout is not a data binding layout, and all setup
            // is then skipped.
            DataBindingUtil.bind<BlogAuthorBindingBase>(this)?.let { binding ->
                binding.card.layoutParams.apply {
                    width = fragment.viewModel.mediumIconSize
                    height = fragment.viewModel.smallIconSize
                }
                binding.viewModel = fragment.viewModel
                binding.lifecycleOwner = fragment.viewLifecycleOwner
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, t: MemberLevelInfo, position: Int) {
        DataBindingUtil.findBinding<BlogAuthorBindingBase>(holder.getView(ViewIds.itemRoot))?.let { binding ->
            binding.memberLevelInfo = t
            // Branches are checked in order, so an enterprise-authorised entry hides every button
            // whatever its list holds. One button shows only subscribe, two show an outlined
            // continue plus update, and three or more show none.
            when {
                t.isEnterpriseAuth == 1 -> {
                    binding.memberSubscribe.setVisibleTracked(false)
                    binding.memberContinue.setVisibleTracked(false)
                    binding.memberUpdate.setVisibleTracked(false)
                }
                t.buttonList.isNullOrEmpty() -> {
                    binding.memberSubscribe.setVisibleTracked(false)
                    binding.memberContinue.setVisibleTracked(false)
                    binding.memberUpdate.setVisibleTracked(false)
                }
                t.buttonList.size == 1 -> {
                    binding.memberSubscribe.setVisibleTracked(true)
                    fragment.drawButton(t.authCode, binding.memberSubscribe, t.buttonList[0])
                    binding.memberContinue.setVisibleTracked(false)
                    binding.memberUpdate.setVisibleTracked(false)
                }
                t.buttonList.size == 2 -> {
                    binding.memberSubscribe.setVisibleTracked(false)
                    binding.memberContinue.setVisibleTracked(true)
                    fragment.drawButton(t.authCode, binding.memberContinue, t.buttonList[0], isOutline = true)
                    binding.memberUpdate.setVisibleTracked(true)
                    fragment.drawButton(t.authCode, binding.memberUpdate, t.buttonList[1])
                }
                else -> {
                    binding.memberSubscribe.setVisibleTracked(false)
                    binding.memberContinue.setVisibleTracked(false)
                    binding.memberUpdate.setVisibleTracked(false)
                }
            }
            // Applies the new item at once instead of on the next frame, so the row does not
            // briefly show the previous item's data.
            binding.executePendingBindings()
        }
    }

    // Sets VISIBLE or GONE and reports the change to the GrowingIO tracker.
    private fun View.setVisibleTracked(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        this.visibility = visibility
        VdsAgent.onSetViewVisibility(this, visibility)
    }
}
