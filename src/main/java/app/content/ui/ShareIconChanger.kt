/*
 * Replaces a share icon with one named in remote config. While the target ImageView is attached,
 * it watches LibInitializer.appInfoLiveData and pulls a nested changeShareInfo JSON string out of
 * each emission. It then loads an image URL chosen by theme and mode into the view and plays a
 * scale-in animation. redIconMode and keepAppBarCollapsed are shared by every observed view and
 * are read only when the icon is drawn. observeShareInfo waits for the configured delay and may
 * expand the app bar and pin the bottom bar, while observeIconOnly draws at once and touches
 * neither.
 */
package app.content.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.init.LibInitializer
import app.json.JsonUtils
import app.json.TypeToken
import app.util.AppUtils
import app.util.DimensionUtils
import com.bumptech.glide.Glide
import com.zenmenix.android.component_content.content.info.ChangeShareInfo
import com.zenmenix.android.component_content.view.ContentBottomBarBehavior
import com.google.android.material.appbar.AppBarLayout
import app.App.Companion.applicationScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import theme.ThemeColors
import theme.ThemeState

/**
 * 分享图标修改器
 * 用于根据主题和状态显示不同的分享图标
 */
object ShareIconChanger {

    /**
     * This flag is shared by every view, so the last starter or setter call decides which icon set
     * every pending update uses.
     */
    private var redIconMode: Boolean = false
    /**
     * When true, updateShareIcon leaves the app bar as it is instead of expanding it.
     */
    private var keepAppBarCollapsed: Boolean = false


    /**
     * 观察来自 LibInitializer 的分享信息
     * 当分享信息更新时自动触发图标变化
     * 处理流程：
     * 1. 从 JSON 中提取 changeShareInfo
     * 2. 解析为 ChangeShareInfo 对象
     * 3. 根据延迟时间设置定时器
     * 4. 时间到后更新图标
     */
    fun observeShareInfo(
        bottomBarContainer: ConstraintLayout?,
        targetIv: ImageView,
        appBarLayout: AppBarLayout?
    ) {
        // The observer stays registered only while targetIv is attached to a window.
        // Every call adds another one.
        observeWhileAttached(targetIv, Observer<String> { json ->
            onShareInfoReceived(bottomBarContainer, targetIv, appBarLayout, json)
        })
    }

    private fun observeWhileAttached(targetIv: ImageView, observer: Observer<String>) {
        val binding = object : View.OnAttachStateChangeListener {
            // observeForever also delivers the current value on registration, if there is one, so
            // attaching can trigger an icon change straight away.
            override fun onViewAttachedToWindow(v: View) = LibInitializer.appInfoLiveData.observeForever(observer)
            override fun onViewDetachedFromWindow(v: View) = LibInitializer.appInfoLiveData.removeObserver(observer)
        }
        targetIv.addOnAttachStateChangeListener(binding)
        // The listener reacts only to future attaches, so a view that is already attached is
        // registered by hand here.
        if (targetIv.isAttachedToWindow) binding.onViewAttachedToWindow(targetIv)
    }

    /**
     * 处理接收到的分享信息 JSON
     * @param json 完整的应用信息 JSON 字符串
     */
    private fun onShareInfoReceived(
        bottomBarContainer: ConstraintLayout?,
        targetIv: ImageView,
        appBarLayout: AppBarLayout?,
        json: String
    ) {
        // 1. 解析外层 JSON
        val jsonObj = JSONObject(json)
        // The outer text must be valid JSON for JSONObject. The nested value is itself a JSON
        // string and is parsed again below. A missing key yields the empty fallback and an early
        // return.
        val jsonStr = jsonObj.optString("changeShareInfo", "")

        if (jsonStr.isNullOrEmpty()) return

        // 2. 解析分享信息对象
        val type = object : TypeToken<ChangeShareInfo>() {}.type
        val changeInfo: ChangeShareInfo? = JsonUtils.fromJson<ChangeShareInfo>(type!!, jsonStr)

        if (changeInfo == null) return

        // 3. 获取延迟时间并设置定时器
        val delaySeconds = changeInfo.changeShareIconDelay?.toInt()
        // Only a positive delay schedules the update; a null, zero or negative delay does nothing.
        // A changeShareIconDelay of 5 waits 5000 ms, and multiplying by 1000L widens the value to
        // Long.
        if (delaySeconds != null && delaySeconds > 0) {
            // 4. 延迟后更新图标
            applicationScope.launch(Dispatchers.Main) {
                delay(delaySeconds * 1000L)
                // This runs in the application-wide scope on the main dispatcher, because
                // updateShareIcon touches views.
                updateShareIcon(changeInfo, bottomBarContainer, targetIv, appBarLayout)
            }
        }
    }

