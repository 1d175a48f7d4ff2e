/*
 * Exposes the Dorbevik tab to the component bus by action name: it creates the fragment, forwards
 * back presses to it, opens the purchased page, and signals page logging through
 * purchasedLiveData.
 */
package component.dorbevik

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.util.AppUtils
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikFragment
import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikPurchasedActivity
import com.zenmenix.android.lib_core.base.BaseFragment

@Component(componentName = "Dorbevik")
object DorbevikComponent {

    /**
     * Starts false, and logCurrentSelectPage posts true, from any thread.
     */
    val purchasedLiveData = MutableLiveData(false)

    @Action(actionName = "logCurrentSelectPage")
    fun logCurrentSelectPage() {
        purchasedLiveData.postValue(true)
    }

    @Action(actionName = "getDorbevikFragment")
    fun getDorbevikFragment(): BaseFragment {
        return DorbevikFragment()
    }

    @Action(actionName = "onBackPressed")
    fun onBackPressed(fragment: DorbevikFragment): Boolean {
        // The bus caller gets the fragment's own answer on whether it consumed the back press.
        return fragment.handleBackPressed()
    }

    @Action(actionName = "openPurchasedPage")
    fun openPurchasedPage() {
        val intent = Intent(AppUtils.getAppContext(), DorbevikPurchasedActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppUtils.getAppContext().startActivity(intent)
    }

}
