/*
 * Shows a grid of interest items and reacts to taps on them. onCreateView inflates the
 * data-binding layout and gives it this fragment and the view model. onViewCreated then sets up
 * the divider, the column count and the adapter, which is built from the list held at that moment.
 * A tap either opens a content page through ComponentBus or shows a small dialog with the item's
 * title and description, depending on the item's isOpenUrl value.
 */
package com.zenmenix.android.component_authority.right

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.authority.LayoutId
import app.authority.ResId
import app.authority.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_authority.right.service.InterestListInfo
import com.zenmenix.android.lib_core.base.BaseFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import app.authority.binding.RightsFragmentBinding
import app.authority.binding.ScrollTextBinding
import decoration.DividerItemDecoration as ItemDividerDecoration
import authority.InterestAdapter
import authority.InterestViewModel
import kotlinx.coroutines.launch
import app.DialogStyles
import app.util.DimensionUtils

class RightsFragment(var list: List<InterestListInfo> = ArrayList()) : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: RightsFragmentBinding
    val viewModel by viewModels<InterestViewModel>()
    var adapter: InterestAdapter? = null

    /**
     * Only redraws the rows the adapter already holds, and does nothing before onViewCreated has
     * created the adapter.
     */
    fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            LayoutId.rightsFragment,
            container,
            false
        )
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The divider is added only when none is present, so running this again on the same list
        // view does not stack a second divider.
        if (mBinding.rightsList.itemDecorationCount == 0) {
            mBinding.rightsList.addItemDecoration(
                ItemDividerDecoration(
                    1,
                    Color.parseColor("#ECECEC")
                )
            )
        }
        val wideScreenLarge = ScreenUtils.isWideScreenLarge()
        // Wide large screens get 4 columns and others get 3; for example, 7 items fill 2 rows at 4
        // columns and 3 rows at 3.
        mBinding.rightsList.layoutManager = GridLayoutManager(activity, if (wideScreenLarge) 4 else 3, GridLayoutManager.VERTICAL, false)

        // The tap handler reads the same list that the adapter shows.
        val list = this.list
        adapter = InterestAdapter(
            LayoutId.interestItem,
            list,
            viewModel,
            this
        ) { position ->
            val isOpen = list[position].isOpenUrl
            // A null isOpenUrl makes the tap do nothing; 1 opens the content page, 2 opens the
            // dialog, and any other value is ignored.
            if (null == isOpen) {
                return@InterestAdapter
            }
            if (isOpen == 1) {
                // Runs in the fragment's lifecycleScope, so the launch is cancelled once the
                // fragment is destroyed; requireActivity throws if the fragment is detached by
                // then.
                lifecycleScope.launch {
                    val result = ComponentBus.with("Content", "showContent")
                    result.params["activity"] = requireActivity()
                    result.params["target"] = "outline"
                    // The url parameter is set only for a non-empty contentUrl; otherwise the call
                    // goes out without it.
                    if (!list[position].contentUrl.isNullOrEmpty()) {
                        result.params["url"] = list[position].contentUrl!!
                    }
                    result.params["isShowMoreAction"] = false
                    result.params["isCanGoBack"] = false
                    result.call()
                }
            } else if (isOpen == 2) {

                showInterestDialog(
                    list[position].title,
                    list[position].interestDesc
                )
            }
        }
        mBinding.rightsList.adapter = adapter
    }

    fun showInterestDialog(title: String?, desc: String?) {
        val dialog = activity?.run {
            Dialog(this, DialogStyles.dialogTheme)
        }
        val view = LayoutInflater.from(context).inflate(LayoutId.interestDialog, null, false)
        val binding = DataBindingUtil.bind<ScrollTextBinding>(view)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        dialog?.setContentView(view)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true) // 外部点击取消

        // 设置弹出框宽度，高度
        val window = dialog?.window!!
        val attributes = window.attributes
        // Fixes the dialog at 180 by 190 dp, converted to pixels and centred.
        attributes.width = DimensionUtils.dpToPx(180).toInt()
        attributes.height = DimensionUtils.dpToPx(190).toInt()
        attributes.gravity = Gravity.CENTER

        // The changed attributes are assigned back to the window so that they take effect.
        window.attributes = attributes
        val mTitle = dialog?.findViewById<TextView>(ResId.title)
        // An empty or null title or description leaves the layout's own text in place.
        if (!title.isNullOrEmpty()) {
            mTitle?.text = title
        }
        val mDesc = dialog?.findViewById<TextView>(ResId.desc)
        if (!desc.isNullOrEmpty()) {
            mDesc?.text = desc
        }
        dialog?.show()
        // Passes the dialog to the GrowingIO SDK's VdsAgent after it is shown.
        VdsAgent.showDialog(dialog)
    }

    /**
     * Replaces only the field; the adapter and its click handler keep the list they were built
     * with.
     */
    fun setInterestList(interestList: List<InterestListInfo>) {
        this.list = interestList
    }
}
