/*
 * Slides a view up out of sight by its own height, or back down into place, using view animations.
 * slideOutAndHide hides the view through SlideOutListener when the slide ends. slideIn makes the
 * view visible first so the slide can be seen.
 */
package app.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

object SlideAnimator {
    fun slideOutAndHide(v: View, duration: Long = 500) {
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f
        )
        anim.duration = duration
        // Cancels any running slide before the new one is attached.
        v.clearAnimation()
        v.animation = anim
        anim.setAnimationListener(SlideOutListener(v))
    }

    fun slideIn(v: View, duration: Long = 500) {
        v.visibility = View.VISIBLE
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        anim.duration = duration
        v.clearAnimation()
        v.animation = anim
    }
}
