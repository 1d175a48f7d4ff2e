/*
 * Shows a paged inbox list and routes taps on its messages to other app components. onViewCreated
 * builds the adapter, resets the view model to page 1 and observes its messageList; each new
 * result appends a page, updates the load-more footer or shows a status layout. The load-more
 * listener raises pageIndex and asks the view model for the next page. A tap marks an unread
 * message read and records a census entry, then picks a ComponentBus route from msgId. Back
 * presses go through finishPage, which logs an event before closing the activity.
 */
package com.zenmenix.android.component_message.message

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_message.message.service.MessageInfo
import com.zenmenix.android.lib_core.base.BaseFragment
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.StringRes
import app.AnimIds
import app.values.MessageLayoutIds
import app.values.MessageComponent
import device.toast
import app.util.AppUtils
import app.json.ConnectionState
import app.json.NetworkMonitor
import app.json.JsonUtils
import app.message.list.MessageAdapter
import app.message.list.MessageViewModel
import message.binding.MessageFragmentBinding
import theme.ThemeColors

class MessageFragment : BaseFragmentExtendStatus("Inbox") {
    /**
     * Assigned in onCreateView; getContentGroup and every view access before that point would
     * throw for an uninitialized lateinit.
     */
    lateinit var mBinding: MessageFragmentBinding
    private val viewModel by viewModels<MessageViewModel>()
    override fun onBackPressed() {
        finishPage()
    }