    /**
     * 更新分享图标
     * 功能：
     * 1. 可选展开 AppBarLayout（显示目标图标）
     * 2. 根据当前主题选择合适的图标
     * 3. 通过 Glide 加载图标
     * 4. 播放缩放动画
     */
    private fun updateShareIcon(
        changeInfo: ChangeShareInfo,
        bottomBarContainer: ConstraintLayout?,
        targetIv: ImageView,
        appBarLayout: AppBarLayout?
    ) {
        // 1. 可选展开 AppBarLayout（用户可以看到目标图标）
        if (appBarLayout != null && !keepAppBarCollapsed) {
            // Expanding the app bar brings the icon on screen before it changes.
            appBarLayout.setExpanded(true)
        }

        // 2. 根据主题选择图标
        val isDarkMode = ThemeState.themeLive.value == ThemeColors.Night
        // Two flags choose among four URLs. For example, red mode in the night theme picks
        // nigRedShareIcon, while normal mode in the day theme picks ligShareIcon.
        val shareIconUrl = if (redIconMode) {
            if (isDarkMode) changeInfo.nigRedShareIcon else changeInfo.ligRedShareIcon
        } else {
            if (isDarkMode) changeInfo.nigShareIcon else changeInfo.ligShareIcon
        }

        if (redIconMode) {
            // Red icons get 6 dp of padding on every side before loading.
            targetIv.setPadding(
                DimensionUtils.dpToPx(6f).toInt(),
                DimensionUtils.dpToPx(6f).toInt(),
                DimensionUtils.dpToPx(6f).toInt(),
                DimensionUtils.dpToPx(6f).toInt()
            )
        }

        // 3. 通过 Glide 加载图标
        Glide.with(AppUtils.getAppContext())
            .load(shareIconUrl)
            .fitCenter()
            .into(targetIv)

        // 4. 播放缩放动画（scaleX: 0 → 1）
        val scaleX = ObjectAnimator.ofFloat(targetIv, "scaleX", 0f, 1f)
        // Both axes animate from 0 to 1 over 300 ms, so the newly loaded icon grows from its
        // pivot.
        val scaleY = ObjectAnimator.ofFloat(targetIv, "scaleY", 0f, 1f)
        val set = AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 300
        }
        set.start()

        // 底部栏固定 3 秒后恢复
        if (bottomBarContainer != null) {
            // The bar's parent must be a CoordinatorLayout, and any behavior set on it must be a
            // ContentBottomBarBehavior; otherwise the casts throw ClassCastException.
            val layoutParams = bottomBarContainer.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior

            if (behavior != null) {

                (behavior as ContentBottomBarBehavior).setPinned(true)

                // The bar stays pinned while the new icon appears, and the release is scheduled
                // 3000 ms later in the application scope.
                applicationScope.launch {
                    delay(3000)
                    behavior.setPinned(false)
                }
            }
        }
    }

    fun startChangingIcon(isRedIcon: Boolean, targetIv: ImageView) {
        // The shared flag is set before observing so that the delayed update reads the right mode.
        // Passing no bottom bar and no app bar means only the icon changes.
        redIconMode = isRedIcon

        observeShareInfo(
            bottomBarContainer = null,
            targetIv = targetIv,
            appBarLayout = null
        )

    }

    fun setRedIcon(isRedIcon: Boolean) {
        redIconMode = isRedIcon
    }

    fun setAppBarKeepCollapsed(keep: Boolean) {
        keepAppBarCollapsed = keep
    }

    /**
     * Unlike startChangingIcon, this ignores changeShareIconDelay. Every emission with a parsable
     * changeShareInfo redraws the icon at once.
     */
    fun observeIconOnly(isRedIcon: Boolean, targetIv: ImageView){
        redIconMode = isRedIcon

        observeWhileAttached(targetIv, Observer<String> { json ->
            showIconFromJson(targetIv, json)
        })
    }
    private fun showIconFromJson(targetIv: ImageView, json: String) {
        // 1. 解析外层 JSON
        val jsonObj = JSONObject(json)
        val jsonStr = jsonObj.optString("changeShareInfo", "")

        if (jsonStr.isNullOrEmpty()) return

        // 2. 解析 changeShareInfo
        val type = object : TypeToken<ChangeShareInfo>() {}.type
        val changeInfo = JsonUtils.fromJson<ChangeShareInfo>(type!!, jsonStr)

        if (changeInfo == null) return

        // 3. 立即显示图标（不用延迟）
        applicationScope.launch(Dispatchers.Main) {
            // Passing null for the bottom bar and the app bar skips the expand and pin steps.
            updateShareIcon(changeInfo, null, targetIv, null)
        }
    }
}
