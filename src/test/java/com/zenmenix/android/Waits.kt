package com.zenmenix.android

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [value] gives an answer (about 5 s at most), as the app's pages answer in their own time. */
fun <T> waitFor(value: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no answer")
}
