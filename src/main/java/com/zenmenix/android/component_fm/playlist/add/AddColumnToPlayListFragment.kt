/*
 * Shows recommended audio columns in a three-column grid and lets the user add one of them to the
 * play list, one request at a time. The fragment-scoped viewModel both loads the list and performs
 * the add, and its two LiveData results drive the page status, the adapter's checked marks and the
 * toasts. selectedPosition links a tap in onAddItemClick to the later add result. When the user
 * leaves through clickBack, it also decides whether the activity-scoped fmViewModel is told that
 * something was added.
 */
package com.zenmenix.android.component_fm.playlist.add

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.AddColumnToPlayListBinding
import app.generated2.DrawableIds
import app.generated2.FmViewModel
import app.generated2.LayoutIds
import app.generated2.StringRes
import app.json.NetworkMonitor
import app.util.ToastUtils
import app.playlist.AudioRecommendAdapter
import com.zenmenix.android.component_fm.info.AudioRecommendItemInfo
import com.zenmenix.android.lib_core.base.BaseFragmentStatusExtend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.InputValidationUtils

class AddColumnToPlayListFragment : BaseFragmentStatusExtend() {
    private lateinit var mBinding: AddColumnToPlayListBinding
    /**
     * Scoped to this fragment, so it is a different instance from fmViewModel below even though
     * both are FmViewModel.
     */
    private val viewModel by viewModels<FmViewModel>()
    private lateinit var adapter: AudioRecommendAdapter
    /**
     * Grid position of the item whose add request is pending or last succeeded, with -1 meaning
     * none; only a failed add result resets it.
     */
    private var selectedPosition = -1
    // 共享FmViewModel
    private val fmViewModel: FmViewModel by activityViewModels()

    override fun onBackPressed() {
        clickBack()
    }

    /**
     * The loading, error and content status views are shown over the refresh layout.
     */
    override fun getStatusTargetView(): View {
        return mBinding.refreshLayout
    }

    /**
     * Retry repeats the initial load, and the audioHomeResult observer then switches the page to
     * content or error.
     */
    override fun onRetry() {
        super.onRetry()
        showLoadingStatus()
        viewModel.getAudioColumn()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = AddColumnToPlayListBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            it.setPresenter(viewModel)
            it.setFragment(this)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        val swipeActionProvider = SwipeActionProvider()
        // Pull-to-refresh is turned off, so the refresh layout only serves as the target of the
        // status views.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.columnList.layoutManager= GridLayoutManager(context,3)
        // The spacing decoration is added only when none is attached yet, so the gaps are never
        // doubled.
        if (mBinding.columnList.itemDecorationCount == 0) {
            mBinding.columnList.addItemDecoration(swipeActionProvider)
        }
        adapter = AudioRecommendAdapter(LayoutIds.audioColumnItem, ArrayList(), this)
        mBinding.columnList.adapter = adapter

        viewModel.getAudioColumn()
        // On success the recommend items are appended to the adapter; a success with null data
        // still shows content but leaves the list unchanged.
        viewModel.audioHomeResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                showContentStatus()
                it.data?.let { data ->
                    adapter.addData(data.recommend)
                    adapter.notifyDataSetChanged()
                }
            } else {
                showErrorStatus()
            }
        }
        
        // 监听添加到播放列表结果
        viewModel.addColumnResult.observe(viewLifecycleOwner) {
            dismissLoadingDialog()
            // Both branches update the item at selectedPosition, which onAddItemClick set just
            // before starting this request.
            if (InputValidationUtils.isSuccessCode(it.code)) {
                adapter.setCheckedAndNotify(selectedPosition, true)
            } else {
                adapter.setCheckedAndNotify(selectedPosition, false)
                // A failure while connected shows the server message only if it is non-empty; with
                // no network the fixed network error string is shown instead.
                if (NetworkMonitor.isConnected) {
                    if (!it.msg.isNullOrEmpty()) {
                        ToastUtils.show(
                            DrawableIds.toastIcon,
                            it.msg,
                            duration = Toast.LENGTH_SHORT,
                            gravity = Gravity.CENTER
                        )
                    }
                } else {
                    ToastUtils.show(
                        DrawableIds.toastIcon,
                        getString(StringRes.networkError),
                        duration = Toast.LENGTH_SHORT,
                        gravity = Gravity.CENTER
                    )
                }
                // 重置选中位置
                selectedPosition = -1
            }
        }
    }

    fun clickBack() {
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.apply {
                // 不为-1意味着有添加了专辑到play_list表
                if (selectedPosition != -1) {
                    // The flag is set on the activity-scoped model, which outlives this fragment,
                    // unlike viewModel.
                    fmViewModel.isDeleting.postValue(true)
                }
                // With a single back stack entry the whole activity is finished; otherwise only
                // the top entry is popped.
                if (supportFragmentManager.backStackEntryCount == 1) {
                    finish()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        }
    }

    fun onAddItemClick(info:AudioRecommendItemInfo,position:Int) {
        // Already-checked items are ignored, so an item that is already marked is never sent
        // again.
        if (!adapter.isChecked(position)) {
            selectedPosition = position
            showLoadingDialog(cancelable = false)
            viewModel.addColumnToPlayList(info.subjectId,info.title)
        }
    }

}
