package privacydialog

import android.graphics.drawable.Drawable
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.zenmenix.android.lib_core.base.BaseDialog
import model.BaseViewModel

class PrivacyAgreementViewModel : BaseViewModel() {

    /**
     * Null until the caller sets them; each receives the dialog.
     */
    var onCancel: ((dialog: BaseDialog) -> Unit)? = null
    var onConfirm: ((dialog: BaseDialog) -> Unit)? = null

    /**
     * 起始按钮背景
     */
    val buttonStartBg = liveData<Drawable> {
        // Each button property re-maps on every change of the inherited theme, so colors follow
        // theme switches.
        emitSource(
            Transformations.map(
                theme,
                StartBgMapper()
            )
        )
    }

    /**
     * 末尾按钮背景
     */
    val buttonEndBg = liveData<Drawable> {
        emitSource(
            Transformations.map(
                theme,
                EndBgMapper()
            )
        )
    }

    /**
     * 起始按钮字体颜色
     */
    val buttonStartTextColor = liveData<Int> {
        emitSource(
            Transformations.map(
                theme,
                StartTextColorMapper()
            )
        )
    }

    /**
     * 末尾按钮字体颜色
     */
    val buttonEndTextColor = liveData<Int> {
        emitSource(
            Transformations.map(
                theme,
                EndTextColorMapper()
            )
        )
    }
}