    /**
     * Created in onViewCreated, so onItemClick can only run after the adapter exists.
     */
    lateinit var messageAdapter: MessageAdapter
    /**
     * Only an unread item (readType 0) is flipped to 1 and redrawn, reported to the view model and
     * counted, so a second tap on the same item skips all three.
     */
    private fun onItemClick(messageInfo: MessageInfo, position: Int) {
        if (messageInfo.readType == 0) {
            messageInfo.readType = 1
            messageAdapter.notifyItemChanged(position)
            viewModel.setReadMsg("2", "2", listOf(messageInfo.id))
            reportMessageCensus(messageInfo)
        }

        // Runs in the fragment's lifecycleScope, so the routing below is dropped if the fragment
        // is destroyed first.
        lifecycleScope.launch {
            ComponentBus.with("Statistics", "umEvent").apply {
                params["eventId"] = "MyMessageClick"
            }.call()
            // Codes 3001, 3002 and 1202 set this flag, and the shared startPage call at the end
            // handles them.
            var needStartPage = false
            val code = messageInfo.msgId
            when (code) {
                3001 -> {
                    ComponentBus.with("Statistics", "umEvent").apply {
                        params["eventId"] = "FollowingAuthorMessageClick"
                    }.call()
                    needStartPage = true
                }

                3002 -> {
                    needStartPage = true
                }
                5000 -> {
                    ComponentBus.with("Statistics", "umEvent").apply {
                        params["eventId"] = "GeneralMessageClick"
                    }.call()
                    // A null linkUrl leaves the whole coroutine, so nothing is routed for this
                    // message.
                    val url = messageInfo.linkUrl ?: return@launch
                    ComponentBus.with("Router", "urlResolve").apply {
                        params["activity"] = activity as Activity
                        params["url"] = url
                    }.call()
                }
                else -> {
                    when (code) {
                        1001 -> {
                            // When online, the weekly detail screen opens. Otherwise a fragment
                            // from the Download component replaces the content of this fragment's
                            // root view inside childFragmentManager and is put on the back stack.
                            if (NetworkMonitor.value == ConnectionState.Linked) {
                                ComponentBus.with("Weekly", "openWeeklyDetailActivity").apply {
                                    params["context"] = requireActivity()
                                    // magazineId is only set for a non-empty contentId; otherwise
                                    // the parameter is absent.
                                    if (messageInfo.contentId.isNullOrEmpty().not()) {
                                        params["magazineId"] = messageInfo.contentId!!
                                    }
                                    params["isCatalogue"] = false
                                }.callSync()
                            } else {
                                val component = ComponentBus.with("Download", "MagaIndexFragmentSuspend").apply {
                                    if (messageInfo.contentId.isNullOrEmpty().not()) {
                                        params["magazineId"] = messageInfo.contentId!!
                                    }
                                }.call() as Result
                                (component.data as BaseFragment?)?.also {
                                    childFragmentManager.beginTransaction()
                                        .setCustomAnimations(AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit)
                                        .addToBackStack(it::class.java.simpleName)
                                        .replace(mBinding.root.id, it)
                                        .commit()
                                }
                            }
                        }
                        // The main activity class comes from the Main component. NEW_TASK is
                        // needed because the start goes through the application context, and
                        // CLEAR_TOP drops the activities above an existing instance.
                        1002 -> {
                            val result =
                                ComponentBus.with("Main", "getMainActivityClass").callSync()
                            if (result.isSuccess) {
                                AppUtils.instance.appContext.startActivity(
                                    Intent(AppUtils.instance.appContext, result.data as Class<*>).apply {
                                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                                )
                            }
                            // The tab switch is requested even when the activity class lookup
                            // failed.
                            ComponentBus.with("Main", "pageToTab").apply {
                                params["position"] = 2
                            }.callSync()
                        }
                        1003 -> {
                            ComponentBus.with("CustomChannel", "showCustomChannelPage").apply {
                                params["type"] = 0
                            }.call()
                        }
                        1201 -> {
                            messageInfo.linkUrl?.also {
                                ComponentBus.with("Router", "urlResolve").apply {
                                    params["activity"] = activity as Activity
                                    params["url"] = it
                                }.call()
                            }
                        }
                        1202 -> needStartPage = true
                        // 1203 deliberately does nothing, and every code not matched above
                        // triggers an app version check.
                        1203 -> {
                            //no thing
                        }
                        else -> {
                            ComponentBus.with("Update", "checkAppVersion").call()
                        }
                    }
                }
            }
            if (needStartPage) {
                ComponentBus.with("Router", "startPage").apply {
                    params["activity"] = activity as Activity
                    // Article type 9 is opened by appId and other types by contentId. In both
                    // cases id is left out when the value is null.
                    if (messageInfo.articleType == 9) {
                        val appId = messageInfo.appId
                        if(appId != null){
                            params["id"] = appId
                        }
                    } else {
                        messageInfo.contentId?.also { params["id"] = it }
                    }
                    messageInfo.oneline_news_code?.also { params["oneLineNewsCode"] = it }
                    messageInfo.webUrl?.also { params["url"] = it }
                    params["article_type"] = messageInfo.articleType
                    params["isHttp"] = messageInfo.isHttp
                }.call()
            }
        }
    }

    /**
     * The event is logged synchronously before finishing. The finish itself runs on the main
     * dispatcher, and a detached fragment (null activity) finishes nothing.
     */
    fun finishPage() {
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "MessageAllRead"
        }.callSync()
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.also {
                it.finish()
                // Called after finish so the pop animations from the navigation intent replace the
                // default exit transition.
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }

    private fun reportMessageCensus(messageInfo: MessageInfo) {
        // For example, id 42 with msgId 1002 gives entity_id "m42" and entity_type "45000" (1000
        // through 1999), while msgId 2000 or 3001 gives "40000". log_time is whole seconds, so
        // 1234567 ms becomes "1234".
        val map = mapOf<String, Any>(
            "entity_id" to "m${messageInfo.id}",
            "entity_type" to if (messageInfo.msgId in (1000 until 2000)) "45000" else "40000",
            "log_time" to (System.currentTimeMillis() / 1000).toString()
        )
        ComponentBus.with("Statistics", "saveCensusBean").apply {
            params["censusBean"] = JsonUtils.instance.toJson(map).toString()
        }.callSync()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater, MessageLayoutIds.fragmentMessage, container, false
        )
        // lifecycleOwner lets LiveData used in the layout's binding expressions refresh the views.
        mBinding.apply {
            fragment = this@MessageFragment
            viewModel = this@MessageFragment.viewModel
            lifecycleOwner = this@MessageFragment
        }
        return mBinding.root
    }

