/*
 * Shows a bottom sheet dialog whose content is an AudioRecommendFragment placed into the dialog's
 * own child container. onCreateView inflates the data-binding layout and gives it this fragment
 * and a view model scoped to this fragment, so the layout can reach close() and getViewModel().
 * onViewCreated then adds the child fragment, after the container view exists.
 */
package com.zenmenix.android.component_fm.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.audio.AudioPlaceholderViewModel
import app.binding2.AudioRecommendDialogBinding
import app.generated2.ViewIds
import com.zenmenix.android.component_fm.playlist.dialog.BaseBottomSheetDialog

class AudioRecommendDialogFragment : BaseBottomSheetDialog() {

    private lateinit var mBinding: AudioRecommendDialogBinding
    private val mViewModel by viewModels<AudioPlaceholderViewModel>()

    fun getViewModel() = mViewModel

    fun close() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = AudioRecommendDialogBinding.inflate(inflater, container, false)
        mBinding.apply {
            setFragment(this@AudioRecommendDialogFragment)
            setViewModel(this@AudioRecommendDialogFragment.getViewModel())
            // Lets LiveData used in the layout refresh the views while this dialog's lifecycle is
            // active.
            lifecycleOwner = this@AudioRecommendDialogFragment
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment manager ties the inner fragment to this dialog's lifecycle, and the
        // transaction is also added to that manager's back stack.
        childFragmentManager.commit {
            val fragment = AudioRecommendFragment(1)
            addToBackStack(AudioRecommendFragment::class.java.simpleName)
            replace(ViewIds.fragmentContainer, fragment)
        }
    }
}
