/*
 * Shows a bottom dialog of actions for one audio channel or album. The caller sets the public
 * properties before showing it, and on first creation they are copied into an AuthorityViewModel
 * under different field names. The inflated layout is bound to both this fragment and that view
 * model, so its buttons call the public action methods here. Once the view exists, the authority
 * data is loaded, and a finished flag swaps the confirm icon. Each action reaches other components
 * by name through ComponentBus, and most of them dismiss this dialog.
 */
package com.zenmenix.android.component_fm.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.playlist.add.AddPlayListByPlayerFragment
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import app.binding2.AudioChannelDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.generated2.DrawableIds
import app.generated2.LayoutIds
import app.generated2.StringRes
import app.DialogStyles
import app.audio.tracking.AudioTrackingJson
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.ToastUtils
import fm.playlist.AuthorityViewModel

class AudioChannelDialogFragment : BaseBottomDialog("AudioChannelDialog") {

    lateinit var mBinding: AudioChannelDialogBinding

    /**
     * Copied into viewModel.pageIndex, which openArticlePage later sends as article_type.
     */
    var pageType: Int = 0

    /**
     * Picks the page label for the pay tracking data: 1 gives "fm_clumPage", and any other value,
     * including the default 0, gives "fm_channelPage".
     */
    var itemCount: Int = 0

    private val viewModel: AuthorityViewModel by viewModels()

    var albumId: String = ""

    var channelId: String = ""

    /**
     * Copied into viewModel.articleTag for the playlist dialog, and also used directly as the
     * comment source and twice in the pay product info.
     */
    var sourceId: String = ""

    var tags: List<String> = emptyList()

    var relatedTags: List<String> = emptyList()

    var productId: String = ""

    var title: String = ""

    var contentType: String = ""

    var shareUrl: String = ""

    var author: String = ""

    var appId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DialogStyles.dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        dialog?.setCanceledOnTouchOutside(true)

        // Copies only on first creation, because these properties are not kept in arguments and
        // return to their defaults when the fragment is recreated. The viewModels() instance
        // survives that recreation, so copying again would overwrite good values with empty ones.
        if (savedInstanceState == null) {
            viewModel.articleId = albumId
            viewModel.sourceId = channelId
            viewModel.pageIndex = pageType
            viewModel.articleTag = sourceId
            viewModel.codeList = tags
            viewModel.articleTagList = relatedTags
            viewModel.freeFlag = productId
            viewModel.vipFlag = title
            viewModel.payFlag = contentType
            viewModel.title = shareUrl
            viewModel.tips = author
            viewModel.message = appId
        }

        mBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.audioChannelDialog,
            container,
            false,
        )
        mBinding.dialog = this
        mBinding.channel = viewModel
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        mBinding.lifecycleOwner = this

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs every time the view is created, including after recreation.
        viewModel.loadAuthority()

        viewModel.finishedLiveData.observe(viewLifecycleOwner) {
            // Only true sets the icon, and false leaves the current drawable unchanged.
            if (it) {
                mBinding.confirmText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(AppUtils.getAppContext(), DrawableIds.finishedIcon),
                    null,
                    null,
                )
            }
        }
    }

    fun addToPlaylist() {
        val isLogin = ComponentBus.with("Usercenter", "isLogin")
            .callSync()
            .data

        // Only an exact false opens login, so null or non-Boolean data falls through to the
        // playlist branch.
        if (isLogin == false) {
            ComponentBus.with("Usercenter", "showLoginPage").callSync()
        } else {
            // The playlist dialog is shown on the parent manager before this dialog dismisses
            // itself.
            val dialog = AddPlayListByPlayerFragment(viewModel.articleId, viewModel.articleTag)
            dialog.show(parentFragmentManager, null)
            dismiss()
        }
    }

    fun closeDialog() {
        dismiss()
    }

    fun openArticlePage() {
        dismiss()

        ComponentBus.with("Router", "startPage")
            .apply {
                // The url sent here is viewModel.tips, which holds the value copied from author.
                this.params["activity"] = ActivityTracker.currentActivity.get() as Activity
                this.params["id"] = viewModel.articleId
                this.params["url"] = viewModel.tips
                this.params["article_type"] = viewModel.pageIndex
            }
            .callSync()
    }

    fun openCommentList() {
        // The toast shows only when both ids are empty, and one non-empty id is enough to open the
        // list.
        if (appId.isEmpty() && sourceId.isEmpty()) {
            ToastUtils.show(getString(StringRes.component_fm_no_comment))
            return
        }

        ComponentBus.with("Comment", "showCommentListDialog")
            .params("appId", appId)
            .params("sourceId", sourceId)
            .params("fragmentManager", parentFragmentManager)
            .callSync()
        // This dialog dismisses only after the comment dialog has been requested.
        dismiss()
    }

    fun purchaseProduct() {
        lifecycleScope.launch(Dispatchers.Main) {
            // A status of 1 or 2 sends the user to login, and any other value, including null,
            // opens product selection.
            if (viewModel.statusLiveData.value == 1 || viewModel.statusLiveData.value == 2) {
                ComponentBus.with("Usercenter", "showLoginPage")
                    .call()
            } else {
                val cmd = ComponentBus
                    .with("Pay", "showProductSelect")
                    .apply {
                        this.params["activity"] = this@AudioChannelDialogFragment.activity as Activity

                        // Tags reach this call through viewModel.codeList, and sourceId fills two
                        // argument positions.
                        val productInfo = AudioTrackingJson.buildSubscribeParamsJsonLegacy(
                            viewModel.codeList,
                            sourceId,
                            contentType,
                            sourceId,
                            100,
                            1059,
                            if (itemCount == 1) "fm_clumPage" else "fm_channelPage",
                        )
                        this.params["productInfo"] = productInfo
                    }
                    .call()

                // The result LiveData is observed only when the call succeeded, and the view
                // lifecycle ends the observation.
                if (cmd.isSuccess) {
                    (cmd.data as LiveData<ApiResult<Any?>>?)?.observe(viewLifecycleOwner) { result ->
                        result.code
                    }
                }
            }
        }
    }
}
