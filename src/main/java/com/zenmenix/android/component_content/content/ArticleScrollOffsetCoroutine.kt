/*
 * Waits 500 ms, converts a dp scroll offset to pixels, adds the status height in immersive mode,
 * subtracts 44 dp, logs both values and posts the result.
 */
package com.zenmenix.android.component_content.content

import app.util.DimensionUtils
import app.util.Logger2
import kotlinx.coroutines.delay

suspend fun articleScrollOffsetCoroutine(host: ContentFragment, articleScrollOffset: Int) {
    delay(500)
    var y =
        if (host.viewModel.immersiveMode().value == true) DimensionUtils.dpToPx(articleScrollOffset)
            .toInt() + host.getStatus() else DimensionUtils.dpToPx(articleScrollOffset)
            .toInt()
    // Outside immersive mode, an offset under 44 dp gives a negative y.
    y -= DimensionUtils.dpToPx(44f).toInt()
    Logger2.log("articleScrollOffset: $articleScrollOffset", "JsScrollOffset")
    Logger2.log("articleScrollOffsetYY: $y", "JsScrollOffset")
    host.viewModel.articleScrollOffset().postValue(y)
}
