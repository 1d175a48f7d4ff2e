/*
 * Holds the privacy dialog's button callbacks and the button styling that follows the theme. Each
 * styling LiveData mirrors the inherited theme LiveData through one mapper. When the theme
 * changes, both buttons' backgrounds and text colors update.
 */
package privacydialog

import android.graphics.drawable.Drawable
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import com.zenmenix.android.lib_core.base.BaseDialog
import model.BaseViewModel
import theme.ThemeColors

class PrivacyAgreementViewModel : BaseViewModel() {

    /**
     * Optional handlers that receive the dialog; each stays null until a caller assigns it.
     */
    var onCancel: ((dialog: BaseDialog) -> Unit)? = null
    var onConfirm: ((dialog: BaseDialog) -> Unit)? = null

    /**
     * 起始按钮背景
     */
    val buttonStartBg = liveData<Drawable> {
        // emitSource forwards every mapped theme value while this LiveData is observed.
        emitSource(
            theme.map(
                StartBgMapper<ThemeColors, Drawable>()::apply
            )
        )
    }

    /**
     * 末尾按钮背景
     */
    val buttonEndBg = liveData<Drawable> {
        emitSource(
            theme.map(
                EndBgMapper<ThemeColors, Drawable>()::apply
            )
        )
    }

    /**
     * 起始按钮字体颜色
     */
    val buttonStartTextColor = liveData<Int> {
        emitSource(
            theme.map(
                StartTextColorMapper<ThemeColors, Int>()::apply
            )
        )
    }

    /**
     * 末尾按钮字体颜色
     */
    val buttonEndTextColor = liveData<Int> {
        emitSource(
            theme.map(
                EndTextColorMapper<ThemeColors, Int>()::apply
            )
        )
    }
}
