/*
 * Passes the red-packet flag and the fragment's nextButton to the Content module's
 * showRedPacketIconNotDelay action through ComponentBus.
 */
package com.zenmenix.android.component_fm.control

import cn.britelor.component_bus.ComponentBus

internal class HandleShareIconCoroutine(
    private val isRedPacket: Boolean,
    private val fragment: AudioControlFragment
) {
    suspend operator fun invoke() {
        ComponentBus.with("Content", "showRedPacketIconNotDelay").apply {
            params["isRedPacket"] = isRedPacket
            params["imageView"] = fragment.mBinding.nextButton
        }.call()
    }
}
