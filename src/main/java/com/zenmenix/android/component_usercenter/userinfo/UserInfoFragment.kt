/*
 * Shows the signed-in user's profile and lets the user change the avatar, nickname, location,
 * introduction and gender. The data-binding layout is bound to this fragment and to
 * UserInfoViewModel, so layout click expressions reach the public handlers here. Changes to the
 * view model's userInfo LiveData redraw the avatar, and a null user closes the screen. Avatar and
 * gender taps open a bottom list dialog through ComponentBus. The other edits replace the binding
 * root's content with a child fragment on the back stack. A gender change shows a loading dialog
 * before calling upUserInfo, and handleResult dismisses it when the result arrives.
 */
package com.zenmenix.android.component_usercenter.userinfo

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import app.AnimIds
import app.DrawableIds
import app.binding.UserInfoFragmentBinding
import app.generated.AppLayout
import app.generated.StringRes
import app.util.ToastUtils
import app.util.Utils
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission.PermissionHelper
import permission.PermissionInfo
import permission.PermissionState
import theme.ThemeState
import usercenter.UserInfoViewModel

class UserInfoFragment : BaseFragment("UserInfo") {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     * Its root id is the container that every child-fragment transaction replaces.
     */
    private lateinit var mBinding: UserInfoFragmentBinding
    /**
     * Scoped to this fragment and created on first access, so the binding in onCreateView and the
     * observers in onViewCreated share one instance.
     */
    private val viewModel by viewModels<UserInfoViewModel>()

    /**
     * One observer instance is reused for every LiveData returned by upUserInfo, so each update
     * reports its outcome through handleResult.
     */
    private val resultObserver = Observer<ApiResult<String>> {
        handleResult(it)
    }

