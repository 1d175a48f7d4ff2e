/*
 * Serves as a share-result callback for AudioPlayFragment. A successful GeneratedImage result goes
 * back to the fragment, and any other result is reported as a share. Action "150" is reported in
 * both cases.
 */
package com.zenmenix.android.component_fm.control

import com.zenmenix.android.lib_core.api.ApiResult

internal class ResultCallback(private val fragment: AudioPlayFragment) : (ApiResult<Unit>, String) -> Unit {

    override fun invoke(apiResult: ApiResult<Unit>, platformName: String) {
        handleResult(apiResult, platformName)
    }

    private fun handleResult(apiResult: ApiResult<Unit>, platformName: String) {
        if (apiResult.isSuccess && platformName == "GeneratedImage") {
            fragment.handleGeneratedImage()
        } else {
            // Article type 9 reports status "4", and every other type reports "17".
            val defaultStatus = if (fragment.getViewModel().articleType == 9) "4" else "17"
            fragment.getViewModel().reportShare(apiResult.isSuccess, platformName, defaultStatus)
        }
        fragment.getViewModel().reportAction("150")
    }
}
