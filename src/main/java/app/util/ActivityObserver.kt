package app.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Callbacks for activity resume and attach, fragment attach, and a hook for when the app goes to the background.
 */
interface ActivityObserver {
    fun onActivityResumed(activity: Activity)
    fun onActivityAttached(activity: Activity)
    fun onFragmentAttached(fm: FragmentManager, fragment: Fragment)
    fun onBack()
}
