package transition

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.TransitionFactory

/**
 * Cross-fades a loaded cover in over its placeholder.
 */
class MyTransitionFactory : TransitionFactory<Drawable> by DrawableCrossFadeFactory.Builder()
    .setCrossFadeEnabled(true)
    .build()
