/*
 * Runs two app-wide floating audio player windows through the EasyFloat library: a large one
 * tagged "float" and a small one tagged "bar". Each window is created on first show, and after
 * that it is hidden and re-shown by tag. Playback commands and state go through the component bus.
 * The windows ask the "Audio" component for the list, state, duration and progress, subscribe to
 * its LiveData for pushed events, and write the results into shared fields that the update methods
 * draw into both windows. Three seconds after the large window appears or is last touched, it
 * slides off to the left and the bar takes its place; tapping the bar slides it back in.
 * releaseAll tears down both windows, the observers, the timers and the animation, and stops
 * playback.
 */
package floatwindow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.App
import app.device.TimeFormatter
import app.json.JsonUtils
import app.json.TypeToken
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.DefaultHandler
import app.util.DimensionUtils
import app.util.Logger2
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenmenix.android.component_float.info.AudioMediaItem
import com.zenmenix.android.component_float.view.CircleProgressBar
import com.zenmenix.android.component_fm.control.AudioControlContainerActivity
import com.zenmenix.android.component_fm.playlist.add.ChooseAudioContainerActivity
import com.zenmenix.android.lib_core.base.BaseDialog
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.lzf.easyfloat.utils.DisplayUtils
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All state lives in one shared instance, so every window, observer and timer reads and writes the
 * same fields. Methods look views up by tag each time rather than keeping references, and each
 * lookup does nothing when that window has not been created.
 */
class FloatWindowManager {

