/*
 * Base for bottom-sheet dialog fragments. onCreateDialog builds the dialog with the outside-touch
 * setting. onStart finds the sheet frame, makes it transparent, expands it and, when fullHeight is
 * set, sizes it. dismissSheet hides the sheet, then cancels the dialog. bottomSheet and
 * bottomSheetBehavior are only assigned in onStart, so before the first start both are null and
 * the behavior steps in dismissSheet and show do nothing.
 */
package com.zenmenix.android.lib_core.base

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import app.util.ScreenUtils
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.growingio.android.sdk.autoburry.VdsAgent

abstract class BaseBottomDialog @JvmOverloads constructor(
    val sign: String = "",
    val canceledOnTouchOutside: Boolean = false
) : BottomSheetDialogFragment() {

    var fullHeight = false // 是否满屏高度

    /**
     * Example: 600 sets the sheet height to 600 pixels.
     */
    var peekHeightMode = 0 // 高度: 0=按屏幕计算, 其他=直接作为高度

    var bottomSheet: FrameLayout? = null
        private set
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
        private set

    /**
     * 关闭弹窗
     */
    fun dismissSheet() {
        // Turning hiding on first lets the behavior reach STATE_HIDDEN even if a subclass disabled
        // hiding.
        bottomSheetBehavior?.let {
            it.isHideable = true
            it.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
        dialog?.cancel()
    }

    /**
     * 使用空白BottomSheetDialog代替系统Dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = if (context == null) {
        // Without a context the superclass builds the dialog; both branches apply the same
        // outside-touch setting.
        super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(canceledOnTouchOutside)
        }
    } else {
        BottomSheetDialog(requireContext()).apply {
            setCanceledOnTouchOutside(canceledOnTouchOutside)
        }
    }

    /**
     * 显示后设置弹窗属性
     */
    override fun onStart() {
        super.onStart()
        val sheetDialog = dialog as? BottomSheetDialog ?: return

        // The material library's sheet container; if it can't be found, the method stops and no
        // behavior is set.
        bottomSheet = sheetDialog.delegate.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet == null) return

        bottomSheet!!.setBackgroundColor(Color.TRANSPARENT)

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        if (bottomSheetBehavior == null) return

        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED) // 展开状态 3

        // Without fullHeight the sheet keeps its content height.
        if (!fullHeight) return // 不改变大小

        val lpParent = bottomSheet!!.layoutParams
        // Sizing only applies under a CoordinatorLayout; the lp ?: return checks below leave the
        // height untouched otherwise.
        val lp = if (lpParent is CoordinatorLayout.LayoutParams) lpParent else null

        // 根据peekHeightMode设置BottomSheet高度，无lp的不再处理
        val peekHeight = if (peekHeightMode == 0) { // 0=按屏幕计算
            // With no activity the raw screen height is used.
            if (activity == null) {
                lp ?: return
                ScreenUtils.screenHeight() - 0
            } else {
                var screenHeight = ScreenUtils.screenHeight()
                val content = requireActivity().findViewById<ViewGroup>(android.R.id.content)
                // 内容区不低于屏幕高度时，扣除状态栏高度
                if (content != null && content.height >= screenHeight) {
                    screenHeight = content.height - ScreenUtils.statusBarHeight()
                }
                lp ?: return
                screenHeight
            }
        } else { // 直接作为高度
            lp ?: return
            peekHeightMode
        }

        lp?.height = peekHeight
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // 显示前先设为展开状态
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED) // 展开状态 3
        try {
            // 先移除再显示
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
            VdsAgent.showDialogFragment(this, manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
