/*
 * Runs the launch screen: when the view is created it either goes straight on if privacy consent
 * is already stored, or shows the privacy dialog or the basic content page and waits for
 * acceptance. After consent, navigateAfterLoad chooses between the guide, the custom channel page
 * and closing the activity, or on non-tablets loads a splash ad once the frame has been laid out.
 * Ad events arrive as (state, payload, view) triples and either show the ad, fall back to a poster
 * with its own countdown, or close the launcher. Once an ad or poster takes over, its loading
 * timer observer is removed; finishOnResume ends the launcher when the user returns from a
 * click-through.
 */
package com.zenmenix.android.component_launcher.loading

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.AnimIds
import launcher.binding.AbstractLoadingBinding
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_launcher.LauncherContainerActivity
import com.zenmenix.android.component_launcher.guide.GuideFragment
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.launch
import component.launcher.LauncherComponent
import component.launcher.LayoutIds
import component.launcher.StringIds
import app.init.LibInitializer
import app.util.AppUtils
import app.util.KeyStore
import app.util.ScreenUtils
import launcher.loading.LauncherLoadingViewModel

class LauncherLoadingFragment : BaseFragment("LaunchLoading") {

    private lateinit var mBinding: AbstractLoadingBinding
    private val viewModel by viewModels<LauncherLoadingViewModel>()
    /**
     * Set when an ad or poster click leaves the screen, so that onResume closes the launcher
     * instead of leaving the user on the splash.
     */
    private var finishOnResume: Boolean = false
    /**
     * True only while the basic content page is open in place of the privacy dialog; the finish
     * LiveData observer reopens the dialog once and then clears it.
     */
    private var isEnterBasic = false

    /**
     * adCallback is launched in lifecycleScope because several of its branches suspend on delays;
     * countDown is the value the ad observer passed in when it fired.
     */
    private fun handleAdState(it: Triple<String, Any, View?>, countDown: Int) {
        lifecycleScope.launch {
            adCallback(it, countDown)
        }
    }

    /**
     * Dispatches on the state string, and unknown states are ignored. Example: "Failed" at
     * countDown 5 waits 500 ms before falling back to the poster, while at countDown 2 it falls
     * back at once.
     */
    private suspend fun adCallback(it: Triple<String, Any, View?>, countDown: Int) {
        when (it.first) {
            "Success" -> {
                // 成功
                if (countDown <= 0) {
                    // A success that arrives after the loading timer has reached zero is too late
                    // to show, so the ad view is released instead of added.
                    releaseAdView(it.third)
                } else {
                    addAdView(it.third)
                }
            }
            "Failed" -> {
                // 失败
                if (countDown >= 4) {
                    kotlinx.coroutines.delay(500)
                }
                showPoster(countDown)
            }
            "Click" -> {
                // 点击跳转
                setFinishOnResume()
                // Because finishOnResume is set first, returning from the ad's destination closes
                // the launcher through onResume.
                releaseAdView(it.third)
            }
            "Finished" -> {
                // 放完后释放，并走完开屏流程
                closeLauncherActivity()
                releaseAdView(it.third)
            }

            "ClickClose" -> {
                closeLauncherActivity()
                releaseAdView(it.third)
                // The skip is recorded as a statistics event after the launcher has been told to
                // close.
                ComponentBus.with("Statistics", "umEvent").apply {
                    params["eventId"] = "AdsSkipClick"
                }.call()
            }
        }
    }

    private fun loadAd() {
        // countDown is updated by the loading timer observer, and the ad observer lambda reads it
        // on each emission, so handleAdState gets the remaining seconds at that moment rather than
        // the initial 5.
        var countDown = 5
        viewLifecycleOwnerOrNull?.let {
            viewModel.loadingTimer.observe(it) { d ->
                countDown = d
                // If the loading timer runs out before any ad result arrives, the poster becomes
                // the fallback.
                if (d <= 0) {
                    showPoster(countDown)
                }
            }
        }

        ComponentBus.with("Ad", "loadAdForLauncher").apply {
            if (isAdded) {
                // The activity parameter is only sent while the fragment is added, which avoids
                // requireActivity throwing.
                params["activity"] = requireActivity()
            }
            // These sizes are only non-zero because navigateAfterLoad posts this call until after
            // the frame's layout pass.
            params["width"] = mBinding.frameLayout.width
            params["height"] = mBinding.frameLayout.height
        }.callSync().apply {
            // If the call fails or returns null data, the poster is shown only while time remains;
            // at zero the timer observer has already called showPoster.
            if (this.isSuccess && this.data != null) {
                viewLifecycleOwnerOrNull?.let {
                    @Suppress("UNCHECKED_CAST")
                    (this.data as LiveData<Triple<String, Any, View?>>?)?.observe(it) { result ->
                        handleAdState(result, countDown)
                    }
                }
            } else if (countDown > 0) {
                showPoster(countDown)
            }
        }
    }

