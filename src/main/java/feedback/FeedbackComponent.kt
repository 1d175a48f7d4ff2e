/*
 * Opens the feedback screen through a component-bus action, passing the optional screenshot
 * through the shared screenshot LiveData rather than the Intent.
 */
package feedback

import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.util.AppUtils
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_feedback.FeedbackActivity

@Component(componentName = "Feedback")
object FeedbackComponent {
    val screenshot=MutableLiveData<Bitmap>()
    @Action(actionName = "showFeedbackPage")
    fun showFeedbackPage(bitmap: Bitmap?) {

        val intent = Intent(AppUtils.instance.appContext,FeedbackActivity::class.java)
        // The value is posted before the activity starts, and a null bitmap replaces any
        // screenshot left from an earlier call.
        if (bitmap != null) {

            screenshot.postValue(bitmap)
        }else{
            screenshot.postValue(null)
        }

        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from the application
        // context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppUtils.instance.appContext.startActivity(intent)
    }
}
