package bought

import android.content.Intent
import app.util.AppUtils
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_bought.BoughtContainerActivity

/**
 * 已购组件
 */
@Component(componentName = "Bought")
object BoughtComponent {

    /**
     * 打开已购列表页
     */
    @Action(actionName = "showBoughtPage")
    fun showBoughtPage() {
        val intent = Intent(AppUtils.appContext, BoughtContainerActivity::class.java)
        // Started from the application context, so it needs a task of its own.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppUtils.appContext.startActivity(intent)
    }
}
