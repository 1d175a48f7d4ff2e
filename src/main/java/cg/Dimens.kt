package cg

import app.util.dpToPx

/**
 * This many dp in pixels.
 */
val Float.toPx: Float get() = dpToPx(this)
