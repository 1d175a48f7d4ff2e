/*
 * Sets the given view to GONE when its animation ends, so it stops taking layout space.
 */
package app.util

import android.view.View
import android.view.animation.Animation

class SlideOutListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
