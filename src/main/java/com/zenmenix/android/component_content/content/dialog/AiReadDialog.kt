/*
 * Shows a bottom sheet that streams an AI reading-companion reply for a selected passage and types
 * it out one character at a time. onViewCreated sets up the watermark, font sizes and scroll
 * listener. When the device is online it starts the request through the view model, then observes
 * that view model's stream of status/payload pairs. Each "Event" payload goes to handleEvent,
 * which queues its answer text; playNextAnswer and startTyping drain that queue in arrival order
 * on a main-thread handler. The speaking flag keeps only one typing run going at a time, and
 * onDestroy drops pending handler work before calling closeListener.
 */
package com.zenmenix.android.component_content.content.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding3.AiReadDialogBinding
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import app.content.ui.FontSizeStore
import app.resources2.LayoutIds
import app.util.Logger2
import app.json.NetworkMonitor
import org.json.JSONException
import org.json.JSONObject
import app.DialogStyles
import dialog.viewmodel.PairedReadingViewModel

/**
 * articleId and selectText feed the paired-reading request, and selectText is also shown in
 * textWordCount. closeListener is invoked from onDestroy.
 */
class AiReadDialog(
    private val articleId: String,
    private val selectText: String,
    private val closeListener: () -> Unit
) : BaseBottomDialog() {

    private lateinit var mBinding: AiReadDialogBinding

    // 辅助函数：处理下一个待播放的回答
    private fun playNextAnswer() {
        // Answers are taken first in, first out. When the queue is empty, speaking keeps whatever
        // value the caller left, which is false after a typing run ends.
        if (pendingAnswers.isNotEmpty()) {
            speaking = true
            val next = pendingAnswers.removeAt(0)
            startTyping(next)
        }
    }

    private val viewModel: PairedReadingViewModel by viewModels()

    // 逐字输出相关
    private val handler = Handler(Looper.getMainLooper())
    private var typingTask: Runnable? = null
    /**
     * Holds every character queued so far across all answers. Each new answer is appended, so
     * textTitle shows the accumulated reply rather than only the latest answer.
     */
    private val textBuffer = StringBuilder()

    // 运行时标记：是否正在逐字播放回复
    private var speaking = false
    private val pendingAnswers = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, DialogStyles.BottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fullHeight = true
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.apply {
            attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
        dialog?.setCanceledOnTouchOutside(true)
        mBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.ai_read_dialog,
            container,
            false
        ) as AiReadDialogBinding
        // Exposing the dialog and view model to the layout lets it call these handlers and read
        // view-model data. The lifecycle owner is needed for LiveData-backed bindings to refresh.
        mBinding.aiReadDialog = this
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    fun onCloseClicked() {
    }

    fun onDismissClicked() {
        dismissSheet()
    }

    fun openOutline() {
        val request = ComponentBus.with("Content", "showContent")
        request.params["activity"] = requireActivity()
        request.params["target"] = "outline"
        request.params["url"] = "https://outline.example/item-mobile/"
        request.params["isShowMoreAction"] = false
        request.params["isCanGoBack"] = false
        request.callSync()
    }

    override fun onDestroy() {
        // 停止逐字任务
        handler.removeCallbacksAndMessages(null)
        typingTask = null
        closeListener()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The sheet stops following drag gestures, while touches outside it still cancel it.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior?.isDraggable = false
        }
    }
    // 处理推送的事件数据
    private fun handleEvent(event: String?) {
        if (event == null) return
        // A payload that is not JSON leaves this null. Every optString below then yields null, so
        // nothing is queued for it.
        var jsonObject: JSONObject? = null
        // 尝试解析 JSON
        try {
            jsonObject = JSONObject(event)
        } catch (_: JSONException) { // 不是 JSON，jsonObject 保持 null
        }

        var powerT = " "
        var errorM = " "
        // eventHandled becomes true on the first non-null event of any kind. The power and error
        // checks therefore apply only to that first event, and later events go straight to the
        // answer path.
        if (!eventHandled) {
            eventHandled = true

            val eventType = jsonObject?.optString("event", "")
            if (eventType == "power") {
                powerT = jsonObject?.optString("power", "") ?: ""
                // A power event returns without queueing anything. Only the value "0" shows the
                // failure text, and only while the loading summary is still visible.
                if (powerT == "0") {
                    if (mBinding.textSummary.visibility == View.VISIBLE) {
                        mBinding.textSummary.text = "加载失败,请稍后重试"
                    }
                }
                return
            } else if (eventType == "error") {
                if (mBinding.textSummary.visibility == View.VISIBLE) {
                    mBinding.textSummary.text = "加载失败,请稍后重试"
                }
                errorM = jsonObject?.optString("message", "") ?: ""
                Logger2.log("错误信息$errorM", "AI伴读")
                return
            }
        }

        // optString returns "" when the key is absent. A parsed event without "answer" therefore
        // queues an empty string, which startTyping ends on its first tick.
        val answer = jsonObject?.optString("answer", "")

        // 收集新的回答
       answer?.let { pendingAnswers.add(it) }

        // 如果当前没有正在播放，则立即开始播放
        if (!speaking) {
            playNextAnswer()
        }
    }

    // 是否已隐藏加载提示
    private var loadingHidden = false
    private var eventHandled = false // 是否已处理首个事件
    // 启动逐字输出
    private fun startTyping(text: String, speedMs: Long = 20) {
        // index starts at the old buffer length, so only the new text is revealed. Example: buffer
        // "ab" plus "cd" gives index 2. The first tick shows "abc" and the second "abcd". The
        // third finds index 4 equal to the length, ends the run and moves to the next answer.
        var index = textBuffer.length
        textBuffer.append(text)
        val runnable = object : Runnable {
            override fun run() {
                if (index < textBuffer.length) {
                    mBinding.textTitle.text = textBuffer.substring(0, index + 1)
                    // The loading summary is hidden on the first revealed character. After it is
                    // GONE, the VISIBLE-guarded failure messages elsewhere no longer change it.
                    if (!loadingHidden) {
                        loadingHidden = true
                        if (mBinding.textSummary.visibility == View.VISIBLE) {
                            mBinding.textSummary.visibility = View.GONE
                        }
                    }
                    index++
                    handler.postDelayed(this, speedMs)
                    // Posting the scroll lets it run after the new text has been laid out, keeping
                    // the newest character in view.
                    mBinding.scrollContent.post{mBinding.scrollContent.fullScroll(View.FOCUS_DOWN)}
                } else {
                    // 本次回复播放完毕
                    speaking = false
                    // 尝试播放下一个待处理的回复
                    playNextAnswer()
                    mBinding.scrollContent.post{mBinding.scrollContent.fullScroll(View.FOCUS_DOWN)}

                }
            }
        }
        typingTask = runnable
        handler.post(runnable)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.textWordCount.text = selectText

        mBinding.scrollContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val child = (v as NestedScrollView).getChildAt(0)
            // 判断是否滑到底部
            val isAtBottom = scrollY >= child.measuredHeight - v.measuredHeight
            // Example: content height 1000, viewport 400, scrollY 600 gives 600 >= 600, so the
            // copy image is hidden at the bottom.
            mBinding.imageCopy.visibility = if (isAtBottom) View.GONE else View.VISIBLE
        })

        // This is a synchronous call to the user-center component. On success the watermark adds
        // the nickname (empty if missing) and uid under the notice; otherwise only the notice is
        // drawn.
        val result = ComponentBus.with("Usercenter", "userInfo").callSync()
        if (result.isSuccessAndDataNotNull()) {
            val data = result.data!! as Map<String, Any?>
            val name: String = data["nickname"] as? String ?: ""
            val id: String = data["uid"] as String
            val watermarkContent = "内容由AI生成，仅供参考\n" + name + " " + id
            mBinding.watermark.setWaterMarkText(watermarkContent)
        } else {
            mBinding.watermark.setWaterMarkText("内容由AI生成，仅供参考")
        }

        if (!NetworkMonitor.isConnected) {
            mBinding.textSummary.text = "网络连接失败,请稍后重试"
        } else {
            viewModel.requestPairedReading(articleId, selectText)
        }

        // The stored level maps to a text size: 0→18, 1→14, 2→12, 3→22, anything else→14. The
        // quoted passage is 2 larger, so level 1 gives 16 for it and 14 for the rest.
        val fontSize: Int = FontSizeStore.fontSizeLive.value!!
        val size: Float
        when (fontSize) {
            0 -> size = 18f
            1 -> size = 14f
            2 -> size = 12f
            3 -> size = 22f
            else -> size = 14f
        }

        mBinding.textWordCount.textSize = size + 2
        mBinding.textSummary.textSize = size
        mBinding.textTitle.textSize = size

        // result.first is the connection status and result.second the raw event text. Only "Event"
        // uses the payload.
        viewModel.sseEventLiveData.observe(viewLifecycleOwner) { result ->
            val status = result.first

            when (status) {
                "Open" -> {
                    // 连接已打开，无需处理
                }

                "Failure" -> {
                    if (mBinding.textSummary.visibility == View.VISIBLE) {
                        mBinding.textSummary.text = "加载失败,请稍后重试"
                    }

                }
                "Closed" -> {
                    if (mBinding.textSummary.visibility == View.VISIBLE) {
                        mBinding.textSummary.text = "加载失败,请稍后重试"
                    }
                }

                "Event" -> {
                    val payload = result.second
                    if (payload != null) {
                        handleEvent(payload)
                    }

                }

            }
        }
    }
}
