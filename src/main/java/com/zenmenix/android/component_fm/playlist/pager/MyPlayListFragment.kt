/*
 * Shows the user's playlists in a list and acts on taps according to a "type" argument: 0 opens a
 * playlist's detail, 1 adds the audio named by ydArticlesId and articlesId to the tapped playlist,
 * and 2 opens a chooser for adding audio to it. Data flows from FmViewModel's getPlayList into the
 * playListResult observer, which fills MyPlayListAdapter or shows the empty or error layout.
 * Creating, deleting and adding each report back through a dialog callback or a LiveData observer.
 * A successful create or add sets FloatWindowState hidden, and the next onResume then refetches
 * the list.
 */
package com.zenmenix.android.component_fm.playlist.pager

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import cn.britelor.component_bus.ComponentBus

import com.zenmenix.android.component_fm.playlist.PlayListContainerActivity
import com.zenmenix.android.component_fm.playlist.add.ChooseAudioContainerActivity
import com.zenmenix.android.component_fm.playlist.dialog.CreatePlayListDialog
import com.zenmenix.android.component_fm.playlist.info.PlayList
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus

import app.binding2.MyPlayListBinding
import decoration.DividerItemDecoration as LineItemDecoration
import app.util.DimensionUtils
import app.audio.tracking.FloatWindowState
import app.fm.adapter.MyPlayListAdapter
import app.generated2.DrawableIds
import app.generated2.FmViewModel
import app.generated2.LayoutIds
import app.generated2.StringRes
import app.DialogStyles as StyleIds
import theme.ThemeColors
import theme.ThemeState
import app.device.ToastUtils
import utils.InputValidationUtils

import kotlinx.coroutines.launch

class MyPlayListFragment() : BaseFragmentExtendStatus() {

    /**
     * Set in onCreateView, so getContentGroup and every observer below need the view to exist.
     */
    private lateinit var mBinding: MyPlayListBinding
    /**
     * Assigned in onViewCreated after the observers are registered; LiveData delivers to them only
     * once the view lifecycle is started, by which time this is set.
     */
    private lateinit var adapter: MyPlayListAdapter
    private val viewModel: FmViewModel by viewModels()
    // Kept in the arguments, which the fragment manager hands back to the page it rebuilds with
    // the no-argument constructor.
    val type: Int get() = arguments?.getInt("type") ?: 0
    /**
     * Null unless the four-argument constructor was used; type 1 clicks force-unwrap it with !!.
     */
    private val ydArticlesId: String? get() = arguments?.getString("ydArticlesId")
    private val articlesId: String? get() = arguments?.getString("articlesId")
    // Not kept for a rebuilt page: AddPlayListByPlayerFragment, which hands it, sets it again.
    lateinit var onSucceedListener: () -> Unit

    //我的歌单
    constructor(type: Int) : this() {
        arguments = bundleOf("type" to type)
    }

    //手动加入歌单
    constructor(
        type: Int,
        ydArticlesId: String?,
        articlesId: String?,
        onSucceedListener: () -> Unit
    ) : this() {
        arguments = bundleOf("type" to type, "ydArticlesId" to ydArticlesId, "articlesId" to articlesId)
        this.onSucceedListener = onSucceedListener
    }

    /**
     * Reads mBinding, so it is valid only after onCreateView.
     */
    override fun getContentGroup(): ViewGroup? {
        return mBinding.container
    }

    /**
     * Retry path handed to the error layout: it clears status views, shows loading and refetches,
     * and the result lands in the playListResult observer.
     */
    private fun reloadPlayList() {
        hideStatusViews()
        showLoadingLayout()
        viewModel.getPlayList()
    }

