/*
 * Opens the topic detail screen when another component calls the "showTopicDetail" action on the
 * component bus, passing the topic id and the caller's source flags to the activity as Intent
 * extras.
 */
package topic

import android.content.Intent

import app.util.AppUtils

import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component

import com.zenmenix.android.component_topic.TopicDetailContainerActivity

@Component(componentName="Topic")
object TopicDetailRouter {

    @Action(actionName = "showTopicDetail")
    fun openTopicDetail(topicId: String, is_from_relation: String?, is_from_push_j: Boolean?, is_from_push_mi: Boolean?, is_from_recommand: Boolean?) {
        val appUtils = AppUtils
        val intent = Intent(appUtils.appContext, TopicDetailContainerActivity::class.java)
        // The activity is started from the application context rather than from an Activity, which
        // Android only allows with FLAG_ACTIVITY_NEW_TASK set.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("topicId", topicId)
        intent.putExtra("is_from_relation", is_from_relation)
        intent.putExtra("is_from_push_j", is_from_push_j)
        intent.putExtra("is_from_push_mi", is_from_push_mi)
        intent.putExtra("is_from_recommand", is_from_recommand)
        appUtils.appContext.startActivity(intent)
    }

}
