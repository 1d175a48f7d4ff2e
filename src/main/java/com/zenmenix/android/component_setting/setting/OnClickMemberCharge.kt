/*
 * Opens the given url through the Content component's showOutLine action and then logs a
 * statistics event synchronously.
 */
package com.zenmenix.android.component_setting.setting

import cn.britelor.component_bus.ComponentBus

class OnClickMemberCharge(
    private val url: String?,
) {
    suspend operator fun invoke() {
        // A null or empty url does nothing at all, and the event is not logged either.
        if (url.isNullOrEmpty()) {
            return
        }
        ComponentBus.with("Content", "showOutLine").apply {
            params["url"] = url
            params["isAd"] = false
            params["isShowMoreAction"] = false
        }.call()
        ComponentBus.with("Statistics", "gioEvent").apply {
            params["eventId"] = "hycdzEntryClick"
        }.callSync()
    }
}
