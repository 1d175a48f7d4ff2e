/*
 * Base fragment that ties back-press handling, one reusable loading dialog, theme-driven status
 * bar styling and tracking hooks to the lifecycle. onViewCreated sets a tag from the class name
 * and starts observing the theme. registerBackPressed binds to viewLifecycleOwner, so it must be
 * called after the view exists. Each lifecycle override calls ClickTracker and VdsAgent around the
 * superclass call, and onPause also dismisses the loading dialog.
 */
package com.zenmenix.android.lib_core.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.util.StatusBarUtils
import app.util.ThrottleGate
import com.zenmenix.android.lib_core.dialog.LoadingDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import theme.ThemeColors
import theme.ThemeState
import tracking.ClickTracker

@Instrumented
abstract class BaseFragment @JvmOverloads constructor(val sign: String = "",
                                                      private val themeStatusBarDarkDay: Boolean = true,
                                                      private val themeStatusBarDarkNight: Boolean = false) : Fragment() {

    /**
     * One instance per fragment, reused across shows; the isAdded check below keeps it from being
     * added twice.
     */
    private val loadingDialog = LoadingDialog()
    /**
     * Enabled from creation, so once registered it takes every back press until removed and sends
     * it to onBackPressed, which does nothing by default.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    open fun onBackPressed() {}

    fun removeBackCallback() = backPressedCallback.remove()

    fun registerBackPressed() {
        activity?.onBackPressedDispatcher
                ?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    @JvmOverloads
    fun showLoadingDialog(message: String? = null, cancelable: Boolean = true) {
        // When ThrottleGate.tryAcquire returns false, the call is dropped without updating or
        // showing the dialog.
        if (!ThrottleGate.tryAcquire()) return

        loadingDialog.apply {
            // postValue delivers on the main thread later, so the values arrive after this call
            // returns; visible receives the cancelable flag.
            this.message.postValue(message)
            this.visible.postValue(cancelable)
            if (!isAdded) {
                val fragmentManager = this@BaseFragment.childFragmentManager
                show(fragmentManager, "LoadingDialog")
                VdsAgent.showDialogFragment(this, fragmentManager, "LoadingDialog")
            }
        }
    }

    fun dismissLoadingDialog() {
        if (loadingDialog.isAdded) loadingDialog.dismiss()
    }

    /**
     * tag为空时通过反射设置fragment tag
     */
    @Suppress("PrivateApi")
    fun setFragmentTag(tag: String) {
        // Only fills a null or blank tag, so a tag given when the fragment was added is kept.
        // Writing private mTag by reflection throws if Fragment has no such field.
        if (this.tag == null || this.tag!!.isBlank()) {
            val field = Fragment::class.java.getDeclaredField("mTag")
            field.isAccessible = true
            field[this] = tag
        }
    }

    /**
     * Uses the defaults (true by day, false at night), not the values passed to the constructor.
     */
    @JvmOverloads
    fun applyThemeStatusBar() = setThemeStatusBarDark()

    fun setThemeStatusBarDark(darkDay: Boolean = true, darkNight: Boolean = false) {
        // Runs again on every theme change: Night passes darkNight, and any other theme passes
        // darkDay. It needs viewLifecycleOwner, so it may only be called while the view exists.
        ThemeState.observe(viewLifecycleOwner) { theme ->
            activity?.let {
                StatusBarUtils.setStatusBarDark(it, if (theme != ThemeColors.Night) darkDay else darkNight)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentTag(javaClass.simpleName)

        setThemeStatusBarDark(themeStatusBarDarkDay, themeStatusBarDarkNight)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        ClickTracker.hiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        ClickTracker.userVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }

    override fun onResume() {
        ClickTracker.resume(this)
        super.onResume()
        VdsAgent.onFragmentResume(this)
    }

    override fun onPause() {
        ClickTracker.pause(this)
        VdsAgent.onFragmentPause(this)
        super.onPause()
        // A loading dialog still showing is closed whenever the fragment pauses.
        dismissLoadingDialog()
    }

}
