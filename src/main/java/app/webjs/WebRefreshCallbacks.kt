/*
 * Calls the page's cxRefresh() in the given WebView whenever an activity of the same class as the
 * WebView's host resumes; every other lifecycle event is ignored.
 */
package app.webjs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.webkit.WebView

import com.growingio.android.sdk.autoburry.VdsAgent

import tracking.ClickTracker

class WebRefreshCallbacks(private val webView: WebView) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        // webView.context is cast to Activity, so the WebView needs an activity context; any
        // instance of that activity class matches.
        if ((webView.context as Activity).javaClass.isInstance(activity)) {
            ClickTracker.loadScript(webView, "javascript:cxRefresh()")
            VdsAgent.loadUrl(webView, "javascript:cxRefresh()")
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
