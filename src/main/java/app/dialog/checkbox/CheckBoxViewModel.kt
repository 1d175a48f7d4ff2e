/*
 * Holds the state of a two-button dialog. Text fields and callbacks are set directly, while
 * startStyle and endStyle are observable and drive everything derived. Four mapper classes turn a
 * style into a light/dark hex pair and resolve it through themeLiveData(). Each one feeds a
 * liveData builder, so a button's background or text color is recomputed whenever its style
 * changes. checkedState, exposed again as dividerVisible, is recomputed from both styles whenever
 * either one changes.
 */
package app.dialog.checkbox

import android.graphics.drawable.Drawable
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import com.zenmenix.android.component_dialog.DialogStyle
import com.zenmenix.android.lib_core.base.BaseDialog
import model.BaseViewModel

class CheckBoxViewModel : BaseViewModel() {

    var title: String? = null
    var message: String? = null
    var subMessage: String? = null
    var positiveButtonText: String? = null
    var negativeButtonText: String? = null
    /**
     * Changing startStyle or endStyle re-runs that side's background and text-color mappers and
     * also recomputes checkedState.
     */
    var startStyle = MutableLiveData<DialogStyle>(DialogStyle.Default)
    var endStyle = MutableLiveData<DialogStyle>(DialogStyle.Default)
    var positiveAction: ((BaseDialog, Boolean) -> Unit)? = null
    var negativeAction: ((BaseDialog, Boolean) -> Unit)? = null
    var cancelable: Boolean = true

    /**
     * Both sources write with postValue, so the new flag reaches observers asynchronously, and a
     * read right after a style change can still see the old value.
     */
    val checkedState = MediatorLiveData<Boolean>().apply {
        addSource(startStyle) { style -> onStartStyleChanged(style) }
        addSource(endStyle) { style -> onEndStyleChanged(style) }
    }

    /**
     * Returns the same MediatorLiveData as checkedState, not a copy, so the divider follows that
     * flag exactly.
     */
    val dividerVisible get() = checkedState

    /**
     * The builder starts only while observed; emitSource then forwards every mapped startStyle
     * value.
     */
    val buttonStartBackground: LiveData<Drawable> = liveData {
        emitSource(
            startStyle.map(StartBackgroundMapper(this@CheckBoxViewModel)::apply)
        )
    }

    val buttonStartTextColor: LiveData<Int?> = liveData {
        emitSource(startStyle.map(StartTextColorMapper(this@CheckBoxViewModel)::apply))
    }

    val buttonEndBackground: LiveData<Drawable> = liveData {
        emitSource(
            endStyle.map(EndBackgroundMapper(this@CheckBoxViewModel)::apply)
        )
    }

    val buttonEndTextColor: LiveData<Int?> = liveData {
        emitSource(endStyle.map(EndTextColorMapper(this@CheckBoxViewModel)::apply))
    }


    /**
     * 结束按钮背景映射器
     */
    private class EndBackgroundMapper(
        private val viewModel: CheckBoxViewModel
    ) : Function<DialogStyle?, Drawable> {

        /**
         * Only Emphasize gets its own pair; Warning, Default and null all fall through to the
         * default background.
         */
        override fun apply(style: DialogStyle?): Drawable {
            // 根据状态选择颜色
            val (lightColorHex, darkColorHex) = when (style) {
                DialogStyle.Emphasize -> "#A6173FD7" to "#CC1C369C"
                else -> "#FFFFFFFF" to "#FF1F1F1F"
            }

            // 调用 ThemeColors 中的 drawable 方法
            return viewModel.themeLiveData()
                .value!!
                .drawable(lightColorHex, darkColorHex)
        }
    }

    /**
     * 启动按钮文本颜色映射器
     */
    private class StartTextColorMapper(
        private val viewModel: CheckBoxViewModel
    ) : Function<DialogStyle?, Int?> {

        /**
         * Unlike the background mappers, Warning has its own text pair here.
         */
        override fun apply(style: DialogStyle?): Int? {
            // 根据状态选择颜色
            val (lightColorHex, darkColorHex) = when (style) {
                DialogStyle.Emphasize -> "#FFFFFFFF" to "#FFF6F6F6"
                DialogStyle.Warning -> "#BFE01D0F" to "#B39A0000"
                else -> "#BF173FD7" to "#FF1C369C"
            }
            // 调用 ThemeColors 中的 color 方法
            return viewModel.themeLiveData()
                .value
                ?.color(lightColorHex, darkColorHex)

        }
    }

    /**
     * 启动按钮背景映射器
     */
    private class StartBackgroundMapper(
        private val viewModel: CheckBoxViewModel
    ) : Function<DialogStyle?, Drawable> {

        override fun apply(style: DialogStyle?): Drawable {
            val (lightColorHex, darkColorHex) = when (style) {
                DialogStyle.Emphasize -> "#A6173FD7" to "#CC1C369C"
                else -> "#FFFFFFFF" to "#FF1F1F1F"
            }
            return viewModel.themeLiveData()
                .value!!
                .drawable(lightColorHex, darkColorHex)
        }
    }

    /**
     * 结束按钮文本颜色映射器
     */
    private class EndTextColorMapper(
        private val viewModel: CheckBoxViewModel
    ) : Function<DialogStyle?, Int?> {

        override fun apply(style: DialogStyle?): Int? {
            val (lightColorHex, darkColorHex) = when (style) {
                DialogStyle.Emphasize -> "#FFFFFFFF" to "#FFF6F6F6"
                DialogStyle.Warning -> "#BFE01D0F" to "#B39A0000"
                else -> "#BF173FD7" to "#FF1C369C"
            }
            return viewModel.themeLiveData()
                .value
                ?.color(lightColorHex, darkColorHex)
        }
    }

    /**
     * Equal styles give true; otherwise the result is true only if neither side is Emphasize. With
     * start Emphasize and end Default, the result is false. With start Warning and end Default, it
     * is true. With both Emphasize, it is true.
     */
    private fun onStartStyleChanged(style: DialogStyle?) {
        val isCheck = if (style != endStyle.value) {
            style != DialogStyle.Emphasize && endStyle.value != DialogStyle.Emphasize
        } else true
        checkedState.postValue(isCheck)
    }

    /**
     * Mirrors onStartStyleChanged with the roles swapped, so the flag depends only on the current
     * pair, whichever side changed.
     */
    private fun onEndStyleChanged(style: DialogStyle?) {
        val isCheck = if (style != startStyle.value) {
            style != DialogStyle.Emphasize && startStyle.value != DialogStyle.Emphasize
        } else true
        checkedState.postValue(isCheck)
    }

    /**
     * An empty title still counts as present; only null hides it.
     */
    fun hasTitle() = title != null

    fun hasMessage() = message != null

    fun isCancelable() = cancelable
}
