package com.zenmenix.android.component_content.content

import android.view.View
import app.util.Logger2

/**
 * Handles the result of an ad load: keeps the ad view on success and reports the outcome.
 */
suspend fun ContentFragment.adCallbackCoroutine(result: Triple<String, Any?, View>) {
    // The outcome string is matched exactly; anything other than "Success" or "Failed" is ignored
    // without logging.
    if (result.first == "Success") {
        // A null or empty list is replaced with a new one before the ad view is added.
        if (views == null || views!!.isEmpty()) {
            views = arrayListOf()
        }
        views?.add(result.third)
        // The second value must be an Int, or this cast throws.
        onItemClick(result.second as Int, result.third)
        Logger2.log("adSuccess", "contentAd")
    } else if (result.first == "Failed") {
        Logger2.log("adFailed", "contentAd")
    }
}
