package pager

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller for a pager whose page switch runs at a fixed, slower pace than the default.
 */
class ViewPagerScroller(context: Context, interpolator: Interpolator?) : Scroller(context, interpolator) {

    var scrollDuration = 600

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
