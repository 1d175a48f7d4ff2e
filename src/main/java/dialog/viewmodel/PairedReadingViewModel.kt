/*
 * A dialog view model that adds one error-correction submission entry point.
 */
package dialog.viewmodel

import com.zenmenix.android.component_content.content.dialog.DialogViewModel

/**
 * 伴读与纠错弹窗的 ViewModel：AI 伴读请求、纠错提交
 */
class PairedReadingViewModel : DialogViewModel() {

    /**
     * Passes all three arguments unchanged and returns whatever the inherited
     * getErrorTextFeedbackResult returns.
     */
    fun submitErrorFeedback(articleId: String, errorText: String, rightText: String) =
        getErrorTextFeedbackResult(articleId, errorText, rightText)
}
