/*
 * Registers the "Buy" component on the component bus with two actions. Each action opens the same
 * container activity from the application context, and only the "page" extra differs between them.
 */
package app.res

import android.content.Intent
import app.util.AppUtils
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_buy.AcvatitionContainerActivity

@Component(componentName = "Buy")
object BuyComponent{

    @Action(actionName = "showBuyPage")
    fun showBuyPage(){
        val context = AppUtils.instance.getAppContext()
        val intent = Intent(context, AcvatitionContainerActivity::class.java)
        // Android requires this flag to start an activity from the application context, which is
        // not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("page", "Buy")
        context.startActivity(intent)
    }

    @Action(actionName = "showActivationCodePage")
    fun showActivationCodePage(){
        val context = AppUtils.instance.getAppContext()
        val intent = Intent(context, AcvatitionContainerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("page", "ActivationCode")
        context.startActivity(intent)
    }
}
