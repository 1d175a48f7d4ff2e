/*
 * Registers a component-bus action that opens the search screen from the application context,
 * passing the hot keyword, search type and result flag as Intent extras.
 */
package app.attrs

import android.content.Intent
import app.util.AppUtils
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_search.SearchContainerActivity

@Component(componentName = "Search")
object SearchComponent {

    @Action(actionName = "showSearchPage")
    fun showSearchPage(hotData: String?, searchType: String, isShowResult: Boolean?) {
        Intent(AppUtils.getAppContext(), SearchContainerActivity::class.java)
            .apply {
                // NEW_TASK is required because the Intent is started from the application context,
                // not from an Activity.
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("HOTKEY", hotData)
                putExtra("SEARCH_TYPE", searchType)
                putExtra("IS_SHOW_RESULT", isShowResult)

            }.also {
                AppUtils.getAppContext().startActivity(it)
            }
    }
}
