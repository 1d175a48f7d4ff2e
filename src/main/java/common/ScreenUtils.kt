package common

import android.graphics.Rect
import android.view.View
import util.LaunchState

/**
 * 屏幕相关：状态栏高度、软键盘遮挡修正、启动状态
 */
object ScreenUtils {

    fun getStatusBarHeight(): Int = app.util.ScreenUtils.getStatusBarHeight()

    /**
     * Keeps [content] above the soft keyboard in a full-screen page: its height follows the part of
     * [root] that the keyboard leaves visible.
     */
    fun fixKeyboard(root: View, content: View) {
        var usableHeight = 0
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            val visible = frame.bottom - frame.top
            if (visible > 0 && visible != usableHeight) {
                usableHeight = visible
                content.layoutParams?.let {
                    it.height = visible
                    content.requestLayout()
                }
            }
        }
    }

    fun isFirstLaunch(): Boolean = LaunchState.isFirstLaunch()

    fun hasAgreedPolicy(): Boolean = LaunchState.isPrivacyAccepted()
}
