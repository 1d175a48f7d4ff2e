/*
 * Exposes the data tab to the component bus: each @Action can be called by its action name, and
 * callers' signals reach observers through the LiveData fields. postValue lets the actions run off
 * the main thread, and values are delivered on it; several posts before delivery leave only the
 * last.
 */
package app.resource

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.tabs.DataViewModel
import app.util.AppUtils
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_data.data.DataFragment
import com.zenmenix.android.component_data.calvavio.CalvaVioActivity
import com.zenmenix.android.component_data.info.ProductInfo
import com.zenmenix.android.lib_core.base.BaseFragment

@Component(componentName = "Data")
object DataComponent {
    val productListLiveData = MutableLiveData<List<ProductInfo>>()
    val setTopLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    val channelIdLiveData = MutableLiveData<String>()
    val pageLogLiveData = MutableLiveData<Unit>()

    @Action(actionName = "logCurrentSelectPage")
    fun logCurrentSelectPage() {
        pageLogLiveData.postValue(Unit)
    }
    @Action(actionName = "switchToDataSelectedPosition")
    fun switchToDataSelectedPosition(channelId: String) {
        // Set directly before posting, so observers of channelIdLiveData already see the new
        // adState.
        DataViewModel.adState = Pair(true, channelId)
        channelIdLiveData.postValue(channelId)
    }

    @Action(actionName = "clickDataTab")
    fun clickDataTab(isSetTop: Pair<Boolean, Boolean>) {
        setTopLiveData.postValue(isSetTop)
    }

    @Action(actionName = "getDataFragment")
    fun getDataFragment(): BaseFragment {
        return DataFragment()
    }

    @Action(actionName = "showCalvaVioPage")
    fun showCalvaVioPage() {
        val intent = Intent(AppUtils.getAppContext(), CalvaVioActivity::class.java)
        // Needed because the activity is started from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppUtils.getAppContext().startActivity(intent)
    }

}
