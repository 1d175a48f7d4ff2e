package app.util

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference
import java.util.Stack

object ActivityTracker {

    /**
     * Held weakly so a finished Activity can still be garbage collected.
     */
    var currentActivity: WeakReference<Activity?> = WeakReference(null)
    val activityStack = Stack<Activity>()
    val foregroundState = MutableLiveData(false)
    private val lifecycleCallbacks = ActivityCallbacks()

    /**
     * Activities started before this call are not tracked.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun addListener(listener: ActivityObserver?) {
        lifecycleCallbacks.addObserver(listener)
    }
}