    /**
     * Waits 500 ms before clearing the frame, then hands the view back to the ad component for
     * release; a null view only clears the frame.
     */
    private suspend fun releaseAdView(adView: View?) {
        kotlinx.coroutines.delay(500L)
        mBinding.frameLayout.removeAllViews()
        if (adView != null) {
            ComponentBus.with("Ad", "adViewRelease").apply {
                params["adView"] = adView
            }.call()
        }
    }

    /**
     * Consent is recorded and the libraries initialised before push and statistics start and
     * before navigation. When goToEnterBasic is true, navigateAfterLoad only sends the census and
     * the dialog is not dismissed here.
     */
    private fun onPrivacyAccepted(dialog: BaseDialog, goToEnterBasic: Boolean) {

        LauncherComponent.markPrivacyAgreed()
        LibInitializer.appInit(AppUtils.instance.getAppContext())
        viewModel.initVM()

        ComponentBus.with("Push", "initPush").callSync()

        ComponentBus.with("Statistics", "init")
            .callSync()

        activity?.let {
            // The deep-link intent is forwarded to statistics only when the launching intent
            // carries data.
            if (it.intent != null && it.intent.data != null) {
                ComponentBus.with("Statistics", "gioNewIntent")
                    .params("activity", it)
                    .params("intent", it.intent)
                    .callSync()
            }
        }

        navigateAfterLoad(goToEnterBasic)

        if (!goToEnterBasic) {
            dialog.dismiss()
        }

    }

    private fun setFinishOnResume() {
        finishOnResume = true
    }

    /**
     * Bound from the layout. It does nothing unless the poster has a link; otherwise it sets
     * finishOnResume so that returning from the resolved URL ends the launcher.
     */
    fun clickPoster() {
        viewModel.posterInfo.value?.apply {
            linkUrl?.let {
                finishOnResume = true
                lifecycleScope.launch {
                    ComponentBus.with("Router", "urlResolve").apply {
                        params["activity"] = requireActivity()
                        params["url"] = it
                    }.call()
                }
            }

        }
    }

    fun onLaunchFinished() {
        closeLauncherActivity()
    }

    /**
     * Gives null instead of throwing when no view lifecycle exists, for example when a callback
     * fires after the view is destroyed; callers then skip observing.
     */
    private val viewLifecycleOwnerOrNull: LifecycleOwner?
        get() = try {
            viewLifecycleOwner
        } catch (e: Exception) {
            null
        }

    private fun showGuideFragment() {
        // The guide replaces the content of the root view inside the child fragment manager and
        // goes on the back stack under its class name.
        childFragmentManager.beginTransaction().setCustomAnimations(
            AnimIds.enter,
            AnimIds.exit,
            AnimIds.popEnter,
            AnimIds.popExit
        ).addToBackStack(GuideFragment::class.java.simpleName)
            .replace(mBinding.root.id, GuideFragment()).commit()
    }

    /**
     * Has no effect when the host activity is not a LauncherContainerActivity.
     */
    private fun closeLauncherActivity() {
        (this.activity as? LauncherContainerActivity)?.goMainPage()
    }


    private fun navigateAfterLoad(goToEnterBasic: Boolean = false) {

        // The census is sent on every path, including the basic-content case that returns straight
        // after it.
        ComponentBus.with("Statistics", "sendCensus").callSync()

        if (goToEnterBasic) {
            return
        }
        // Tablets in landscape show the guide or the custom channel page and then finish, tablets
        // in portrait go straight to the main page, and all other devices load the ad.
        if (ScreenUtils.isTablet()) {
            if (ScreenUtils.isLandscape()) {
                if (LauncherComponent.shouldShowGuide()) {
                    showGuideFragment()
                } else {
                    ComponentBus.with("CustomChannel", "showCustomChannelPage").callSync()
                    requireActivity().finish()
                }
            } else {
                closeLauncherActivity()
            }
        } else {
            mBinding.frameLayout.post {
                loadAd()
            }
        }
    }

    private fun addAdView(adView: View?) {
        // Removing the observer stops the loading timer from also calling showPoster while the ad
        // is on screen.
        viewLifecycleOwnerOrNull?.let { viewModel.loadingTimer.removeObservers(it) }

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        mBinding.frameLayout.addView(adView, layoutParams)
        fadeOutWithAnimators()
    }

    private fun fadeOutWithAnimators(vararg animators: ObjectAnimator) {
        // The mask fades from opaque to transparent over 800 ms, with any extra animators playing
        // alongside it.
        val fadeOutAnimator = ObjectAnimator.ofFloat(mBinding.maskView, "alpha", 1.0f, 0.0f)
        val allAnimator = AnimatorSet().apply {
            play(fadeOutAnimator).apply {
                animators.forEach {
                    with(it)
                }
            }
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Hides the mask through the view model once the fade has finished.
                    viewModel.showMask.postValue(false)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })

