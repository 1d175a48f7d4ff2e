/*
 * A bottom-sheet dialog where the user types a comment or a reply and sends it through
 * CommentDialogViewModel. Callers set the public fields before showing it, and onViewCreated
 * copies several of them into the view model. A text watcher keeps the view model's replyText and
 * loading in step with the input, and the layout binding receives both this dialog and the view
 * model. onClickSend looks up the user over ComponentBus, checks the text and calls sendComment;
 * the outcome comes back through sendCommentResult to onSendResult, which dismisses the sheet and
 * shows a toast. onClickWb switches the view model's visible flag, after a permission check or a
 * confirm dialog.
 */
package com.zenmenix.android.component_comment.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.britelor.component_bus.ComponentBus
import comment.databinding.CommentDialogBinding
import app.DialogStyles
import app.comment.viewmodel.CommentDialogViewModel
import app.comment.viewmodel.EmojiDetector
import app.json.NetworkMonitor
import comment.R
import app.util.ScreenUtils
import app.util.ToastUtils
import com.zenmenix.android.component_comment.dialog.service.SendCommentInfo
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import com.zenmenix.android.lib_core.base.BaseDialog
import kotlinx.coroutines.launch
import theme.ThemeColors

class CommentDialog(sign: String = "") : BaseBottomDialog(sign) {

    /**
     * The fields down to index are copied into the view model in onViewCreated, but only when
     * there is no saved state.
     */
    var anonymous: Boolean = false//是否匿名

    var entityId: String? = null//文章id

    var channelId: String? = null//文章渠道id

    var recordId: String? = null//财刊id

    var replyUserName: String? = null//被回复者的username

    var articleType: Int = -1//文章类型

    var index: Int = -1//点赞、踩 状态

    var wonderful: Boolean = false

    var expName: String? = null

    private val viewModel: CommentDialogViewModel by viewModels()

    lateinit var mBinding: CommentDialogBinding

    lateinit var mTextWatcher: TextWatcher

    /**
     * "0" marks a top-level comment; any other value makes this a reply, which changes the reply
     * prompt, the statistics event id and the success toast.
     */
    var parentId = "0"

    var replyName: String = ""

    /**
     * sourceId and circleId are passed unchanged as the first two arguments of sendComment.
     */
    var sourceId = ""

