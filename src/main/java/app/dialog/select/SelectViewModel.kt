/*
 * Holds the state of a two-button select dialog: title, message, button texts, click listeners and
 * whether it can be cancelled. Each button's style lives in a MutableLiveData. While observed, a
 * change to startStyle or endStyle is mapped through themeColors into that button's background
 * drawable and text color. styleCompatible combines both styles and reports whether the pair may
 * be shown together. The background mappings read themeColors.value with a non-null assertion, so
 * themeColors must hold a value before they are observed.
 */
package app.dialog.select

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.zenmenix.android.component_dialog.DialogStyle
import com.zenmenix.android.lib_core.base.BaseDialog
import model.BaseViewModel

/**
 * 选择对话框 ViewModel
 * 提供底部开始、结束两个按钮的文字、样式与监听
 */
class SelectViewModel : BaseViewModel() {

    /** 标题 */
    var title: String? = null

    /** 消息 */
    var message: CharSequence? = null

    val hasMessage get() = message != null

    val hasTitle get() = title != null

    /** 设置按钮文字 */
    var confirmText: String? = null
    var cancelText: String? = null

    /** 确认监听器 */
    var confirmListener: ((BaseDialog) -> Unit)? = null

    /** 取消监听器 */
    var cancelListener: ((BaseDialog) -> Unit)? = null

    /** 开始 Style */
    val startStyle = MutableLiveData(DialogStyle.Default)

    /** 结束 Style */
    val endStyle = MutableLiveData(DialogStyle.Default)

    /**
     * 对话框是否可以取消
     */
    var cancelable = true

    /**
     * 开始 Button 和 结束 Button 样式是否兼容
     * - [DialogStyle.Emphasize] 是独立类型，不可以和其他类型兼容
     */
    val styleCompatible: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Re-evaluated on every startStyle change while observed; only Emphasize picks a distinct
     * drawable, and Warning falls into the default branch.
     */
    val startBg: LiveData<Drawable> = liveData {
        emitSource(startStyle.map {
            when (it) {
                DialogStyle.Emphasize -> themeColors.value!!.buttonDrawable("#A6173FD7", "#CC1C369C")
                else -> themeColors.value!!.buttonDrawable("#FFFFFFFF", "#FF1F1F1F")
            }
        })
    }

    val startTextColor: LiveData<Int?> = liveData {
        emitSource(startStyle.map {
            // Yields null instead of a color while themeColors holds no value.
            themeColors.value?.let { themeColors ->
                when (it) {
                    DialogStyle.Emphasize -> themeColors.buttonColor("#FFFFFFFF", "#FFF6F6F6")
                    DialogStyle.Warning -> themeColors.buttonColor("#BFE01D0F", "#B39A0000")
                    else -> themeColors.buttonColor("#BF173FD7", "#FF1C369C")
                }
            }
        })
    }

    val endBg: LiveData<Drawable> = liveData {
        emitSource(endStyle.map {
            when (it) {
                DialogStyle.Emphasize -> themeColors.value!!.buttonDrawable("#A6173FD7", "#CC1C369C")
                else -> themeColors.value!!.buttonDrawable("#FFFFFFFF", "#FF1F1F1F")
            }
        })
    }

    val endTextColor: LiveData<Int?> = liveData {
        emitSource(endStyle.map {
            themeColors.value?.let { themeColors ->
                when (it) {
                    DialogStyle.Emphasize -> themeColors.buttonColor("#FFFFFFFF", "#FFF6F6F6")
                    DialogStyle.Warning -> themeColors.buttonColor("#BFE01D0F", "#B39A0000")
                    else -> themeColors.buttonColor("#BF173FD7", "#FF1C369C")
                }
            }
        })
    }

    init {
        // Compatible when both styles are equal or neither is Emphasize: Emphasize with Default
        // gives false, Warning with Default gives true, and Emphasize with Emphasize gives true.
        // postValue applies the result asynchronously.
        styleCompatible.addSource(startStyle) { style ->
            styleCompatible.postValue(style == endStyle.value || style != DialogStyle.Emphasize && endStyle.value != DialogStyle.Emphasize)
        }
        // Mirrors the start-side check, so a change on either side recomputes the flag.
        styleCompatible.addSource(endStyle) { style ->
            styleCompatible.postValue(style == startStyle.value || style != DialogStyle.Emphasize && startStyle.value != DialogStyle.Emphasize)
        }
    }
}