    /**
     * Hands the base class contentLayout for its status layouts. It is only valid once
     * onCreateView has run.
     */
    override fun getContentGroup(): ViewGroup = mBinding.contentLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Starts with no data; rows arrive only through addData in the observer below.
        messageAdapter = MessageAdapter(
            MessageLayoutIds.itemMessage,
            null,
            viewModel = viewModel,
            lifecycleOwner = this,
            onItemClick = ::onItemClick
        )
        mBinding.recyclerView.adapter = messageAdapter

        // Pull-to-refresh is off, so paging only moves forward through load-more.
        mBinding.refreshLayout.setEnableRefresh(false)
        showLoadingLayout()
        // The view model outlives a view made again (a rotation), whose list starts empty: paging
        // starts over from the first page, and the last page that the view model still holds and
        // hands the new observer is skipped.
        val replayed = viewModel.messageList.value
        // Paging is reset to the first page before the request.
        viewModel.pageIndex = 1
        viewModel.getMessageList()
        viewModel.messageList.observe(viewLifecycleOwner) {
            // Identity comparison means only the exact replayed object is skipped; a new but equal
            // result still goes through.
            if (it === replayed) return@observe
            removeLoadingLayout()
            // Stops the footer spinner for every fresh result, whether it succeeded or failed.
            mBinding.refreshLayout.finishLoadMore()
            lifecycleScope.launch {
                ComponentBus.with("Statistics", "umEvent").apply {
                    params["eventId"] = "MyMessageReceival"
                }.call()
            }
            if (it.isSuccess) {
                if (it.data?.isNotEmpty() == true) {
                    messageAdapter.addData(it.data!!)
                    messageAdapter.notifyDataSetChanged()
                    // Page size is taken as 20. A page of 7 items ends load-more at once, while a
                    // full page of 20 leaves it on, and the next empty page ends it in the branch
                    // below.
                    if (it.data!!.size < 20) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Runs after every non-empty page. postValue queues 10002 for the main thread,
                    // so observers get it later, not during this callback.
                    viewModel.setReadMsg("1", "2", emptyList())
                    MessageComponent.mutableMsgLiveData.postValue(10002)
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    // The empty layout is shown only when the first page is empty; an empty later
                    // page just stops load-more.
                    if (viewModel.pageIndex == 1) {
                        showEmptyLayout()
                    }
                }
            } else {
                if (NetworkMonitor.value == ConnectionState.Disconnected) {
                    showNoNetworkLayout()
                } else {
                    // Retry refetches the current pageIndex without resetting it, so a failed
                    // later page is asked for again.
                    showErrorLayout { _ ->
                        removeErrorLayout()
                        showLoadingLayout()
                        viewModel.getMessageList()
                    }
                }
            }
        }
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        mBinding.refreshLayout.setEnableLoadMore(true)
        // The theme is read once here: Day gives #FF999999 and anything else #FF747474. Later
        // theme changes do not recolor the footer.
        mBinding.footer.setAccentColor(
            Color.parseColor(
                when (viewModel.theme.value) {
                    ThemeColors.Day -> "#FF999999"
                    else -> "#FF747474"
                }
            )
        )
        mBinding.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            if (!NetworkMonitor.isConnected) {
                refreshLayout.finishLoadMore()
                toast(getString(StringRes.noNetwork))
            } else {
                viewModel.apply {
                    // The index is raised before the request. After a failure it stays raised, and
                    // the error layout's retry fetches that same page.
                    pageIndex += 1
                    getMessageList()
                }
            }
        }
    }

}