    companion object {
        /**
         * Synchronized lazy initialization builds exactly one manager on the first getInstance
         * call, even if several threads ask at once.
         */
        private val instance: Lazy<FloatWindowManager> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            FloatWindowManager()
        }
        /**
         * Every caller gets the same object, so state set through one caller, such as duration or
         * playState, is seen by all.
         */
        fun getInstance(): FloatWindowManager {
            return instance.value
        }
    }

    /**
     * Holds the pending three-second auto slide-out started by startTimer. Because startTimer
     * always calls cancelTimer first, at most one countdown is tracked at a time.
     */
    private var timerJob: Job? = null

    /**
     * Ticker channel created in setPlayStateCallback that fires once a second. releaseAll cancels
     * it, which ends the loop consuming it.
     */
    private var barJob: ReceiveChannel<Unit>? = null

    /**
     * Removes the LiveData observers registered for the windows.
     */
    private val liveDataCleanups = mutableListOf<() -> Unit>()

    /**
     * Filled from the JSON string returned by the Audio component's getAudioList. Either callback
     * setup overwrites it, releaseAll sets it to null, and it is only indexed after a bounds
     * check.
     */
    var audioList: List<AudioMediaItem>? = null

    /**
     * 播放状态
     */
    var playState: Int = 0

    /**
     * 音频总时长
     */
    var duration: Long = 0
    /**
     * Built lazily by setRotating on the large window's cover and shared by both windows through
     * rotateBarIcon. releaseAll cancels it and drops it, so the next setRotating builds a fresh
     * one for the new view.
     */
    private var rotateAnimator: ObjectAnimator? = null

    //当前播放音频的封面地址
    var imageUrl: String = ""


    /**
     * 同步缩略播放器封面的旋转角度
     */
    private fun rotateBarIcon(value: ValueAnimator) {
        // The animator runs from 0f to 360f, so the value is a Float angle in that range. For
        // example, halfway through a 20000 ms turn it is 180f.
        val degrees = value.animatedValue as Float
        //缩略图
        val barView = EasyFloat.getFloatView("bar")
        // The animator only targets the large window's cover, so this copies each angle onto the
        // bar's cover to keep the two turning in step. Nothing happens while the bar does not
        // exist.
        barView?.findViewById<ImageView>(ViewIds.cover)?.rotation = degrees
    }

    /**
     * Wires the bar's two tap targets: the play container toggles playback, and a tap anywhere
     * else on the bar swaps back to the large window.
     */
    private fun bindBarViews(tag: String, context: Context, view: View) {
        // The bus calls suspend, so they run in the application scope. The play state is read
        // before toggling so the tracked event names the action about to happen.
        view.findViewById<FrameLayout>(ViewIds.playContainer).setOnClickListener{
            App.applicationScope.launch {
                val result = ComponentBus.with(
                    "Audio",
                    "getPlayState"
                )
                    .call()
                // When the result data is 1, the tap is tracked as a pause. Null or any other
                // value is tracked as play.
                val tag =
                    if (result.data != null && result.data == 1) {
                        "ActionMiniAudioPlayerPause"
                    } else {
                        "ActionMiniAudioPlayerPlay"
                    }
                trackEvent(tag)
                // The same playOrPause call is sent in both cases; the Audio component decides
                // which way to toggle.
                ComponentBus.with("Audio", "playOrPause").call()
            }
        }
        // Tapping the bar hides it and slides the large window in. slideIn shows that window
        // itself when its animation starts.
        view.setOnClickListener{
            EasyFloat.hide(tag)
            slideIn(context)
        }
    }

    /**
     * 更新播放背景图片
     * @param context Context 上下文
     * @param imageUrl String 播放背景图片地址
     */
    fun updateCover(context: Context, tag: String, imageUrl: String) {
        // Works on whichever window tag is passed, but only a window whose layout contains the
        // blurred background view gets updated.
        val boxCropCover = EasyFloat.getFloatView(tag)?.findViewById<ImageView>(ViewIds.blurBackground)
        boxCropCover?.let {
            // Glide blurs the image with radius 25 after downsampling by 4 and rounds its corners
            // by 5 px. If loading fails, the default blurred drawable is shown instead.
            Glide.with(context).asDrawable()
                .error(R.drawable.default_blur)
                .load(imageUrl)
                .apply(RequestOptions().transform(BlurTransformation(25, 4), RoundedCorners(5)))
                .into(it)
        }
    }

    /**
     * Asks the Fm component to open the full audio control page, then records the expand event.
     * The view argument is not used.
     */
    private fun onFloatExpandClick(view: View) {
        App.applicationScope.launch{
            ComponentBus.with(
                "Fm",
                "showAudioControlPage"
            ).call()
        }
        trackEvent("ActionMiniAudioPlayerExpand")
    }

    /**
     * Same toggle as the bar's play button: the state is read first, pause is tracked when it is 1
     * and play otherwise, then playOrPause is sent.
     */
    private fun onFloatPlayClick(view: View) {
        App.applicationScope.launch {
            val result = ComponentBus.with(
                "Audio",
                "getPlayState"
            )
                .call()
            val tag =
                if (result.data != null && result.data == 1) {
                    "ActionMiniAudioPlayerPause"
                } else {
                    "ActionMiniAudioPlayerPlay"
                }
            trackEvent(tag)
            ComponentBus.with("Audio", "playOrPause").call()
        }
    }

    /**
     * EasyFloat calls this once when the large window's layout is inflated, so these listeners
     * stay attached through later hide and show cycles.
     */
    private fun bindFloatViews(view: View) {
        val closeButton = view.findViewById<ImageView>(ViewIds.closeButton)
        val expandArea = view.findViewById<ViewGroup>(ViewIds.expandArea)
        val playContainer = view.findViewById<FrameLayout>(ViewIds.playContainer)
        closeButton.setOnClickListener { onFloatQuitClick(it) }
        expandArea.setOnClickListener { onFloatExpandClick(it) }
        playContainer.setOnClickListener { onFloatPlayClick(it) }
    }

    /**
     * The event is tracked before releaseAll, so trackEvent's lookup of the current audio runs
     * before the stop call is sent.
     */
    private fun onFloatQuitClick(view: View) {
        trackEvent("ActionMiniAudioPlayerQuit")
        releaseAll()
    }

    /**
     * Does nothing when no countdown is pending. Otherwise it cancels the countdown and clears the
     * field.
     */
    private fun cancelTimer() {
        if (timerJob != null) {
            timerJob?.cancel()
            timerJob = null
        }
    }

    /**
     * Full teardown, used by the close button and callable from outside. The windows are dismissed
     * rather than hidden, so the next showFloat or showBar builds them again and registers fresh
     * observers.
     */
    fun releaseAll(){
        EasyFloat.dismiss("float")
        EasyFloat.dismiss("bar")
        // Cancelling the ticker ends the once-a-second progress requests. Setting it to null lets
        // the next setPlayStateCallback create a new one.
        barJob?.cancel()
        barJob = null
        // The observers were added with observeForever, which ties them to no lifecycle, so they
        // stay registered until these stored removal lambdas run. Clearing the list keeps a later
        // releaseAll from running them again.
        liveDataCleanups.forEach { it() }
        liveDataCleanups.clear()
        /**
         * 取消计时器
         */
        cancelTimer()
        //清空播放列表
        audioList = null
        //重置倍速
        DefaultHandler.instance.putFloat("audio_speed_choice", 1.0f)
        //重置定时
        DefaultHandler.instance.putFloat("audio_timer_choice", 0.0f)
        // The stored start timestamp of the sleep timer is zeroed together with the timer choice
        // above, so a new session starts with no timer.
        DefaultHandler.instance.putLong("audio_timer_work_timestamp", 0L )
        //停止播放
        ComponentBus.with("Audio", "stop")
            .callSync()
        /**
         * 停止动画
         */
        rotateAnimator?.cancel()
        // The animator was bound to the old cover view. setRotating only builds a new one while
        // this field is null, so it must be cleared here.
        rotateAnimator = null
    }

    /**
     * 关闭缩略播放器
     */
    fun dismissBar() {
        // Hides rather than dismisses, so the bar's view and listeners remain for showBar to
        // re-show.
        EasyFloat.hide("bar")
    }

    /**
     *  关闭播放器
     */
    fun dismissFloat() {
        // Hides rather than dismisses. showFloat later finds the existing view and shows it again
        // at the saved height.
        EasyFloat.hide("float")
    }

    /**
     * 同步两个播放器的进度显示，并更新封面
     * @param context Context
     * @param tag String 窗口标识
     * @param imageUrl String 封面地址
     */
    fun syncWindows(context: Context, tag: String, imageUrl: String) {
        // 1. 同步进度
        val floatProgress = EasyFloat.getFloatView("float")?.findViewById<CircleProgressBar>(ViewIds.progressBar)?.progress
        // The large window's progress is copied to the bar first, then the bar's value is copied
        // back. When both windows exist, the second copy writes back the value just set, so the
        // large window's progress wins: float 40 and bar 25 both end at 40. If either window is
        // missing, both copies are skipped.
        EasyFloat.getFloatView("bar")?.findViewById<CircleProgressBar>(ViewIds.progressBar)?.let { progressBar ->
            floatProgress?.let { progressBar.setProgress(it) }
        }
        val barProgress = EasyFloat.getFloatView("bar")?.findViewById<CircleProgressBar>(ViewIds.progressBar)?.progress
        EasyFloat.getFloatView("float")?.findViewById<CircleProgressBar>(ViewIds.progressBar)?.let { progressBar ->
            barProgress?.let { progressBar.setProgress(it) }
        }
        // 2. 同步缩略图
        val boxCoverImage = EasyFloat.getFloatView(tag)?.findViewById<ImageView>(ViewIds.cover)
        // Only the window named by tag gets its cover reloaded, while the progress sync above
        // touches both windows.
        boxCoverImage?.let {
            val placeholder = R.drawable.default_cover
            // The image is cropped to a circle to fit the round rotating cover. The default cover
            // shows while loading and when loading fails.
            Glide.with(context)
                .load(imageUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .circleCrop()
                .into(it)
        }
    }

    /**
     * 是否正在显示
     * @param tag String
     * @return Boolean
     */
    fun isWindowShowing(tag: String = "float"): Boolean {
        // Returns EasyFloat's showing state, so a window that exists but is hidden returns false.
        return EasyFloat.isShow(tag)
    }

    /**
     * Starts or stops the cover rotation and flips the play icons in both windows: the icons are
     * GONE while rotating and VISIBLE when stopped.
     */
    fun setRotating(rotating: Boolean) {
        val boxCoverImage = EasyFloat.getFloatView("float")?.findViewById<ImageView>(ViewIds.cover)
        boxCoverImage?.let {
            // The animator is built once, and only if the large window's cover exists. Until then
            // rotateAnimator stays null and the let block below, icon changes included, is
            // skipped.
            if (rotateAnimator == null) {
                // Makes one full turn every 20000 ms at constant speed, restarting from 0° without
                // end. The update listener mirrors each angle onto the bar's cover.
                rotateAnimator = ObjectAnimator.ofFloat(it, "rotation", 0f, 360f)
                rotateAnimator?.duration = 20000
                rotateAnimator?.interpolator = LinearInterpolator()
                rotateAnimator?.repeatCount = ValueAnimator.INFINITE
                rotateAnimator?.repeatMode = ValueAnimator.RESTART
                rotateAnimator?.addUpdateListener { animator ->
                    rotateBarIcon(animator)
                }
            }
        }
        val barPlayIcon = (EasyFloat.getFloatView("bar")?.findViewById<ImageView>(ViewIds.playIcon))
        val floatPlayIcon = (EasyFloat.getFloatView("float")?.findViewById<ImageView>(ViewIds.playIcon))
        rotateAnimator?.let {
            if (rotating) {
                barPlayIcon?.visibility = View.GONE
                floatPlayIcon?.visibility = View.GONE
                // An animator that is already running is resumed, so the angle carries on from
                // where it stopped. Otherwise start begins again at 0°.
                if (!it.isRunning) {
                    it.start()
                } else {
                    it.resume()
                }
            } else {
                barPlayIcon?.visibility = View.VISIBLE
                floatPlayIcon?.visibility = View.VISIBLE
                // When stopping, an animator that is not started or not running is cancelled
                // first, and pause is then applied. A running animator is only paused, which holds
                // the cover at its current angle.
                if (!it.isStarted || !it.isRunning) {
                    it.cancel()
                }
                it.pause()
            }
        }
    }

    /**
     * 切换下一首时，隐藏progress加载圈
     * @param tag String 窗口标识
     * @param isVisible Boolean 是否显示
     */
    fun setProgressVisibility(tag: String, isVisible: Boolean) {
        // Only a window whose layout has the loading view is affected. GONE also frees the view's
        // space in the layout.
        val loadingView = EasyFloat.getFloatView(tag)?.findViewById<ProgressBar>(ViewIds.loadingView)
        loadingView?.visibility =  if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 显示悬浮窗口
     * @param context Context 信息
     */
    fun show(context: Context, fragmentManager: FragmentManager) {
        // Runs on the main thread, because both branches touch windows or dialogs.
        App.applicationScope.launch(Dispatchers.Main) {
            // If overlay permission is already granted, the large window is shown at once.
            // Otherwise the user is first asked through a two-button dialog.
            if (PermissionUtils.checkPermission(context)) {
                showFloat(context)
            } else {
                // The Dialog component builds the dialog from these params: the fragment manager
                // that hosts it, the title and message strings, and the text and callback for each
                // button.
                ComponentBus.with(
                    "Dialog",
                    "showSelectDialog"
                )
                    .apply {
                        params.put("fragmentManager", fragmentManager)
                        params.put(
                            "title", AppUtils.getAppContext()
                                .getString(R.string.component_float_permission_title)
                        )
                        params.put(
                            "content", AppUtils.getAppContext()
                                .getString(R.string.component_float_permission_hint)
                        )
                        params.put(
                            "startButton", AppUtils.getAppContext()
                                .getString(R.string.component_float_cancel_text)
                        )
                        params.put(
                            "endButton", AppUtils.getAppContext()
                                .getString(R.string.component_float_ensure_text)
                        )
                        params.put("startCallback",
                            { baseDialog: BaseDialog ->
                                baseDialog.dismiss()
                            })
                        // Confirm closes the dialog and requests the permission from the current
                        // activity. If no activity is tracked, nothing more happens, and if
                        // permission is refused the window is not shown.
                        params.put("endCallback",
                            { baseDialog: BaseDialog ->
                                baseDialog.dismiss()
                                ActivityTracker.getCurrentActivity().get()?.let {
                                    PermissionUtils.requestPermission(it, object : OnPermissionResult {
                                        override fun permissionResult(isOpen: Boolean) {
                                            if (isOpen) {
                                                //申请权限成功
                                                showFloat(context)
                                            }
                                        }
                                    })
                                }
                            })
                    }
                    .call()
            }
        }
    }

    /**
     * 更新进度显示
     * @param tag String 窗口标识
     * @param progress Long 播放进度
     */
    fun updateProgress(tag: String, progress: Long) {
        // The max is reset from the shared duration on every update, so a new duration from code 1
        // or getCurrentDuration takes effect at the next progress update. Until a duration
        // arrives, the max is 0.
        EasyFloat.getFloatView(tag)?.findViewById<CircleProgressBar>(ViewIds.progressBar)?.let {
            it.setMax(duration)
            it.setProgress(progress)
        }
    }

    /**
     * 更新标题
     * @param tag String 窗口标识
     * @param title String 标题
     */
    fun updateTitle(tag: String, title: String) {
        EasyFloat.getFloatView(tag)?.findViewById<TextView>(ViewIds.titleText)?.text = title
    }

    /**
     * 更新时间显示
     * @param tag String 窗口标识
     * @param time Long 播放进度
     */
    fun updateTime(tag: String, time: Long) {
        EasyFloat.getFloatView(tag)?.findViewById<TextView>(ViewIds.timeText)?.let {
            // Both parts come from TimeFormatter and are joined as "progress/total". The total
            // always uses the shared duration field.
            val progress = TimeFormatter.formatDuration(time)
            val total = TimeFormatter.formatDuration(duration)
            it.text = "$progress/$total"
        }

    }

    /**
     * 显示小的悬浮窗口
     * @param context Context Context上下文
     * @param tag String 窗口标识
     */
    fun showBar(context: Context, tag: String = "bar") {
        // Already visible: only the progress and cover are refreshed, and creation is skipped.
        if (isWindowShowing(tag)) {
            syncWindows(context, tag, imageUrl)
            return
        }
        // Exists but hidden: the bar is moved to the left edge at the saved height, shown, and
        // then synced.
        if (EasyFloat.getFloatView(tag) != null) {
            // The saved height defaults to screen height minus 120 dp. For example, a 2400 px tall
            // screen at density 3 gives 2400 − 360 = 2040 px.
            EasyFloat.updateFloat(
                tag, 0,
                DefaultHandler.instance.getInt(
                    "FLOAT_WINDOW_Y",
                    ScreenUtils.getScreenHeight() - DimensionUtils.dpToPx(120.0f).toInt()
                )
            )
            EasyFloat.show(tag)
            syncWindows(context, tag, imageUrl)
        } else
            EasyFloat.with(context)
                .setLayout(FloatBr.barLayout) { view: View ->
                    bindBarViews(tag, context, view)
                }
                .setTag(tag)
                .setDragEnable(true)
                .setImmersionStatusBar(true)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.LEFT)
                .setFilter(AudioControlContainerActivity::class.java, ChooseAudioContainerActivity::class.java)
                .setLocation(
                    0,
                    DefaultHandler.instance.getInt(
                        "FLOAT_WINDOW_Y",
                        ScreenUtils.getScreenHeight() - DimensionUtils.dpToPx(120.0f).toInt()
                    )
                )
                .registerCallback {
                    // Runs once after creation. It copies progress and cover from the large
                    // window, then registers the bar's own state and progress observers. isCreated
                    // is only logged.
                    createResult { isCreated, msg, view ->
                        Log.d("FloatWindow", "bar isCreated: $isCreated; msg: $msg")
                        syncWindows(context, tag, imageUrl)
                        setPlayStateCallbackByFloatBar(tag)
                    }
                    show { Log.d("FloatWindow", "bar show") }
                    hide { Log.d("FloatWindow", "bar hide") }
                    dismiss { Log.d("FloatWindow", "bar dismiss") }
                    // After a drag, the window's top edge on screen minus the status bar height is
                    // saved to the key both windows read. For example, a top of 1500 px with a 72
                    // px status bar stores 1428.
                    dragEnd { view ->
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        val top = location[1]
                        DefaultHandler.instance.putInt(
                            "FLOAT_WINDOW_Y",
                            top - DisplayUtils.getStatusBarHeight(context)
                        )
                    }
                }
                .show()
    }

    /**
     * 显示大的悬浮窗口
     * @param context Context Context上下文
     * @param tag String 窗口标识
     */
    fun showFloat(context: Context, tag: String = "float") {
        // Returns at once if already visible, so repeated calls do not reset the position or the
        // countdown.
        if (isWindowShowing(tag)) return
        // Reuse path. slideOut leaves the view shifted left and half transparent, so translation
        // and alpha are reset before it is shown again.
        if (EasyFloat.getFloatView(tag) != null) {
            EasyFloat.getFloatView(tag)?.translationX = 0f
            EasyFloat.getFloatView(tag)?.alpha = 1f
            // The bar is hidden so only one player is on screen.
            EasyFloat.hide("bar")
            EasyFloat.updateFloat(
                tag, 0,
                DefaultHandler.instance.getInt(
                    "FLOAT_WINDOW_Y",
                    ScreenUtils.getScreenHeight() - DimensionUtils.dpToPx(120.0f).toInt()
                )
            )
            EasyFloat.show(tag)
        } else {
            // Touch positions recorded by the touchEvent callback. They live in this closure, so
            // each created window keeps its own values across events.
            var downX = 0.0f
            var downY = 0f
            var upX = 0.0f
            var upY = 0f
            EasyFloat.with(context)
                .setLayout(FloatBr.floatLayout) { view: View ->
                    bindFloatViews(view)
                }
                .setTag(tag)
                .setDragEnable(true) //是否可拖动
                .setImmersionStatusBar(true)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.LEFT)
                .setMatchParent(true)
                .setFilter(AudioControlContainerActivity::class.java, ChooseAudioContainerActivity::class.java)
                .setLocation(
                    0,
                    DefaultHandler.instance.getInt(
                        "FLOAT_WINDOW_Y",
                        ScreenUtils.getScreenHeight() - DimensionUtils.dpToPx(120.0f).toInt()
                    )
                )
                .registerCallback {
                    // Runs once after creation: it registers the full set of observers and the
                    // progress ticker, then starts the auto slide-out countdown.
                    createResult { isCreated, msg, view ->
                        Log.d("FloatWindow", "float isCreated: $isCreated; msg: $msg")
                        setPlayStateCallback(context)
                        startTimer(context)
                    }
                    // Each time the window becomes visible the countdown restarts, so it slides
                    // out three seconds later unless touched.
                    show { view ->
                        Log.d("FloatWindow", "float show activity: ${ActivityTracker.getCurrentActivity().get()?.localClassName}")
                        if (EasyFloat.isShow(tag)) {
                            startTimer(context)
                        }
                    }
                    // The countdown is cancelled on hide only when the current activity's
                    // localClassName matches the control page's name.
                    hide { view ->
                        Log.d("FloatWindow", "float hide activity: ${ActivityTracker.getCurrentActivity().get()?.localClassName}")
                        if (ActivityTracker.getCurrentActivity().get()?.localClassName == "com.zenmenix.android.component_fm.control.AudioControlContainerActivity"
                            && ActivityTracker.getCurrentActivity().get()?.localClassName != "com.zenmenix.android.component_fm.playlist.add.ChooseAudioContainerActivity") {
                            cancelTimer()
                        }
                    }
                    dismiss { Log.d("FloatWindow", "float dismiss") }
                    // The countdown is stopped while a finger is down. Lifting restarts it and
                    // checks whether the gesture was a horizontal swipe.
                    touchEvent { view, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                downX = event.x
                                downY = event.y
                                //停止计时
                                cancelTimer()
                            }

                            MotionEvent.ACTION_UP -> {
                                startTimer(context)
                                upX = event.x
                                upY = event.y
                                // A swipe to the left longer than 20 dp that is more horizontal
                                // than vertical plays the next item. At density 3 the limit is 60
                                // px, so down at x 500 and up at x 420 (80 px), with 10 px of
                                // vertical travel, triggers next.
                                if (downX - upX > DimensionUtils.dpToPx(20) && Math.abs(downX - upX) > Math.abs(downY - upY)) {
                                    //下一首
                                    trackEvent("ActionMiniAudioPlayerNext")
                                    App.applicationScope.launch {
                                        ComponentBus.with(
                                            "Audio",
                                            "next"
                                        ).call()
                                    }
                                    vibrate(context)
                                }
                                // The mirror case: moving right more than 20 dp, such as from 500
                                // to 580, plays the previous item. A short or mostly vertical move
                                // triggers neither, and vibration happens only when a swipe
                                // triggers.
                                if (downX - upX < -DimensionUtils.dpToPx(20) && Math.abs(downX - upX) > Math.abs(downY - upY)) {
                                    //上一首
                                    trackEvent("ActionMiniAudioPlayerPre")
                                    App.applicationScope.launch {
                                        ComponentBus.with(
                                            "Audio",
                                            "previous"
                                        ).call()
                                    }
                                    vibrate(context)
                                }
                            }
                        }

                    }
                    // Saves the position the same way as the bar, under the one shared key, so
                    // both windows reopen at the same height.
                    dragEnd { view ->
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        val top = location[1]
                        DefaultHandler.instance.putInt(
                            "FLOAT_WINDOW_Y",
                            top - DisplayUtils.getStatusBarHeight(context)
                        )
                    }

                }
                .show()
        }
    }

    /**
     * 设置播放进度等数据的回调监听
     * @param context Context 上下文
     */
    fun setPlayStateCallback(context: Context, tag: String = "float") {
        // Gathers everything the large window needs, on the main thread. Every later step sits
        // inside the blank-list check, so a failed or blank list registers nothing.
        App.applicationScope.launch(Dispatchers.Main) {
            //获取音频列表
            val listResult = ComponentBus.with(
                "Audio",
                "getAudioList"
            )
                .call()
            // Stops when the call failed or returned null data.
            if (!listResult.isSuccessAndDataNotNull()) {
                return@launch
            }
            val audioStr = listResult.data as String
            if (!audioStr.isBlank()) {
                try {
                    val foods = object : TypeToken<List<AudioMediaItem>>() {}.type
                    // A parse error goes to the catch below, which only logs. Nothing after the
                    // failing step runs, and anything registered before it stays in place.
                    audioList = if (foods != null) JsonUtils.getGson().adapter<List<AudioMediaItem>>(foods).fromJson(audioStr) else null
                    //注册通知播放状态的回调
                    val registerResult = ComponentBus.with(
                        "Audio",
                        "getPlayStateCallback"
                    )
                        .call()
                    // The event LiveData pairs an event code with an optional Bundle. Codes 0, 1,
                    // 2 and 6 are handled; any other code is ignored.
                    if (registerResult.isSuccess()) {
                        val liveData = registerResult.data as LiveData<Pair<Int, Bundle?>>?
                        //设置监听【ps, Bundle】
                        val stateObserver = Observer<Pair<Int, Bundle?>> { event ->
                            Log.d("FloatWindow", "action: ${event.first}")
                            val data = event.second
                            when (event.first) {
                                // Code 0 carries the title and imageUrl. The title and blurred
                                // background update here, then both windows' round covers are
                                // reloaded, and the loading spinner is shown until code 1 hides
                                // it.
                                0 -> {
                                    //更新语音标题
                                    val title = data?.getString("title")!!
                                    imageUrl = data.getString("imageUrl")!!
                                    updateTitle(tag, title)
                                    updateCover(context, tag, imageUrl)

                                    syncWindows(context, "bar", imageUrl)
                                    syncWindows(context, "float", imageUrl)
                                    //显示加载圈
                                    setProgressVisibility(tag, true)
                                }

                                // Code 1 carries the duration, which later updateProgress and
                                // updateTime calls read. The spinner is hidden.
                                1 -> {
                                    //获取到音频总时长
                                    duration = data?.getLong("duration")!!
                                    //隐藏progress加载中的圈圈
                                    setProgressVisibility(tag, false)
                                }

                                2 -> {
                                    //通知播放状态
                                    playState = data?.getInt("playState")!!
                                    // Code 2 stores the state. Only state 1 rotates the cover and
                                    // lets the ticker below request progress.
                                    setRotating(playState == 1)
                                }

                                // Code 6 carries the progress, which is drawn both as text and as
                                // the ring.
                                6 -> {
                                    //通知播放进度
                                    val progress = data?.getLong("progress")!!
                                    //更新时间显示
                                    updateTime(tag, progress)
                                    //更新进度显示
                                    updateProgress(tag, progress)
                                }

                                else -> {}
                            }
                        }
                        // Each observer's removal is stored so releaseAll can unregister it. A
                        // null LiveData registers nothing.
                        liveData?.let { ld ->
                            ld.observeForever(stateObserver)
                            liveDataCleanups.add { ld.removeObserver(stateObserver) }
                        }
                    }
                    //主动获取音频总时长
                    val registerDurationResult = ComponentBus.with(
                        "Audio",
                        "getCurrentDuration"
                    ).call()
                    // The duration is fetched once up front, so progress shown before any code 1
                    // event already has a max.
                    if (registerDurationResult.isSuccess()) {
                        val callbackDuration = registerDurationResult.data as Long?
                        callbackDuration?.let {
                            duration = it
                        }
                    }
                    //注册并获取当前播放进度
                    val getProgressResult = ComponentBus.with(
                        "Audio",
                        "getProgressCallback"
                    ).call()
                    if (getProgressResult.isSuccess()) {
                        val liveDataProgress = getProgressResult.data as LiveData<Long>?
                        val progressObserver = Observer<Long> {
                            //更新时间显示
                            updateTime(tag, it)
                            //更新进度显示
                            updateProgress(tag, it)
                        }
                        // Each pushed progress value updates both the time text and the ring.
                        liveDataProgress?.let { ld ->
                            ld.observeForever(progressObserver)
                            liveDataCleanups.add { ld.removeObserver(progressObserver) }
                        }
                    }
                    //添加一个计时器，每秒发送一次事件，用来更新播放进度
                    barJob = ticker(delayMillis = 1000, initialDelayMillis = 0)
                    // A child coroutine in the same main-thread scope consumes the ticker. With an
                    // initial delay of 0, the first tick comes at once and then one per second.
                    launch {
                        for (@Suppress("UNUSED_VARIABLE") unit in barJob!!) {
                            //播放中时请求当前播放进度
                            if (playState == 1) {
                                // Requested only while playState is 1; the call's result is not
                                // read here.
                                ComponentBus.with(
                                    "Audio",
                                    "requestCurrentProgress"
                                ).call()
                            }
                        }
                    }
                    // Fills in the title and covers for the current item straight away, rather
                    // than waiting for a code 0 event.
                    val getCurrentResult = ComponentBus.with(
                        "Audio",
                        "getCurrentIndexInList"
                    ).call()
                    // The index must lie between 0 and the list size, exclusive. A null list
                    // counts as size 0, so nothing is updated; index 3 with 3 items is also
                    // rejected.
                    if (getCurrentResult.isSuccess()) {
                        //主动更新当前播放的标题
                        val index = getCurrentResult.data as Int?
                        if (index != null && index >= 0 && index < (audioList?.size ?: 0)) {
                            //更新标题
                            val audio = audioList?.get(index)
                            //更新语音头像
                            audio?.let {
                                // A null image url is stored as an empty string.
                                imageUrl = it.audio_image_url.orEmpty()
                                updateTitle(tag, it.audio_title)
                                updateCover(context, tag, imageUrl)
                                syncWindows(context, "bar", imageUrl)
                                syncWindows(context, "float", imageUrl)
                                setProgressVisibility(tag, false)
                            }
                        }
                    }
                    //主动获取当前播放状态
                    val getPlayStateResult = ComponentBus.with(
                        "Audio",
                        "getPlayState"
                    ).call()

                    // The current state is read once, so the rotation and icons match playback
                    // before any code 2 event.
                    if (getPlayStateResult.isSuccess()) {
                        val state = getPlayStateResult.data as Int?
                        state?.let {
                            playState = it
                            setRotating(playState == 1)
                        }
                    }
                } catch (e: Exception) {
                    Logger2.error("setPlayStateCallback() json解析失败", "FloatWindow")
                }
            }
        }
    }

    /**
     * 设置播放进度等数据的回调监听--floatbar 的回调
     * @param tag String 窗口标识
     */
    fun setPlayStateCallbackByFloatBar(tag: String) {
        // A lighter setup for the bar. It writes the same shared list and state fields but handles
        // only codes 2 and 6, starts no ticker, and sets no title or covers; the bar's cover comes
        // from syncWindows instead.
        App.applicationScope.launch(Dispatchers.Main) {
            //获取音频列表
            val listResult = ComponentBus.with(
                "Audio",
                "getAudioList"
            )
                .call()
            if (!listResult.isSuccessAndDataNotNull()) {
                return@launch
            }
            val audioStr = listResult.data as String
            if (!audioStr.isBlank()) {
                try {
                    val foods = object : TypeToken<List<AudioMediaItem>>() {}.type
                    // Replaces audioList in the same way as the large window's setup, so whichever
                    // setup ran last decides its contents.
                    audioList = if (foods != null) JsonUtils.getGson().adapter<List<AudioMediaItem>>(foods).fromJson(audioStr) else null
                    //注册通知播放状态的回调
                    val registerResult = ComponentBus.with(
                        "Audio",
                        "getPlayStateCallback"
                    )
                        .call()
                    if (registerResult.isSuccess()) {
                        val liveData = registerResult.data as LiveData<Pair<Int, Bundle?>>?
                        //设置监听【ps, Bundle】
                        val stateObserver = Observer<Pair<Int, Bundle?>> { event ->
                            Log.d("FloatWindow", "action: ${event.first}")

                            val data = event.second
                            // Title, cover and duration events are left to the large window's
                            // observer.
                            when (event.first) {
                                2 -> {
                                    //通知播放状态
                                    playState = data?.getInt("playState")!!
                                    setRotating(playState == 1)
                                }

                                6 -> {
                                    //通知播放进度
                                    val progress = data?.getLong("progress")!!
                                    //更新时间显示
                                    updateTime(tag, progress)
                                    //更新进度显示
                                    updateProgress(tag, progress)
                                }

                                else -> {}
                            }
                        }
                        liveData?.let { ld ->
                            ld.observeForever(stateObserver)
                            liveDataCleanups.add { ld.removeObserver(stateObserver) }
                        }
                    }
                    // Reads the state once so the rotation matches before any code 2 event. It
                    // writes the shared playState that the ticker checks.
                    val getPlayStateResult = ComponentBus.with(
                        "Audio",
                        "getPlayState"
                    ).call()

                    if (getPlayStateResult.isSuccess()) {
                        val state = getPlayStateResult.data as Int?
                        state?.let {
                            playState = it
                            setRotating(playState == 1)
                        }
                    }
                    val getProgressResult = ComponentBus.with(
                        "Audio",
                        "getProgressCallback"
                    ).call()

                    if (getProgressResult.isSuccess()) {
                        // Unlike the large window's observer, this one updates only the ring, not
                        // the time text.
                        val liveDataProgress = getProgressResult.data as LiveData<Long>?
                        val progressObserver = Observer<Long> {
                            //更新进度显示
                            updateProgress(tag, it)
                        }
                        liveDataProgress?.let { ld ->
                            ld.observeForever(progressObserver)
                            liveDataCleanups.add { ld.removeObserver(progressObserver) }
                        }
                    }
                } catch (e: Exception) {
                    Logger2.error("setPlayStateCallback() json解析失败", "FloatWindow")
                }
            }
        }
    }

    //开启计时器，3秒后消失
    fun startTimer(context: Context) {

        // Any earlier countdown is cancelled, so rapid calls from show, touch and slideIn leave
        // exactly one.
        cancelTimer()
        timerJob = App.applicationScope.launch(Dispatchers.Main) {
            // The activity is checked after the wait rather than before, so the check reflects the
            // screen in front when the three seconds end.
            delay(3000L)
            // The slide-out is skipped while the control page or the choose-audio page is current,
            // judged by comparing localClassName with these names.
            if ("com.zenmenix.android.component_fm.control.AudioControlContainerActivity" != ActivityTracker.getCurrentActivity().get()?.localClassName) {
                if ("com.zenmenix.android.component_fm.playlist.add.ChooseAudioContainerActivity" != ActivityTracker.getCurrentActivity().get()?.localClassName) {
                    slideOut(context)
                }
            }
        }
    }

    //音频播放统计
    fun trackEvent(tag: String) {
        // The event id is sent first, so it is reported even when the census step below is skipped
        // or fails.
        ComponentBus.with(
            "Statistics",
            "umEvent"
        )
            .apply {
                this.params.put(
                    "eventId",
                    tag
                )
            }.callSync()
        //数据埋点
        val audioResult = ComponentBus.with(
            "Audio",
            "getCurrentAudio"
        )
            .callSync()
        // A census record is built only when the current audio comes back as a non-blank JSON
        // string that parses to an item.
        if (audioResult.isSuccessAndDataNotNull()) {
            val audioStr = audioResult.data as String
            if (!audioStr.isBlank()) {
                try {
                    val audioType = object : TypeToken<AudioMediaItem>() {}.type
                    val audio =
                        if (audioType != null) JsonUtils.getGson().adapter<AudioMediaItem>(audioType).fromJson(audioStr) else null
                    if (audio != null) {
                        // Items whose adType is 1 get the plain event but no census record.
                        if (audio.adType != null && audio.adType == 1) {
                            return
                        }
                        // article_type, entity_id and action_type are always set. Channel and
                        // category ids from audioAuth are added only when present, so the map
                        // holds three to five entries, three when audioAuth is null.
                        val audioCensusBean = mutableMapOf<String, Any?>()
                        audioCensusBean["article_type"] = audio.article_type
                        audioCensusBean["entity_id"] = audio.id
                        audio.audioAuth?.let {
                            if (it.mobileChannelId != null) {
                                audioCensusBean["channel_id"] = it.mobileChannelId
                            }
                        }

                        audio.audioAuth?.let {
                            if (it.mobileCategoryId != null) {
                                audioCensusBean["category_id"] = it.mobileCategoryId
                            }
                        }

                        audioCensusBean["action_type"] = tag

                        val type = object : TypeToken<Map<String, Any>>() {}.type

                        // The map is serialized with the shared JSON adapter and passed on as a
                        // string.
                        val jsonString = if (type != null) JsonUtils.getGson().adapter<Map<String, Any?>>(type).toJson(audioCensusBean) else null

                        ComponentBus.with(
                            "Statistics",
                            "saveAudioCensus"
                        )
                            .apply {
                                this.params.put(
                                    "audioCensusBean",
                                    jsonString.toString()
                                )
                            }.callSync()
                    }
                } catch (e: Exception) {
                    Logger2.error("tongJi() json解析失败", "FloatWindow")
                }
            }
        }
    }

    fun vibrate(context: Context) {
        // A 100 ms pulse from the system vibrator service, used as swipe feedback.
        val myVib = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        myVib.vibrate(100)
    }

    //滑出屏幕
    fun slideOut(context: Context, tag: String = "float") {
        // The slide distance is screen width minus 13 dp, for example 1080 − 39 = 1041 px at
        // density 3.
        val screenWidth = ScreenUtils.getScreenWidth() - DimensionUtils.dpToPx(13)
        val animatorSet = AnimatorSet()
        // The view moves from 0 to minus that distance while fading to half opacity. Both run
        // together over 180 ms with deceleration.
        val moveAnim = ObjectAnimator.ofFloat(
            EasyFloat.getFloatView(tag),
            "translationX",
            0f,
            -screenWidth.toFloat()
        )
        val alphaAnim = ObjectAnimator.ofFloat(EasyFloat.getFloatView(tag), "alpha", 1f, .5f)
        animatorSet.playTogether(moveAnim, alphaAnim)
        animatorSet.duration = 180
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Once the view is off screen, the large window is hidden and the bar is shown.
                // The changed translation and alpha remain until showFloat or slideIn resets them.
                EasyFloat.hide(tag)
                showBar(context)
            }
        })
        animatorSet.start()
    }

    /**
     * Reverse of slideOut for the large window: it moves in from minus the same distance and fades
     * from half to full opacity over 180 ms.
     */
    fun slideIn(context: Context) {
        val screenWidth = ScreenUtils.getScreenWidth() - DimensionUtils.dpToPx(13)
        val animatorSet = AnimatorSet()
        val moveAnim = ObjectAnimator.ofFloat(
            EasyFloat.getFloatView("float"),
            "translationX",
            -screenWidth.toFloat(),
            0f
        )
        val alphaAnim = ObjectAnimator.ofFloat(EasyFloat.getFloatView("float"), "alpha", .5f, 1f)
        animatorSet.playTogether(moveAnim, alphaAnim)
        animatorSet.duration = 180
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // When the slide finishes the countdown restarts, so the window slides back out
                // three seconds later unless touched.
                startTimer(context)
            }

            override fun onAnimationStart(animation: Animator) {
                // The window is moved to the saved height and shown when the animation starts, so
                // the whole slide-in is visible.
                EasyFloat.updateFloat(
                    "float", 0,
                    DefaultHandler.instance.getInt(
                        "FLOAT_WINDOW_Y",
                        ScreenUtils.getScreenHeight() - DimensionUtils.dpToPx(120.0f).toInt()
                    )
                )
                EasyFloat.show("float")
                super.onAnimationStart(animation)
            }
        })
        animatorSet.start()
    }

}
