/*
 * Mirrors the activity lifecycle into the shared ActivityTracker state and passes events on to
 * observers. Created activities are pushed onto the tracker's stack and removed when they are
 * destroyed. A count of started activities sets the foreground flag. The most recently resumed
 * activity is held weakly as the current one. One fragment-callback object is registered on every
 * FragmentActivity so that fragment attaches reach the same observers.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps [ActivityTracker] up to date and tells the observers: the app coming to the foreground (its
 * first started activity), going to the background (its last stopped one), each resume and each
 * fragment attached.
 */
internal class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write, so an observer added while events are being delivered neither throws nor
     * joins the delivery already in progress.
     */
    private val observers = CopyOnWriteArrayList<ActivityObserver>()
    /**
     * Starts minus stops. When A opens B, B starts before A stops, so the count goes 1, 2, 1 and
     * never shows a background in between.
     */
    private var startedCount = 0

    /**
     * A single shared instance, so the same object that was registered can be unregistered when
     * the activity is destroyed.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            observers.forEach { it.onFragmentAttached(fm, f) }
        }
    }

    fun addObserver(observer: ActivityObserver?) {
        if (observer != null) observers.add(observer)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTracker.activityStack.push(activity)
        if (activity is FragmentActivity) {
            // The true flag makes this recursive, so attaches of nested child fragments are
            // reported too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) {
            ActivityTracker.foregroundState.value = true
            observers.forEach { it.onActivityAttached(activity) }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityTracker.currentActivity = WeakReference(activity)
        observers.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // The floor at zero stops an unmatched stop from driving the count negative, which would
        // keep the next start from reading as 1.
        if (startedCount > 0) startedCount--
        if (startedCount == 0) {
            ActivityTracker.foregroundState.value = false
            observers.forEach { it.onBack() }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityTracker.activityStack.remove(activity)
        // Compares by identity so the reference is cleared only when it points at this activity; a
        // newer resumed activity stays current.
        if (ActivityTracker.currentActivity.get() === activity) {
            ActivityTracker.currentActivity = WeakReference(null)
        }
        if (activity is FragmentActivity) {
            // Pairs with the registration in onActivityCreated, so the manager does not keep
            // calling back for a destroyed activity.
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        }
    }
}
