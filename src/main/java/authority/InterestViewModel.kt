/*
 * Returns the item's own colour under every theme value, or null when no item is given.
 */
package authority

import com.zenmenix.android.component_authority.right.service.InterestListInfo
import model.BaseViewModel
import theme.ThemeColors

class InterestViewModel : BaseViewModel() {
    fun getColor(interestInfo: InterestListInfo?): Int? {
        return if (interestInfo != null) {
            when (getTheme().value) {
                ThemeColors.Night -> interestInfo.getColor()
                else -> interestInfo.getColor()
            }
        } else null

    }
}
