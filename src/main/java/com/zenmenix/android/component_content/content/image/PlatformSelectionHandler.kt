/*
 * Handles a picked share platform, acting immediately only for "Email" and "More".
 */
package com.zenmenix.android.component_content.content.image

/**
 * (String)->Any handler for platform selection.
 */
internal class PlatformSelectionHandler(private val fragment: ImageFragment) : (String) -> Any {
    override fun invoke(platformName: String): Any {
        return if (platformName == "Email" || platformName == "More") {
            fragment.reportShareEventDetail(1, platformName, "1")
            // The branch yields whatever sendUserPoints returns; other names yield Unit with no
            // side effects.
            fragment.sendUserPoints(platformName)
        } else {
            Unit
        }
    }
}
