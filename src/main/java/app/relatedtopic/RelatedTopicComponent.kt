/*
 * Exposes related-topic actions on the component bus under the name "RelatedTopic". A suspend
 * follow action is registered with the "LoginInterceptor" interceptor. A second action opens the
 * topic container screen. Callers reach them by component and action name strings, as
 * RelatedTopicViewModel does when following a topic.
 */
package app.relatedtopic

import android.content.Intent
import app.util.AppUtils
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_related_topic.RelatedTopicContainerActivity
import relatedtopic.service.RelatedTopicService

@Component(componentName = "RelatedTopic")
object RelatedTopicComponent {

    @Action(actionName = "followTopicSuspend", interceptorName = ["LoginInterceptor"])
    suspend fun followTopic(topicId: String?, type: String?): com.zenmenix.android.lib_core.api.ApiResult<String> {
        // Null arguments become empty strings before they reach the service.
        return RelatedTopicService().followTopic(topicId.orEmpty(), type.orEmpty())
    }


    /**
     * 跳转专题
     */
    @Action(actionName = "showRelatedTopicDetail")
    fun openTopicDetail(
        topicId: String?,
        is_from_relation: String?,
        is_from_push_j: Boolean?,
        is_from_push_mi: Boolean?,
        is_from_recommand: Boolean?
    ) {
        val intent = Intent(AppUtils.appContext, RelatedTopicContainerActivity::class.java)
        // The activity is started from the application context rather than an Activity, and
        // Android requires FLAG_ACTIVITY_NEW_TASK for that.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("topicId", topicId)
        intent.putExtra("is_from_relation", is_from_relation)
        intent.putExtra("is_from_push_j", is_from_push_j)
        intent.putExtra("is_from_push_mi", is_from_push_mi)
        intent.putExtra("is_from_recommand", is_from_recommand)
        AppUtils.appContext.startActivity(intent)
    }
}
