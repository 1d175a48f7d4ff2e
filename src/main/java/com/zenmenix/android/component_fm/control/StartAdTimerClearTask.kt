/*
 * Removes every child view from the fragment's content frame and hides the frame with GONE, also
 * reporting that visibility change to VdsAgent.
 */
package com.zenmenix.android.component_fm.control

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent

class StartAdTimerClearTask(private val fragment: AudioPlayFragment) {
    suspend operator fun invoke() {
        binding.contentFrame.removeAllViews()
        val adContainer: View = binding.contentFrame
        adContainer.visibility = View.GONE
        VdsAgent.onSetViewVisibility(adContainer, View.GONE)
    }

    /**
     * This getter reads mBinding on each access, so it always uses the fragment's current binding.
     */
    private val binding get() = fragment.mBinding
}
