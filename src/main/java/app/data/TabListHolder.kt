/*
 * Holds the app-wide tab list as LiveData. setTabInfos posts, so it may be called from any thread
 * and observers see the latest list.
 */
package app.data

import androidx.lifecycle.MutableLiveData
import com.zenmenix.android.component_data.info.TabInfo

object TabListHolder {

    val tabInfosLiveData: MutableLiveData<List<TabInfo>> = MutableLiveData()

    fun setTabInfos(mTabInfos: List<TabInfo>) {
        tabInfosLiveData.postValue(mTabInfos)
    }

}
