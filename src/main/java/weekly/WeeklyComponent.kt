/*
 * Exposes the weekly screens to the component bus under the component name Weekly. Each action is
 * one entry point: a new fragment instance, the list activity, or the detail activity opened with
 * its arguments.
 */
package weekly

import android.content.Context
import android.content.Intent
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_weekly.WeeklyActivity
import com.zenmenix.android.component_weekly.WeeklyDetailActivity
import com.zenmenix.android.component_weekly.fragment.WeeklyFragment
import com.zenmenix.android.lib_core.base.BaseFragment

@Component(componentName = "Weekly")
object WeeklyComponent {
    @Action(actionName = "getWeeklyFragment")
    fun getWeeklyFragment(): BaseFragment {
        return WeeklyFragment()
    }
    @Action(actionName = "openWeeklyActivity")
    fun openWeeklyActivity(context: Context) {
        context.startActivity(Intent(context, WeeklyActivity::class.java))
    }
    @Action(actionName = "openWeeklyDetailActivity")
    fun openWeeklyDetailActivity(context: Context, magazineId: String, isCatalogue: Boolean) {
        // Receivers of this intent find the magazine id under the extra key id and the flag under
        // isCatalogue.
        val intent = Intent(context, WeeklyDetailActivity::class.java)
        intent.putExtra("id", magazineId)
        intent.putExtra("isCatalogue", isCatalogue)
        context.startActivity(intent)
    }
}
