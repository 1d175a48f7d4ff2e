/*
 * Keeps app-wide activity state: a weak reference to the current activity, a stack of activities
 * and a LiveData foreground flag that starts as false. `register` must be called with the
 * Application to install the shared callbacks object, and `addListener` hands observers to that
 * same object.
 */
package app.util

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference
import java.util.Stack

object ActivityTracker {

    /**
     * Each JvmName renames the generated property getter so that it does not clash on the JVM with
     * the explicit get functions below.
     */
    @get:JvmName("currentActivityRef")
    var currentActivity: WeakReference<Activity?> = WeakReference(null)
    @get:JvmName("activityStackValue")
    val activityStack = Stack<Activity>()
    @get:JvmName("foregroundStateValue")
    val foregroundState = MutableLiveData(false)
    private val lifecycleCallbacks = ActivityCallbacks()

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun getCurrentActivity(): WeakReference<Activity?> = currentActivity

    fun getActivityStack(): Stack<Activity> = activityStack

    fun getForegroundState(): MutableLiveData<Boolean> = foregroundState

    fun addListener(listener: ActivityObserver?) {
        lifecycleCallbacks.addObserver(listener)
    }
}
