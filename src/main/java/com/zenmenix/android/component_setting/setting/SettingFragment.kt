package com.zenmenix.android.component_setting.setting

import cn.britelor.component_bus.ComponentBus

/**
 * Each nested class is invoked like a function and opens another component's page.
 */
interface SettingFragment {
    class ShowCommentPage {
        /**
         * Routed through ComponentBus by component and action name, so typos surface only at
         * runtime.
         */
        suspend operator fun invoke() {
            ComponentBus.with("Comment", "showCommentPage").call()
        }
    }

    class ShowDownloadPage {
        suspend operator fun invoke() {
            ComponentBus.with("Download", "showDownloadPage").call()
        }
    }
}
