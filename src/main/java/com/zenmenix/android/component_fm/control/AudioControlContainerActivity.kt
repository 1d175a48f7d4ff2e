/*
 * Hosts the audio control screen. The activity inflates a container layout with data binding. On a
 * fresh start it places an AudioControlFragment into the container through a back-stack
 * transaction, and that transaction is also reported to VdsAgent.
 */
package com.zenmenix.android.component_fm.control

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import com.zenmenix.android.component_fm.R
import app.binding2.FragmentContainerBinding2 as ActivityAudioControlContainerBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import model.BaseActivity

/** CLASS: - 音频控制界面显示容器-Activity */

class AudioControlContainerActivity : BaseActivity() {

    companion object {
        const val initialFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        window.decorView

        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ActivityAudioControlContainerBinding>(
            this@AudioControlContainerActivity,
            R.layout.component_fm_audio_control_container_layout).let {
            // When the activity is restored, the fragment manager brings back the existing
            // fragment, so adding another one would create a duplicate.
            if (savedInstanceState != null) return@let

            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                .addToBackStack(AudioControlFragment::class.java.simpleName)
            val fragment = AudioControlFragment()
            val replaced = transaction.replace(R.id.audio_fm_control_container, fragment)
            // Passes the container id, the fragment and the transaction returned by replace to
            // VdsAgent before commit, so the replace is recorded.
            VdsAgent.onFragmentTransactionReplace(transaction, R.id.audio_fm_control_container, fragment, replaced)
            replaced.commit()
        }
    }
}
