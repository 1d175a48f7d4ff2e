/*
 * Holds the state shared by the card adapters and runs the data calls. Load and commit requests
 * run in viewModelScope and post their outcome to LiveData. The edit, selection and cancel fields
 * are observed and changed in place by CalvaVioInfoAdapter and CalvaVioInfoItemAdapter.
 */
package calvavio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_data.info.CommitDataBaseIds
import com.zenmenix.android.component_data.info.CalvaVioInfo
import com.zenmenix.android.component_data.info.ProductInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import service.DataService

class CalvaVioViewModel : BaseViewModel() {
    private val repository = DataService()

    /**
     * Emits false if the bus call fails; otherwise it follows the returned LiveData, and a null
     * one emits nothing. The block runs once the result is first observed.
     */
    val isLogin = liveData {
        val result = ComponentBus.with("Usercenter", "isLoginLiveData").call()
        if (!result.isSuccess) {
            emit(false)
        } else {
            @Suppress("UNCHECKED_CAST")
            (result.data as LiveData<Boolean>?)?.let { emitSource(it) }
        }
    }

    var calvaVioInfoResult = MutableLiveData<ApiResult<List<CalvaVioInfo>>?>()


    fun commitDataBaseInfo(ids: CommitDataBaseIds) {
        viewModelScope.launch {
            val result = repository.postDataBaseData(ids)
            // Only the success flag of the commit is kept.
            commitResult.postValue(result.isSuccess)
        }
    }

    fun getCalvaVioInfo() {
        viewModelScope.launch {
            // The whole ApiResult is posted, failures included, for observers to tell apart.
            calvaVioInfoResult.postValue(repository.getDataBaseData())
        }
    }

    //是否处于编辑状态，决定产品图标的显示和点击行为
    var editMode = MutableLiveData(false)

    //新添加的产品
    var selectedProduct = MutableLiveData<ProductInfo?>(null)
    //已选产品列表
    var productList = MutableLiveData<List<ProductInfo>>()
    //取消编辑时用于恢复的产品数据
    var selectedProducts = ArrayList<ProductInfo>()
    //是否取消，取消时恢复原有数据
    var cancelEvent = MutableLiveData(false)

    val productResult = MutableLiveData<ApiResult<List<ProductInfo>>?>()

    var commitResult = MutableLiveData<Boolean>()


}