    /**
     * The back key goes to onClickBack, which finishes the hosting activity.
     */
    override fun onBackPressed() {
        onClickBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, AppLayout.userInfoFragment, container, false)
        // Passing the fragment and view model lets layout expressions call handlers such as
        // onClickAvatar and read view-model state.
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        // Set to the fragment rather than viewLifecycleOwner, so LiveData bindings follow the
        // fragment's own lifecycle.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 注册按键监听
        registerBackPressed()

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed and adds
        // it again when the view is recreated.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            onUserInfoChanged(it)
        }

        viewModel.getBindInfoTips()

    }

    /**
     * A null user ends the screen, and the early return keeps Glide from loading a null avatar.
     */
    private fun onUserInfoChanged(userInfo: UserInfo?) {
        if (userInfo == null) {
            onClickBack()
            return
        }

        // 更新头像
        Glide.with(this).load(userInfo.avatar).signature(ObjectKey(UserInfo.upAvatarTag))
            .placeholder(DrawableIds.defaultAvatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(mBinding.bannerView)
    }

    /**
     * Builds a ComponentBus request for the "Dialog" component's "showBottomListDialog" with the
     * camera and album labels, a click callback and the child fragment manager. call() then
     * dispatches the request from inside lifecycleScope.
     */
    fun onClickAvatar() {

        lifecycleScope.launch {

            ComponentBus.with<BaseBottomDialog>("Dialog", "showBottomListDialog").apply {
                params.put(
                    "itemList", listOf(
                        Pair(getString(StringRes.cameraOption), 0),
                        Pair(getString(StringRes.albumOption), 0)
                    )
                )

                // The branch is picked by comparing the tapped label with the camera string, so
                // any other label takes the album path.
                params.put("itemClickCallback") { dialog: BaseBottomDialog, item: String ->

                    lifecycleScope.launch {

                        val isCamera = item == getString(StringRes.cameraOption)

                        // The !! throws NullPointerException if ThemeState has no colors yet. pick
                        // receives two ARGB hex strings and decides which one is returned.
                        val titlePrimaryColor =
                            ThemeState.colors.value!!.pick("#FF181818", "#FFE0E0E0")
                        val titleSecondaryColor =
                            ThemeState.colors.value!!.pick("#FFFFFFFF", "#FF202022")

                        if (isCamera) {
                            // The tip title and content are shown with the theme colors while the
                            // camera permission is requested. onResult gets a Result whose list is
                            // read only at index 0.
                            PermissionHelper(
                                this@UserInfoFragment,
                                tipTitle = "相机权限使用说明",
                                tipContent = "用于使用拍摄照片，更换头像，扫一扫等功能",
                                textColor = titlePrimaryColor,
                                backgroundColor = titleSecondaryColor,
                                onResult = {
                                    (it.getOrNull() as List<PermissionInfo>?)?.let {
                                        if (it[0].name == Manifest.permission.CAMERA) {
                                            when (it[0].state) {
                                                // Unhandled is treated the same as Granted, so the
                                                // avatar screen opens in both cases. Any state not
                                                // listed here does nothing.
                                                PermissionState.Unhandled, PermissionState.Granted -> {
                                                    try {
                                                        // Replaces the content inside the binding root and
                                                        // records a back-stack entry named after
                                                        // UserAvatarFragment, so back returns to the
                                                        // profile. The camera path uses the no-argument
                                                        // constructor.
                                                        childFragmentManager
                                                            .beginTransaction()
                                                            .setCustomAnimations(
                                                                AnimIds.enter,
                                                                AnimIds.exit,
                                                                AnimIds.popEnter,
                                                                AnimIds.popExit
                                                            )
                                                            .addToBackStack(
                                                                UserAvatarFragment::class.java.simpleName
                                                            )
                                                            .replace(
                                                                mBinding.root.id,
                                                                UserAvatarFragment()
                                                            ).commit()
                                                    } catch (e: Exception) {
                                                        ToastUtils.showShort(StringRes.permissionError)
                                                    }
                                                }

                                                PermissionState.Denied -> {
                                                    // The permissionDenied format string is filled with
                                                    // the localized camera name.
                                                    ToastUtils.showShort(
                                                        Utils.appContext.getString(
                                                            StringRes.permissionDenied,
                                                            Utils.appContext.getString(StringRes.cameraName)
                                                        )
                                                    )
                                                }

                                                // A denial that the system won't prompt for again
                                                // gets its own message.
                                                PermissionState.DeniedAndNoPrompt -> {
                                                    ToastUtils.showShort(
                                                        Utils.appContext.getString(
                                                            StringRes.permissionDeniedNoPrompt,
                                                            Utils.appContext.getString(StringRes.cameraName)
                                                        )
                                                    )
                                                }

                                                else -> {}
                                            }
                                        } else {
                                            // Reached when the first result entry names a
                                            // permission other than CAMERA.
                                            ToastUtils.showShort(StringRes.permissionError)
                                        }
                                    } ?: run {
                                        ToastUtils.showShort(StringRes.permissionError)
                                    }
                                },
                            ).requestPermissions(Manifest.permission.CAMERA)
                        } else {

                            // On API 33 (TIRAMISU) and above the image-read permission is
                            // READ_MEDIA_IMAGES. Older versions use READ_EXTERNAL_STORAGE.
                            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                Manifest.permission.READ_MEDIA_IMAGES
                            } else Manifest.permission.READ_EXTERNAL_STORAGE

                            val helper = PermissionHelper(
                                this@UserInfoFragment,
                                tipTitle = "照片及文件权限使用说明",
                                tipContent = "用于读取/上传/下载图片，文件等信息，便于选取照片设置头像，海报分享保存图片，问题反馈时上传照片等场景",
                                textColor = titlePrimaryColor,
                                backgroundColor = titleSecondaryColor,
                                onResult = {
                                    (it.getOrNull() as List<PermissionInfo>?)?.let {
                                        // Only the first entry is checked against the read
                                        // permission. On older versions the WRITE_EXTERNAL_STORAGE
                                        // entry, when present, isn't inspected.
                                        if (it[0].name == permission) {
                                            when (it[0].state) {
                                                PermissionState.Unhandled, PermissionState.Granted -> {
                                                    try {
                                                        // Same transaction as the camera path, but the album
                                                        // path passes false to UserAvatarFragment.
                                                        childFragmentManager
                                                            .beginTransaction()
                                                            .setCustomAnimations(
                                                                AnimIds.enter,
                                                                AnimIds.exit,
                                                                AnimIds.popEnter,
                                                                AnimIds.popExit
                                                            )
                                                            .addToBackStack(
                                                                UserAvatarFragment::class.java.simpleName
                                                            )
                                                            .replace(
                                                                mBinding.root.id,
                                                                UserAvatarFragment(false)
                                                            ).commit()
                                                    } catch (e: Exception) {
                                                        // This path uses the storage-specific error message.
                                                        ToastUtils.showShort(StringRes.storagePermissionError)
                                                    }
                                                }

                                                // The permissionDenied format string is filled with
                                                // the storage name here.
                                                PermissionState.Denied -> {
                                                    ToastUtils.showShort(
                                                        Utils.appContext.getString(
                                                            StringRes.permissionDenied,
                                                            Utils.appContext.getString(StringRes.storageName)
                                                        )
                                                    )
                                                }

                                                PermissionState.DeniedAndNoPrompt -> {
                                                    ToastUtils.showShort(
                                                        Utils.appContext.getString(
                                                            StringRes.permissionDeniedNoPrompt,
                                                            Utils.appContext.getString(StringRes.storageName)
                                                        )
                                                    )
                                                }

                                                else -> {}
                                            }
                                        } else {
                                            // Reached when the first result entry names a
                                            // permission other than the requested read permission.
                                            ToastUtils.showShort(StringRes.storagePermissionError)
                                        }
                                    } ?: run {
                                        ToastUtils.showShort(StringRes.storagePermissionError)
                                    }
                                }
                            )

                            // On API 33 and above only READ_MEDIA_IMAGES is requested. Older
                            // versions also request WRITE_EXTERNAL_STORAGE, which is passed after
                            // the read permission.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                helper.requestPermissions(permission)
                            } else
                                helper.requestPermissions(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }

                        // Runs in both branches once requestPermissions returns, without waiting
                        // for onResult.
                        dialog.dismiss()
                    }
                }

                // The dialog is shown through this fragment's child fragment manager.
                params.put("fragmentManager", childFragmentManager)

            }.call()
        }
    }

    /**
     * Same child-transaction pattern as the avatar screen: it replaces the root's content and adds
     * a back-stack entry, so back pops to the profile.
     */
    fun onClickNickName() {
        childFragmentManager.beginTransaction().setCustomAnimations(
            AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit
        ).addToBackStack(UserNickNameFragment::class.java.simpleName)
            .replace(mBinding.root.id, UserNickNameFragment()).commit()
    }


    /**
     * Opens UserLocationFragment with the shared animations and back-stack entry.
     */
    fun openLocationFragment() {
        childFragmentManager.beginTransaction().setCustomAnimations(
            AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit
        ).addToBackStack(UserLocationFragment::class.java.simpleName)
            .replace(mBinding.root.id, UserLocationFragment()).commit()
    }

    /**
     * Opens UserIntroductionFragment with the shared animations and back-stack entry.
     */
    fun openIntroductionFragment() {
        childFragmentManager.beginTransaction().setCustomAnimations(
            AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit
        ).addToBackStack(UserIntroductionFragment::class.java.simpleName)
            .replace(mBinding.root.id, UserIntroductionFragment()).commit()
    }

    /**
     * Shows a two-item gender list through the same ComponentBus dialog as the avatar picker.
     */
    fun onClickGender() {

        lifecycleScope.launch {

            ComponentBus.with<BaseBottomDialog>("Dialog", "showBottomListDialog").apply {
                params.put(
                    "itemList", listOf(
                        Pair(getString(StringRes.maleOption), 0),
                        Pair(getString(StringRes.femaleOption), 0)
                    )
                )

                params.put("itemClickCallback") { dialog: BaseBottomDialog, item: String ->

                    lifecycleScope.launch {

                        // The current gender is read as a trimmed string. It is null when there is
                        // no user, and null never equals "1" or "2", so an update request is sent.
                        val gender = viewModel.userInfo.value?.gender?.toString()?.trim()

                        // Example: with gender "1", tapping male sends nothing and only closes the
                        // dialog, while tapping female sends upUserInfo("2"). Any label other than
                        // male maps to "2".
                        if (item == getString(StringRes.maleOption)) {
                            // 男 1 女 2
                            if (gender != "1") {
                                showLoadingDialog()
                                // Every request returns a fresh LiveData observed with the shared
                                // resultObserver until the view is destroyed.
                                viewModel.upUserInfo("1").observe(viewLifecycleOwner, resultObserver)
                            }
                        } else {
                            if (gender != "2") {
                                showLoadingDialog()
                                viewModel.upUserInfo("2").observe(viewLifecycleOwner, resultObserver)
                            }
                        }
                        // Runs whether or not a request was sent.
                        dialog.dismiss()
                    }
                }

                params.put("fragmentManager", childFragmentManager)

            }.call()
        }
    }

    /**
     * The finish runs on the main dispatcher. If the fragment is detached, activity is null and
     * nothing happens.
     */
    fun onClickBack() {
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                it.finish()
                // Called after finish so the pop animations from ActivityNavigator extras are
                // applied to the closing transition.
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }

    /**
     * Dismissing first closes the loading dialog on both success and failure before the outcome
     * toast appears.
     */
    private fun handleResult(result: ApiResult<String>) {
        dismissLoadingDialog()
        // 提示更新结果
        if (result.isSuccess) {
            ToastUtils.showShort(StringRes.updateSuccess)
        }
        else {
            ToastUtils.showShort(StringRes.updateFailed)
        }
    }
}
