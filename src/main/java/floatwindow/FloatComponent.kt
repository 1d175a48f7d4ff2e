/*
 * Exposes float window actions on the component bus and passes each one to the FloatWindowManager
 * singleton. A private flag records whether the float view was showing when hide ran, so restore
 * reopens it only in that case. show clears the flag, so a later restore does nothing.
 */
package floatwindow

import android.content.Context
import androidx.fragment.app.FragmentManager
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component

/**
 * 外部的行为定义实现
 */
@Component(componentName = "Float")
object FloatComponent {

    /**
     * 另外的标记位，表示当前是否是隐藏了FloatView,不是BarFloat
     */
    private var hidden: Boolean = false

    @Action(actionName = "dismissFloatWindow")
    fun dismiss() {
        // The hidden flag is left as it is here, so a restore after an earlier hide can still
        // reopen the window.
        FloatWindowManager.getInstance().releaseAll()
    }

    @Action(actionName = "hideBarFloatWindow")
    fun hideBar() {
        FloatWindowManager.getInstance().dismissBar()
    }

    @Action(actionName = "hideFloatWindow")
    fun hide() {
        // 记录当前是否有浮窗，有的话之后进行恢复
        hidden = FloatWindowManager.getInstance().isWindowShowing()

        // Only the float view is dismissed here; the bar is dismissed by hideBar.
        FloatWindowManager.getInstance().dismissFloat()
    }

    /**
     * 恢复之前隐藏的浮窗
     */
    @Action(actionName = "restoreFloatWindow")
    fun restore(context: Context, fragmentManager: FragmentManager) {
        if (hidden) {
            // The flag is cleared before showing, so repeated restore calls reopen the window at
            // most once.
            hidden = false
            FloatWindowManager.getInstance().show(context.applicationContext, fragmentManager)
        }
    }

    @Action(actionName = "showFloatWindow")
    fun show(context: Context, fragmentManager: FragmentManager) {
        // show无论如何都要重置隐藏状态
        hidden = false

        FloatWindowManager.getInstance().show(context.applicationContext, fragmentManager)
    }


}
