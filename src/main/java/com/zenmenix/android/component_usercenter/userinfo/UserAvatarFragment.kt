/*
 * Lets the user choose or crop an avatar picture, preview it and upload it. After the view is
 * built, the argument flag opens either the picture selector or the cropper. Their callbacks load
 * a returned Uri into the avatar view with Glide, or close the page when there is none.
 * onClickSelect takes the shown bitmap, passes it to the view model and observes the result to
 * close the page or report failure.
 */
package com.zenmenix.android.component_usercenter.userinfo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.UserAvatarBinding
import com.bumptech.glide.Glide
import com.zenmenix.android.lib_core.base.BaseFragmentExtendPictures
import com.zenmenix.android.lib_permission.R as PermissionR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usercenter.AvatarViewModel
import app.util.StatusBarUtils
import app.util.ToastUtils
import util.Utils

/**
 * openCamera picks the first screen: true opens the picture selector, false opens the cropper.
 * Either one starts as soon as the view exists. The flag is kept in the arguments, which a rebuilt
 * fragment gets back.
 */
class UserAvatarFragment(openCamera: Boolean = true): BaseFragmentExtendPictures() {

    init { arguments = bundleOf("openCamera" to openCamera) }

    /**
     * Falls back to true when the key is missing, the same as the constructor default.
     */
    private val openCamera get() = requireArguments().getBoolean("openCamera", true)

    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    private lateinit var mBinding: UserAvatarBinding
    private val viewModel by viewModels<AvatarViewModel>()

    override fun onBackPressed() {
        closePage()
    }

    /**
     * When permission is denied, a toast names the storage permission and the page stays open. A
     * null Uri closes the page, with a toast only when code is nonzero.
     */
    override fun onPictureCropped(granted: Boolean, code: Int, uri: Uri?) {
        if (!granted) {
            val s =
                Utils.appContext.getString(PermissionR.string.requestPermissionFail, Utils.appContext.getString(PermissionR.string.lib_permission_read_storage))
            ToastUtils.showToast(s)
        } else if (uri != null) {
            Glide
                .with(this)
                .load(uri)
                .into(mBinding.avatarView);

        } else {
            closePage()
            if (code != 0) {
                ToastUtils.showToast(com.zenmenix.android.component_usercenter.R.string.hasNoneSelect)
            }
        }
    }

    /**
     * Mirrors onPictureCropped, except that the denial toast names the camera permission and the
     * toast comes before the page closes.
     */
    override fun onPictureSelected(granted: Boolean, code: Int, uri: Uri?) {
        if (!granted) {
            val s =
                Utils.appContext.getString(PermissionR.string.requestPermissionFail, Utils.appContext.getString(PermissionR.string.lib_permission_camera))
            ToastUtils.showToast(s)
        } else if (uri != null) {
            Glide
                .with(this)
                .load(uri)
                .into(mBinding.avatarView);
        } else {
            if (code != 0) {
                ToastUtils.showToast(com.zenmenix.android.component_usercenter.R.string.hasNoneSelect)
            }
            closePage()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, com.zenmenix.android.component_usercenter.R.layout.component_usercenter_user_avatar_layout, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        // Lets LiveData bound in the layout update while this fragment is active.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (openCamera) {
            openPictureSelector()
        } else {
            openPictureCropper()
        }
        activity?.let { StatusBarUtils.setLightStatusBar(it, false) }
    }

    /**
     * Any loading dialog is dismissed first, so it does not stay up after the fragment is popped.
     */
    fun closePage() {
        this.dismissLoadingDialog()

        parentFragmentManager.popBackStack()
    }

    fun onClickSelect() {
        showLoadingDialog()

        // The bitmap is read in the background; the upload result is observed on the main thread.
        lifecycleScope.launch (Dispatchers.Default) {
            val bitmap = mBinding.avatarView.bitmap
            withContext (Dispatchers.Main) {
                val mutableLiveData = viewModel.saveBitmap(bitmap)
                // Each click makes a new LiveData and observer, bound to the view lifecycle so it
                // stops once the view is destroyed.
                mutableLiveData.observe(viewLifecycleOwner) { result ->
                    dismissLoadingDialog()
                    if (result.isSuccess) {
                        closePage()
                        ToastUtils.showToast(com.zenmenix.android.component_usercenter.R.string.updateAvatarSuccess)
                    } else {
                        ToastUtils.showToast(com.zenmenix.android.component_usercenter.R.string.updateAvatarFail)
                    }
                }
            }
        }


    }

}
