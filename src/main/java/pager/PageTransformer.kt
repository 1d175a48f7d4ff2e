package pager

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Lays the pages of a vertical pager out one above the other: the horizontal move of the pager is
 * cancelled and turned into a vertical one.
 */
class PageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position < -1 || position > 1) {
            page.alpha = 0f
        } else {
            page.alpha = 1f
            page.translationX = page.width * -position
            page.translationY = position * page.height
        }
    }
}