            duration = 800L
        }
        allAnimator.start()
    }

    private fun showPoster(countDown: Int) {
        // Detaching the loading timer stops it from calling showPoster again.
        viewLifecycleOwnerOrNull?.let { viewModel.loadingTimer.removeObservers(it) }
        lifecycleScope.launch {
            viewModel.showLoading.postValue(false)
            // Without poster info the launcher closes, after a 500 ms pause when countDown is 4 or
            // more.
            if (viewModel.posterInfo.value != null) {
                viewModel.posterShown.postValue(true)
                viewLifecycleOwnerOrNull?.let { lifecycleOwner ->
                    viewModel.posterTimer.observe(lifecycleOwner) {
                        mBinding.titleText.text = getString(StringIds.posterCountdown, it)
                        if (it <= 0) {
                            closeLauncherActivity()
                        }
                    }
                }
                // A non-empty link adds a pulse to the action view, scaling
                // 0.8→1.0→1.2→1.0→0.8→1.0 in the same 800 ms as the mask fade; an empty or missing
                // link only fades the mask.
                viewModel.posterInfo.value?.linkUrl?.let {
                    if (it.isNotEmpty()) {
                        val scaleXAnimator =
                            ObjectAnimator.ofFloat(
                                mBinding.actionView,
                                "scaleX",
                                0.8f,
                                1.0f,
                                1.2f,
                                1.0f,
                                0.8f,
                                1.0f
                            )
                        val scaleYAnimator =
                            ObjectAnimator.ofFloat(
                                mBinding.actionView,
                                "scaleY",
                                0.8f,
                                1.0f,
                                1.2f,
                                1.0f,
                                0.8f,
                                1.0f
                            )
                        fadeOutWithAnimators(scaleXAnimator, scaleYAnimator)
                    } else {
                        fadeOutWithAnimators()
                    }
                } ?: fadeOutWithAnimators()
            } else {
                if (countDown >= 4) {
                    kotlinx.coroutines.delay(500L)
                }
                closeLauncherActivity()
            }
        }
    }

    private fun showPrivacyDialog() {

        ComponentBus.with("Dialog", "showPrivacyAgreementDialog").apply {
            // The start callback is the basic-mode path: it sets privacyChoice to false, opens the
            // policy web view and registers an agree callback that accepts with goToEnterBasic
            // true.
            params["startCallback"] = { dialog: BaseDialog ->
                LauncherComponent.privacyChoice.value = false
                ComponentBus.with("Content", "showPrivacyWebView").apply {
                    params["activity"] = requireActivity()
                    params["url"] = "https://files.example/pkg/app/basic/policy"
                    params["isShowTitleView"] = false
                }.callSync()

                ComponentBus.with("Content", "setComplianceCallBack").apply {
                    params["agreeCallback"] = { onPrivacyAccepted(dialog, true) }
                }.callSync()
            }
            // Accepting directly runs onPrivacyAccepted with false, which also dismisses the
            // dialog.
            params["endCallback"] = { dialog: BaseDialog ->
                onPrivacyAccepted(dialog, false)
            }
            params["fragmentManager"] = childFragmentManager
        }.callSync()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.fourthLayout, container, false)
        // The layout gets both the view model and this fragment, so it can observe state and call
        // clickPoster.
        mBinding.viewModel = viewModel
        mBinding.fragment = this
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Completes the close that a click-through deferred.
        if (finishOnResume) {
            closeLauncherActivity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        // If consent is already stored, every dialog and content page is skipped.
        if (LauncherComponent.isConsentToPrivacyAgreement()) {
            // 如果已经同意则直接跳过
            viewModel.initVM()
            navigateAfterLoad()
        } else {

            // The persisted flag opens the basic content page instead of the privacy dialog.
            if (KeyStore.getBoolean("isEnterBasic", false)) {
                isEnterBasic = true
                ComponentBus.with("Content", "showContent").apply {
                    params["activity"] = requireActivity()
                    params["target"] = "outline"
                    params["url"] = "https://files.example/pkg/app/basic/list"
                    params["isShowMoreAction"] = false
                    params["isCanGoBack"] = false
                    params["isShowTitleView"] = false
                    params["title"] = " "
                }.callSync()
            } else {
                showPrivacyDialog()
            }
            //进入基座业务
            ComponentBus.with("Content", "getFinishEnterBasicLiveData")
                .callSync().apply {
                    // The "finish" value reopens the privacy dialog only while the basic page is
                    // open; isEnterBasic is then cleared, so later emissions are ignored.
                    if (this.isSuccessAndDataNotNull()) {
                        @Suppress("UNCHECKED_CAST")
                        (this.data!! as LiveData<String>).observe(viewLifecycleOwner) {
                            if (it == "finish" && isEnterBasic) {
                                showPrivacyDialog()
                                isEnterBasic = false
                            }
                        }
                    }
                }
        }
    }

}
