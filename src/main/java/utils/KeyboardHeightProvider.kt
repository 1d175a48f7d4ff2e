/*
 * Measures the soft keyboard as the gap between the root view's height and the bottom of the
 * window's visible frame on each layout pass. It notifies its one listener only when that gap
 * changes. The view-tree listener stays registered until release is called.
 */
package utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 监听软键盘高度：根布局可见区域变化时回调 (是否显示, 高度)
 */
class KeyboardHeightProvider private constructor(private val rootView: View) {

    private var listener: ((Boolean, Int) -> Unit)? = null
    private var lastHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        // A root 2000 px tall with a visible bottom of 1200 gives 800; a negative gap clamps to 0.
        val height = (rootView.rootView.height - rect.bottom).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            listener?.invoke(height > 0, height)
        }
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun setOnHeightChangedListener(listener: (visible: Boolean, height: Int) -> Unit) {
        this.listener = listener
    }

    fun release() {
        listener = null
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    companion object {
        /** activity 为空时返回 null */
        fun attach(activity: Activity?): KeyboardHeightProvider? =
            activity?.window?.decorView?.let { KeyboardHeightProvider(it) }
    }
}
