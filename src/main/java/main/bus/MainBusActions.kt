/*
 * Exposes the main screen to other components through the bus under the component name "Main",
 * with one @Action per constant string. Each action either returns the MainActivity class or
 * pushes state into MainViewModel and the MainActivity instances found on the activity stack.
 */
package main.bus

import android.app.Activity
import android.content.Intent
import app.util.ActivityTracker
import base.BaseActivity
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_main.MainActivity

@Component(componentName = "Main")
object MainBusActions {
    const val getMainActivityClass = "getMainActivityClass"
    const val pageToTab = "pageToTab"
    const val switchToTab = "switchToTab"
    const val updateDataTabIcon = "updateDataTabIcon"
    const val updatePoint = "updatePoint"

    val mainActivityClass: Class<out BaseActivity>
        /**
         * The default getter would compile to getMainActivityClass(), which clashes on the JVM
         * with the function below, so it is renamed.
         */
        @JvmName("mainActivityClass") get() = getMainActivityClass()

    @Action(actionName = "getMainActivityClass")
    fun getMainActivityClass(): Class<out BaseActivity> {
        return MainActivity::class.java
    }

    @Action(actionName = "pageToTab")
    fun pageToTab(
        activity: Activity,
        index: Int,
    ) {
        val intent = Intent(activity, MainActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, when a MainActivity is already in the task, the activities
        // above it are closed rather than a new copy being stacked on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
        MainViewModel.selectedTab.postValue(index)
    }

    @Action(actionName = "switchToTab")
    fun switchToTab(index: Int) {
        MainViewModel.selectedTab.postValue(index)
    }

    @Action(actionName = "updateDataTabIcon")
    fun updateDataTabIcon(it: Boolean) {
        with(MainViewModel) {
            goneDataFlag.postValue(it)
            // The plain field is set at once, while the LiveData value arrives later on the main
            // thread.
            goneDataFlag2 = it
        }
    }

    @Action(actionName = "updatePoint")
    fun updatePoint() {
        // 找到首页，重载积分
        ActivityTracker.activityStack.forEach {
            // Every MainActivity on the stack reloads, not only the top one.
            when (it) {
                is MainActivity -> {
                    it.viewModel.loadPointInfo()
                }
            }
        }
    }
}
