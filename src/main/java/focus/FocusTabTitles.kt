/*
 * Resolves the two tab titles once at construction, author tab first and topic tab second.
 */
package focus

import app.focus.FocusTabRes
import app.util.AppUtils
import model.BaseViewModel

class FocusTabTitles: BaseViewModel() {
    val titles = listOf(
        AppUtils.appContext.getString(FocusTabRes.authorTab),
        AppUtils.appContext.getString(FocusTabRes.topicTab),
    )
}
