/*
 * Hosts ScreenShotDialogFragment, handing it the launching intent's extras as arguments.
 */
package com.zenmenix.android.component_screenshot

import android.os.Bundle
import base.BaseActivity
import screenshot.ScreenShotIds
import screenshot.ScreenShotLayouts

class ScreenShotActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ScreenShotLayouts.activity)
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again is skipped. The !! on the next line throws if the intent carries no extras.
        if (savedInstanceState != null) return
        val fragment = ScreenShotDialogFragment.newInstance(intent.extras!!)
        supportFragmentManager.beginTransaction()
            .replace(ScreenShotIds.fragmentContainer, fragment).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    companion object {

    }

}
