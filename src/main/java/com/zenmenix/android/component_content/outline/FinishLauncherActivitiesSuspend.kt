/*
 * Waits one second, then finishes every tracked BaseActivity whose page name is
 * LauncherContainerActivity and leaves all other activities on the stack open.
 */
package com.zenmenix.android.component_content.outline

import app.util.ActivityTracker
import kotlinx.coroutines.delay
import model.BaseActivity

internal class FinishLauncherActivitiesSuspend {
    suspend operator fun invoke() {
		delay(1000)
		ActivityTracker.getActivityStack().forEach { activity ->
			if (activity is BaseActivity && activity.getPageName() == "LauncherContainerActivity") {
				activity.finish()
			}
		}
	}
}
