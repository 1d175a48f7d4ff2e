/*
 * Exposes the Mine component's actions to the component bus, such as its tab fragment, red-point
 * LiveData, a select-page flag, removal of cached member info and opening the settings page.
 * redPointData is a public MediatorLiveData that this object never sets itself.
 */
package lannoto

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.util.AppUtils
import app.util.KeyStore
import bubble.BubbleManager
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_mine.MineTabFragment
import com.zenmenix.android.component_mine.setting.SettingContainerActivity
import com.zenmenix.android.lib_core.base.BaseFragment

@Component(componentName = "Mine")
object LannoTo {
    val redPointData = MediatorLiveData<Boolean>()

    @Action(actionName = "getMineTabFragment")
    fun getMineTabFragment(): BaseFragment {
        return MineTabFragment()
    }

    @Action(actionName = "getMiniShowReadLiveData")
    fun getMiniShowReadLiveData(): LiveData<Boolean> {
        // The property below is initialised when the object is loaded, so it exists before any
        // action runs.
        return miniShowReadLiveData
    }

    // 红点数据映射为非空布尔值，仅为 true 时显示
    private val miniShowReadLiveData = liveData {
        emitSource(redPointData.map { it == true })
    }

    //所选页标识符，mutablelivedata
    val selectPageFlag = MutableLiveData(false)

    @Action(actionName = "logCurrentSelectPage")
    fun logCurrentSelectPage() {
        // postValue can be called off the main thread, and this action only ever sets the flag to
        // true.
        selectPageFlag.postValue(true)
    }

    @Action(actionName = "clearMemberCardInfo")
    fun clearMemberInfoCache(){
        KeyStore.remove("MEMBER_LEVEL_INFO_LIST")
    }

    @RequiresApi(Build.VERSION_CODES.N)
    @Action(actionName = "getRedPointLiveData")
    fun getRedPointLiveData(): LiveData<Boolean> {
        // Each call triggers loadBubbles before returning the shared LiveData.
        BubbleManager.loadBubbles()
        return redPointData
    }

    @Action(actionName = "openSettingPageSuspend")
    suspend fun openSettingPage() {
        val context = AppUtils.getAppContext()

        val intent = Intent(AppUtils.getAppContext(), SettingContainerActivity::class.java)
        // NEW_TASK is required because the intent starts from the application context rather than
        // an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
