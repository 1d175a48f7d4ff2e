/*
 * Shows a data-bound screen that nests an AudioRecommendFragment in a child container and leaves
 * through one back path. The layout is bound to both FmViewModel and this fragment. Back presses
 * and a hidden float-window flag both go through clickBack. On first display, onViewCreated clears
 * the flag before onResume reads it, so only a later hide closes the screen.
 */
package com.zenmenix.android.component_fm.playlist.add

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.util.Preconditions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.AudioRecommendChooseBinding
import app.audio.tracking.FloatWindowState
import app.generated2.FmViewModel
import app.generated2.ViewIds
import com.zenmenix.android.component_fm.control.AudioRecommendFragment
import com.zenmenix.android.lib_core.base.BaseFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioRecommendChooseFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var mBinding: AudioRecommendChooseBinding
    /**
     * Scoped to this fragment, so the view model is retained across configuration changes and
     * cleared when the fragment is destroyed.
     */
    val viewModel by viewModels<FmViewModel>()

    override fun onBackPressed() {
        clickBack()
    }

    // Adds the fragment in its own transaction, reporting the add to the analytics agent.
    @SuppressLint("RestrictedApi")
    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int) {
        Preconditions.checkNotNull(fragment)
        val transaction = fragmentManager.beginTransaction()
        // The add call runs first as an argument, and the agent receives the transaction it
        // returns.
        VdsAgent.onFragmentTransactionAdd(transaction, containerId, fragment, transaction.add(containerId, fragment))
        transaction.commit()
    }

    fun addFragmentIfAbsent(fragment: Fragment, @IdRes containerId: Int) {
        // The child manager restores its fragments after recreation, so this lookup keeps a second
        // copy from stacking in the container.
        if (childFragmentManager.findFragmentById(containerId) == null) {
            addFragment(childFragmentManager, fragment, containerId)
        }
    }

    // Finishes the activity when this is the last back stack entry, otherwise pops it.
    fun clickBack() {
        // The launch ends without effect once the fragment is detached and activity is null.
        lifecycleScope.launch(Dispatchers.Main) {
            this@AudioRecommendChooseFragment.activity?.run {
                // For example, a count of 1 finishes the activity, while a count of 3 pops back to
                // 2.
                if (supportFragmentManager.backStackEntryCount == 1) {
                    finish()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the fragment manager.
        mBinding = AudioRecommendChooseBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData in the bound view model would not update the views.
        mBinding.lifecycleOwner = this
        mBinding.setModel(viewModel)
        mBinding.setFragment(this)

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (FloatWindowState.isHidden()){ clickBack() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FloatWindowState.setHidden(false)
        registerBackPressed()
        addFragmentIfAbsent(AudioRecommendFragment(2), ViewIds.fragmentContainer)
    }
}