    /**
     * 呈现创建列表dialog
     */
    fun showCreatePlayListDialog() {
        val createPlayListDialog =
            CreatePlayListDialog.newInstance(ydArticlesId, articlesId)
                .setOnSaveSucceedListener(object : CreatePlayListDialog.OnSaveSucceedListener {
                    override fun onSucceed(playList: PlayList?) {
                        // A null playList triggers a full reload from the server, while a non-null
                        // one is inserted locally without a refetch.
                        if (playList == null) {
                            adapter.clearData()
                            adapter.notifyDataSetChanged()
                            hideStatusViews()
                            showLoadingLayout()
                            viewModel.getPlayList()
                        } else {
                            hideStatusViews()
                            // Index 0 puts the new playlist at the top of the list.
                            adapter.addData(0, playList)
                            adapter.notifyDataSetChanged()

                            // This needs the four-argument constructor, the only one that sets
                            // onSucceedListener (AddPlayListByPlayerFragment sets it again on a
                            // rebuilt page).
                            onSucceedListener.invoke()
                            // Marks the hidden state so that the next onResume refetches the list.
                            FloatWindowState.setHidden(true)
                            ToastUtils.showWithIcon(
                                DrawableIds.toastSuccess,
                                getString(StringRes.createPlayListSucceed),
                                Toast.LENGTH_SHORT,
                                Gravity.CENTER
                            )
                        }
                    }

                })

        createPlayListDialog?.setCancelOutside(true)
            ?.setThemeResId(StyleIds.dialogStyle)
            ?.showWithTag(childFragmentManager)
    }

    /**
     * 歌单item点击
     * @param playList
     */
    fun onPlayListItemClick(playList: PlayList) {
        // Has no else branch, so any other type value makes a tap do nothing.
        when (type) {
            0 -> {
                // 我的列表
                playList.audioName?.let { navigateTo ->
                    PlayListContainerActivity.launchDetail(
                        requireActivity(),
                        navigateTo,
                        playList.id.toString()
                    )
                }
            }
            1 -> {
                //1. 添加节目到某一个歌单
                viewModel.addAudioToPlayList(ydArticlesId!!, articlesId!!, playList.id.toString())
            }
            2 -> {
                //2. 从某一个歌单放首歌
                playList.audioName?.let { navigateTo ->
                    ChooseAudioContainerActivity.startWithAudioId(
                        requireActivity(),
                        navigateTo,
                        playList.id.toString()
                    )
                }
            }
        }
    }

    /**
     * 更多列表
     * @param playList
     */
    fun clickItemMore(playList: PlayList) {
        // The bottom list dialog is requested through ComponentBus by the names "Dialog" and
        // "showBottomListDialog"; the callback below picks the delete action by comparing the
        // returned label string.
        lifecycleScope.launch {
            val request = ComponentBus.with("Dialog", "showBottomListDialog")
            request.params["itemList"] = listOf(Pair(getString(StringRes.deleteLabel), 3))
            request.params["canceledOnTouchOutside"] = true
            request.params["itemClickCallback"] = { baseBottomDialog: BaseBottomDialog, s: String ->
                if (s == getString(StringRes.deleteLabel)) {

                    //删除列表
                    val previous = viewModel.deletePlayListResult.value
                    viewModel.deletePlayList(playList.id, playList.audioType)
                    // The dialog is dismissed only when this delete's result arrives, whether or not
                    // it succeeded; the result of an earlier delete, still held, is skipped, and the
                    // observer goes once its result is in.
                    viewModel.deletePlayListResult.observe(viewLifecycleOwner, {
                        // Compared by identity, so a fresh result object is needed for each delete
                        // to be told apart from the stored one.
                        if (it === previous) return@observe
                        // Removes every observer on this LiveData that is tied to
                        // viewLifecycleOwner, so repeated deletes do not pile up observers.
                        viewModel.deletePlayListResult.removeObservers(viewLifecycleOwner)
                        baseBottomDialog.dismiss()
                        if (it.isSuccess) {
                            //删除item
                            adapter.removeData(playList)
                            adapter.notifyDataSetChanged()
                            // When the last playlist is removed, the app bar is expanded before
                            // the empty layout replaces the list.
                            if (adapter.itemCount == 0) {
                                mBinding.appBar.setExpanded(true)
                                showEmptyLayout(
                                    3,
                                    getString(StringRes.playListEmpty)
                                )
                            }
                        } else {
                            ToastUtils.show(StringRes.deleteFailed)
                        }
                    })
                }
            }
            // The dialog is shown on this fragment's child manager, like the create dialog.
            request.params["fragmentManager"] = childFragmentManager
            request.call()
        }
    }

