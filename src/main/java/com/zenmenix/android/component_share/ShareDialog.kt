/*
 * Shows a dialog with a horizontal row of share platforms and reports the tapped platform to a
 * callback. The caller sets sharePlatforms, defaultSelected and mOnShareClickListener before
 * showing it. onViewCreated copies the first two into SharePanelViewModel only on a fresh start,
 * so after recreation the view model's copy is used. Each item is bound to that view model and its
 * SharePlatformEnum, and a tap hands the enum and this dialog to the callback.
 */
package com.zenmenix.android.component_share

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import share.ShareLayouts
import app.share.SharePanelViewModel
import share.ShareStyles
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import adapters.setLayoutWidth
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import share.databinding.ShareDialogBinding
import share.databinding.SharePlatformItemBinding

class ShareDialog : BaseBottomDialog() {

    private val viewModel by viewModels<SharePanelViewModel>()
    private lateinit var mBinding: ShareDialogBinding
    /**
     * Must be assigned before any item is tapped; reading an unset lateinit throws.
     */
    lateinit var mOnShareClickListener: (SharePlatformEnum, ShareDialog) -> Unit

    var sharePlatforms: List<SharePlatformEnum> = arrayListOf()
    var defaultSelected: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Style and theme must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, ShareStyles.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (dialog != null) {
            // requestWindowFeature only takes effect before content is set on the window, which
            // has not happened yet here.
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        dialog?.window?.attributes?.apply {

            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        dialog?.setCanceledOnTouchOutside(true)

        mBinding = DataBindingUtil.inflate<ShareDialogBinding>(inflater, ShareLayouts.shareDialogLayout, container, false)
            .apply {
                shareDialog = this@ShareDialog
                shareViewModel = viewModel
                lifecycleOwner = this@ShareDialog


            }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation these fields are back to their defaults, so the view model's list and
        // checked flag are kept instead.
        if(savedInstanceState == null){
            viewModel.platforms.clear()
            viewModel.platforms.addAll(sharePlatforms)
            viewModel.checked = defaultSelected
        }
        mBinding.platformList.apply {
            layoutManager = LinearLayoutManager(this@ShareDialog.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = object :
                ItemBinder<SharePlatformEnum>(ShareLayouts.platformItemLayout, viewModel.platforms) {

                override fun onViewHolderCreated(holder: ItemViewHolder) {

                    DataBindingUtil.bind<SharePlatformItemBinding>(holder.itemView)?.apply {
                        shareViewModel = this@ShareDialog.viewModel
                        // Exactly five platforms get the computed item width
                        if (this@ShareDialog.viewModel.platforms.size == 5) {
                            holder.itemView.setLayoutWidth(this@ShareDialog.viewModel.computeItemWidth())
                        }

                        holder.itemView.setOnClickListener {

                            // bindingAdapterPosition is read at tap time, so the item currently at
                            // that position is used.
                            this@ShareDialog.mOnShareClickListener(
                                    getItem(
                                            holder.bindingAdapterPosition
                                    )!!,
                                    this@ShareDialog
                            )


                        }
                    }
                }

                override fun onBindItem(holder: ItemViewHolder, item: SharePlatformEnum, position: Int) {

                    DataBindingUtil.findBinding<SharePlatformItemBinding?>(holder.itemView)?.apply {
                        platform = item
                        // Applies the new platform now rather than on the next frame, so a
                        // recycled view does not briefly show its old item.
                        executePendingBindings()

                    }
                }
            }
        }
    }

}
