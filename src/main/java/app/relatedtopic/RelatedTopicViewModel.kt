/*
 * Loads a topic's details and tracks whether the user follows it. getRelatedTopic posts the detail
 * result and sets attentionState from its followed field. attention sends the follow request over
 * the component bus to RelatedTopicComponent's followTopicSuspend action and updates
 * attentionState when it succeeds.
 */
package app.relatedtopic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_related_topic.info.RelatedTopicInfo
import com.zenmenix.android.lib_core.api.ApiResult
import model.BaseViewModel
import kotlinx.coroutines.launch
import relatedtopic.service.RelatedTopicService

class RelatedTopicViewModel : BaseViewModel() {

    //专题详情数据
    val topicInfo = MutableLiveData<ApiResult<RelatedTopicInfo>>()

    //关注状态
    val attentionState = MutableLiveData<Boolean>()

    //数据提供
    private val repository = RelatedTopicService()

    //关注专题
    fun attention(topicId: String?, type: String) {
        viewModelScope.launch {
            val request = ComponentBus.with("RelatedTopic", "followTopicSuspend")
            request.params["topicId"] = topicId!!
            request.params["type"] = type
            val response = request.call<Boolean>()
            if (response.isSuccess) {
                // On success, type "1" posts false and any other type posts true.
                attentionState.postValue(type != "1")
            }

        }
    }

    //专题详情
    fun getRelatedTopic(topicId: String) {
        viewModelScope.launch {
            val it = repository.getRelatedTopicData(topicId)
            // The follow state is only posted when data is present, so a failed load keeps the
            // previous value.
            it.data?.apply {
                attentionState.postValue(this.followed)
            }
            topicInfo.postValue(it)
        }
    }
}
