package com.zenmenix.android.lib_core.base

import android.os.Bundle
import android.view.View
import statuslayout.StatusLayoutManager

/**
 * <pre>
 *     desc   : Use StatusLayout for dynamic content layout
 * </pre>
 */
abstract class BaseFragmentStatusExtend(
    sign: String = "",
    themeStatusBarDarkDay: Boolean = true,
    themeStatusBarDarkNight: Boolean = false
) :
    BaseFragment(sign, themeStatusBarDarkDay, themeStatusBarDarkNight) {

    /**
     * Created in onViewCreated; calling any show method before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var statusLayoutManager: StatusLayoutManager

    /**
     * Return the view which will be manipulated by status layout manager. Must not null.
     */
    abstract fun getStatusTargetView(): View

    /**
     * Actions when user wants to retry.
     */
    open fun onRetry() {
    }

    /**
     * Display loading content.
     */
    fun showLoadingStatus() {
        statusLayoutManager.showLoading()
    }

    /**
     * Remove loading content.
     */
    fun showContentStatus() {
        statusLayoutManager.showContent()
    }

    /**
     * Display error status layout.
     */
    fun showErrorStatus() {
        statusLayoutManager.showError()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The target view is requested only after super.onViewCreated, so subclasses can look it
        // up from the created view.
        statusLayoutManager = StatusLayoutManager(getStatusTargetView()) {
            // Retry taps from the error layout are forwarded to onRetry.
            onRetry()
        }
    }
}