    var circleId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DialogStyles.BottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        fullHeight = true

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Makes the window span the full width and only as tall as its content.
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }

        dialog?.setCanceledOnTouchOutside(true)

        mBinding = DataBindingUtil.inflate(inflater, app.resources4.CommentLayoutConstants.component_comment_dialog_layout, container, false)
        mBinding.dialog = this
        mBinding.dialogViewModel = viewModel
        // With a lifecycle owner set, LiveData used in the layout bindings updates the views.
        mBinding.lifecycleOwner = this

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        //设置被拦截处得焦点
        mBinding.etContent.requestFocus()
        // The input takes focus before the soft input mode is set, so ALWAYS_VISIBLE can open the
        // keyboard for it, and ADJUST_RESIZE shrinks the window to stay above it.
        mBinding.etContent.isFocusable = true
        mBinding.etContent.isFocusableInTouchMode = true

        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )

        // Hideable with a peek height of 0, so the collapsed state shows nothing.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.peekHeight = 0

        view?.let {
            ScreenUtils.adjustLayout(mBinding.root, mBinding.rootLayout)
        }

        // For a reply to "Tom", inputText becomes "回复Tom".
        if (parentId != "0" && replyName.isNotEmpty()) {
            viewModel.inputText.postValue("回复$replyName")
        }

        // postValue is applied on a later main-thread pass, so the check below still reads the
        // text from before this call; any such text is put back into the field with the cursor at
        // its end.
        viewModel.replyText.postValue("")

        if (!viewModel.replyText.value.isNullOrEmpty()) {
            viewModel.loading.postValue(true)
            mBinding.etContent.setText(viewModel.replyText.value)
            mBinding.etContent.setSelection(viewModel.replyText.value!!.length)
        }

        // 是否可托拽
        bottomSheetBehavior?.isDraggable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the view model keeps its values while these fields return to their
        // defaults, so copying only on first creation avoids overwriting good values.
        if (savedInstanceState == null) {
            viewModel.anonymous = this.anonymous
            viewModel.entityId = this.entityId
            viewModel.channelId = this.channelId
            viewModel.recordId = this.recordId
            viewModel.replyUserName = this.replyUserName
            viewModel.articleType = this.articleType
            viewModel.index = this.index
        }

        // TextView.setTextCursorDrawable(int) exists only from API 29, so the theme is observed
        // only there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            viewModel.theme.observe(viewLifecycleOwner) {
                onThemeChanged(it)
            }
        }

        lifecycleScope.launch {
            ComponentBus.with("Statistics", "umEvent").apply {
                this.params["eventId"] = if (parentId == "0") "ArticlesComments" else "ReplyComment"
            }.call()

            // The if-expression chooses which LiveData gets false: when the check passes,
            // sendEnabled becomes true and visible false; when it fails, only sendEnabled is set
            // to false.
            if (viewModel.checkedCommentSync(2, false)) {
                viewModel.sendEnabled.postValue(true)
                viewModel.visible
            } else {
                viewModel.sendEnabled
            }.postValue(false)
        }

        // Each edit posts loading as "text is non-empty" and mirrors the text into replyText,
        // which onClickSend reads.
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.loading.postValue(s.isNotEmpty())
                viewModel.replyText.postValue(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        }

        mBinding.etContent.addTextChangedListener(mTextWatcher)

        //发表结果
        viewModel.sendCommentResult.observe(viewLifecycleOwner) {
            onSendResult(it)
        }

        lifecycleScope.launch {
            // A result of 1 selects tipsFirst and any other number tipsSecond; a null result
            // leaves the hint unchanged.
            val result = ComponentBus.with("Comment", "getCommentTipsSuspend").call()
            (result.data as Int?)?.let {
                viewModel.hintText?.postValue(getString(if (it == 1) R.string.tipsFirst else R.string.tipsSecond))
            }
        }
    }

    /**
     * 发表or回复评论
     */
    @Suppress("unused")
    fun onClickSend() {

        // Without user info, the login page opens and the sheet is dismissed instead of sending.
        lifecycleScope.launch {

            val result = ComponentBus.with("Usercenter", "userInfo")
                .call()

            if (result.isSuccess() && result.data != null) {

                // Only spaces are removed, so "   " counts as empty, while tabs or line breaks do
                // not.
                if (viewModel.replyText.value?.replace(" ", "").isNullOrEmpty()) { //无文字内容
                    ToastUtils.show(getString(R.string.component_comment_no_content))
                    return@launch
                }
                if (EmojiDetector.containsEmoji(viewModel.replyText.value)) { // 表情
                    ToastUtils.show(getString(R.string.component_comment_no_emoji))
                    return@launch
                }

                // The last argument is 2 only when sendEnabled and visible are both true,
                // otherwise 0; uid and nickname are read from the user-info map.
                viewModel.sendComment(
                    circleId,
                    sourceId,
                    viewModel.replyText.value!!,
                    (result.data!! as Map<*, *>)["uid"] as String,
                    (result.data!! as Map<*, *>)["nickname"] as String,
                    parentId,
                    if (viewModel.sendEnabled.value == true && viewModel.visible.value == true) 2 else 0
                )

                viewModel.loading.postValue(false)

            } else {
                ComponentBus.with("Usercenter", "showLoginPage")
                    .call()

                dismissSheet()
            }
        }
    }


    /**
     * Switches visible; if visible is null rather than false, it falls to the branch that posts
     * false.
     */
    fun onClickWb() {

        if (viewModel.visible.value == false) {

            if (viewModel.sendEnabled.value == false) {
                return
            }

            lifecycleScope.launch {
                // If the check passes, visible is turned on directly; otherwise a confirm dialog
                // asks first.
                if (viewModel.checkedCommentSync(2, true)) {
                    viewModel.visible.postValue(true)
                } else {
                    activity?.let { activity ->
                        ComponentBus.with("Dialog", "showSelectDialog")
                            .apply {
                                this.params["title"] =
                                    getString(R.string.component_comment_wb_title)
                                this.params["startButton"] =
                                    getString(R.string.component_comment_wb_cancle)
                                this.params["endButton"] =
                                    getString(
                                        R.string.component_comment_wb_confirm
                                    )
                                this.params["startCallback"] = { dialog: BaseDialog ->
                                    dialog.dismiss()
                                }
                                // On confirm, visible takes the Boolean result of
                                // upDataThirdSuspend, so a null result posts null.
                                this.params["endCallback"] = { dialog: BaseDialog ->
                                    dialog.dismiss()
                                    lifecycleScope.launch {
                                        val result = ComponentBus.with("Usercenter", "upDataThirdSuspend")
                                            .call()
                                        viewModel.visible.postValue(result.data as Boolean?)
                                    }
                                }
                                // The confirm dialog has back handling turned off and runs on this
                                // dialog's child fragment manager.
                                this.params["validBackPressed"] = false
                                this.params["fragmentManager"] = childFragmentManager
                            }.call()
                    }
                }
            }

        } else {
            viewModel.visible.postValue(false)
        }


    }

    /**
     * Null or other themes leave the cursor drawable as it is.
     */
    private fun onThemeChanged(theme: ThemeColors?) {
        when (theme) {
            ThemeColors.Day -> mBinding.etContent.setTextCursorDrawable(R.drawable.component_comment_cursor_day)
            ThemeColors.Night -> mBinding.etContent.setTextCursorDrawable(R.drawable.component_comment_cursor_night)
            else -> {

            }
        }
    }

    private fun onSendResult(sendCommentInfo: SendCommentInfo?) {

        // The sheet closes before the toast, whatever the outcome.
        dismissSheet()

        if (sendCommentInfo?.success == true) {

            // Week statistics are added only for top-level comments that have an entityId.
            if (parentId == "0") {
                ToastUtils.show(getString(R.string.component_comment_success))
                if (!entityId.isNullOrEmpty()) {
                    viewModel.addWeekStatistics()
                }
            } else {
                ToastUtils.show(getString(R.string.component_comment_reply_success))
            }

            // Clears the stored text after success so the next opening starts empty.
            viewModel.replyText.postValue("")
        } else {
            // Online, the server message is shown, or the default text if it is empty; offline,
            // the network message is shown instead.
            val message = if (NetworkMonitor.isConnected) {
                if (sendCommentInfo!!.message.isNotEmpty()) sendCommentInfo.message else getString(
                    R.string.defaultFailMessage
                )
            } else {
                getString(R.string.networkUnavailable)
            }
            ToastUtils.show(message)
            // Sets loading back to true, as if text were present, so the entry is treated as ready
            // to send again.
            viewModel.loading.postValue(true)
        }
    }
}