    /**
     * 声明fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = MyPlayListBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData; the layout also receives
        // the view model as handler and this fragment for its click bindings.
        mBinding.lifecycleOwner = this
        mBinding.handler = viewModel
        mBinding.setFragment(this)
        return mBinding.root
    }

    /**
     * 获取浮窗状态
     */
    override fun onResume() {
        super.onResume()
        // Refetches only after a create or add succeeded; any playlist result clears the flag
        // again.
        if (FloatWindowState.isHidden())
            viewModel.getPlayList()
    }

    /**
     * fragmentview 初始化
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is turned off; reloads come from onResume, the create dialog and the
        // error retry instead.
        mBinding.refreshLayout.setEnableRefresh(false)
        showLoadingLayout()

        // Requested before the observer exists; the observer still receives the value because
        // LiveData replays its latest value.
        viewModel.getPlayList()
        // 判断创建的列表
        viewModel.playListResult.observe(viewLifecycleOwner, {
            if (it.isSuccess) {
                FloatWindowState.setHidden(false)
                removeLoadingLayout()
                removeEmptyLayout()
                // Both counts must be zero to count as empty here; for example, pages 0 with
                // pageSize 20 falls through to the data check.
                if (it.data!!.pages == 0 && it.data!!.pageSize == 0) {
                    showEmptyLayout(3, getString(StringRes.playListEmpty))
                } else {
                    // If data is null, the loading and empty layouts are already gone and neither
                    // the list nor an empty layout is updated.
                    it.data!!.data?.let { data ->
                        if (data.isEmpty()) {
                            showEmptyLayout(
                                3,
                                getString(StringRes.playListEmpty)
                            )
                        } else {
                            // Clearing first makes each successful result replace the list rather
                            // than append to it.
                            adapter.clearData()
                            adapter.addData(data)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                FloatWindowState.setHidden(false)
                showErrorLayout { reloadPlayList() }
            }
        })

        //回显列表
        adapter = MyPlayListAdapter(LayoutIds.itemMyPlayList, null, viewModel, this)
        // The divider colour is chosen once, from the theme in effect when the view is created.
        val decoration = if ((ThemeState.value == ThemeColors.Night))
            LineItemDecoration(
                1, Color.parseColor("#14F1F3FA")
            ) else LineItemDecoration(1, Color.parseColor("#1A000820"))
        // The 84 dp inset is converted to pixels and truncated by toInt.
        decoration.setStartInset(DimensionUtils.dpToPx(84f).toInt())
        mBinding.recyclerView.addItemDecoration(decoration)
        mBinding.recyclerView.adapter = adapter

        //添加节目到指定歌单
        viewModel.addAudioResult.observe(viewLifecycleOwner, {
            // Fires after a type 1 tap calls addAudioToPlayList; a success code runs the same
            // follow-up steps as a successful create.
            if (InputValidationUtils.isSuccessCode(it.code)) {
                onSucceedListener.invoke()
                FloatWindowState.setHidden(true)
                ToastUtils.showWithIcon(
                    DrawableIds.toastSuccess,
                    getString(StringRes.addAudioSucceed),
                    Toast.LENGTH_SHORT,
                    Gravity.CENTER
                )
            } else {
                // A failure shows a toast only when the server message is non-null and non-empty;
                // otherwise nothing is shown.
                it.msg?.let { msg ->
                    if (msg.isNotEmpty()) {
                        ToastUtils.showWithIcon(
                            DrawableIds.toastFailure,
                            msg,
                            Toast.LENGTH_SHORT,
                            Gravity.CENTER
                        )
                    }
                }
            }
        })
    }
}
