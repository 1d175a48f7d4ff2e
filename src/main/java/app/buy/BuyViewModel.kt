/*
 * Holds a loading flag and the user's login state, which it gets from another component through
 * ComponentBus.
 */
package app.buy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import cn.britelor.component_bus.ComponentBus
import model.BaseViewModel

class BuyViewModel : BaseViewModel() {
    val loading = MutableLiveData(false)

    /**
     * 获取用户是否登录，
     */
    val isLogin = liveData<Boolean> {
        val result = ComponentBus.with("Usercenter", "isLoginLiveData").call()
        // A failed bus call counts as logged out; on success the returned LiveData is forwarded,
        // and null data emits nothing.
        if (!result.isSuccess()) {
            emit(false)
        } else {
            @Suppress("UNCHECKED_CAST")
            (result.getData() as LiveData<Boolean>?)?.let { emitSource(it) }
        }
    }
}
