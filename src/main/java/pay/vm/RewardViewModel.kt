/*
 * Keeps the article that readArguments reads from the bundle. It requests a reward order and
 * publishes the result through rewardOrder.
 */
package pay.vm

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.pay.GoodsService

import com.zenmenix.android.component_pay.info.ArticleEntity
import com.zenmenix.android.component_pay.info.OrderInfo
import com.zenmenix.android.lib_core.api.ApiResult

import model.BaseViewModel

import kotlinx.coroutines.launch

class RewardViewModel : BaseViewModel() {

    lateinit var article: ArticleEntity
    var rewardOrder = MutableLiveData<ApiResult<OrderInfo>>()

    fun readArguments(bundle: Bundle?) {
        article = bundle!!.getParcelable<ArticleEntity>("article")!!
    }

    /**
     * Uses the passed article, not the article field. The result reaches rewardOrder observers
     * asynchronously, and the request stops if the view model scope is cancelled.
     */
    fun getRewardOrder(article: ArticleEntity) {
        viewModelScope.launch {
            rewardOrder.postValue(GoodsService.getRewardOrder(article))
        }
    }
}
