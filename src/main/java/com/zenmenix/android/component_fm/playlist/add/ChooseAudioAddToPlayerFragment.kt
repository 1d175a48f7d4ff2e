/*
 * Shows the audio list for one audioId, lets the user pick items and hands the picked audio JSON
 * back through a fragment result before finishing the host activity. Title and audioId travel in
 * the arguments bundle and are read back from it. onViewCreated requests the detail playlist from
 * FmViewModel and observes the result. Data fills PlaylistDetailAdapter; otherwise the empty or
 * error layout is shown, and the error view retries through loadData. submitSelected checks the
 * selection count, sets the result under add_to_player_request_key and then closes through
 * clickBack.
 */
package com.zenmenix.android.component_fm.playlist.add

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import app.binding2.ChooseAudioAddToPlayerBinding2
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.growingio.android.sdk.autoburry.VdsAgent
import app.generated2.FmViewModel
import app.generated2.LayoutIds
import app.generated2.StringRes
import decoration.DividerItemDecoration
import app.audio.tracking.FloatWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.playlist.PlaylistDetailAdapter
import theme.ThemeColors
import theme.ThemeState
import app.util.DimensionUtils
import app.util.ScreenUtils
import app.util.ToastUtils

class ChooseAudioAddToPlayerFragment(title: String? = null, audioId: String? = null) :
    BaseFragmentExtendStatus() {

    /**
     * The bundle is only created when at least one value is given; with neither, arguments is left
     * as the fragment framework supplies it, and both getters return null if it is absent.
     */
    init {
        if (title != null || audioId != null) {
            arguments = bundleOf("title" to title, "audio_id" to audioId)
        }
    }

    val title: String?
        get() = arguments?.getString("title")

    val audioId: String?
        get() = arguments?.getString("audio_id")

    private lateinit var mBinding: ChooseAudioAddToPlayerBinding2
    /**
     * The explicit JVM getter name keeps this property's generated getter from clashing with the
     * getViewModel() function declared below, which the binding uses.
     */
    @get:JvmName("viewModelValue")
    private val viewModel by viewModels<FmViewModel>()

    /**
     * Assigned near the end of onViewCreated; lateinit, so nothing may touch it before then,
     * including the result observer registered earlier in that method.
     */
    private lateinit var adapter: PlaylistDetailAdapter

    /**
     * The base class places its loading, empty and error views into this container, so mBinding
     * must already be inflated when it asks.
     */
    override fun getContentGroup(): ViewGroup
        = mBinding.containerLayout

    override fun onBackPressed() {
        clickBack()
    }

    fun submitSelected() {
        // The selection may not exceed FloatWindowState.getPosition(). Past that limit, a toast is
        // shown and nothing is sent or closed.
        if (adapter.getSelectedDetails().size > FloatWindowState.getPosition()) {
            ToastUtils.show(StringRes.overLimit)
            return
        }
        // The container activity listens for this request key and rebroadcasts the JSON string
        // locally.
        setFragmentResult(
            "add_to_player_request_key", bundleOf(
                "add_to_player_data_key" to adapter.getSelectedAudiosJson()
            )
        )
        // Closes the whole host activity, not just this fragment.
        clickBack()
    }

    fun clickBack() {
        // Runs on the main thread through lifecycleScope, so nothing happens once the fragment's
        // lifecycle is destroyed; the pop animations are applied right after finish so they govern
        // the exit transition.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.run {
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }

    fun clearSelection() {
        adapter.toggleAll()
    }

    fun getViewModel(): FmViewModel = viewModel

    // True when the given number of items fills the visible list area
    fun fillsScreen(count: Int) = count >= (
            ScreenUtils.screenHeight() -
                    DimensionUtils.dpToPx(163f).toInt()
            ) / DimensionUtils.dpToPx(75f).toInt()

    fun loadData() {
        // Used as the error view's retry; with no audioId nothing loads. Results still reach the
        // observer registered in onViewCreated, so no new observer is added here.
        val audioId = this.audioId ?: return
        hideStatusViews()
        showLoadingLayout()
        viewModel.getDetailPlayList(audioId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding gets the fragment, the view model and a lifecycle owner so layout
        // expressions can call this fragment's methods and observe view-model LiveData.
        mBinding = ChooseAudioAddToPlayerBinding2.inflate(inflater, container, false)
        mBinding.apply {
            fragment = this@ChooseAudioAddToPlayerFragment
            viewModel = this@ChooseAudioAddToPlayerFragment.getViewModel()
            lifecycleOwner = this@ChooseAudioAddToPlayerFragment
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.titleText.text = title

        // Pull-to-refresh is off; load-more starts enabled but not while the list is shorter than
        // the screen, and that flag is recomputed once data arrives.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        mBinding.refreshLayout.setEnableLoadMore(true)

        // Local copy so the null check smart-casts for the request below.
        val audioId = this.audioId
        if (audioId != null) {
            showLoadingLayout()
            viewModel.getDetailPlayList(audioId)
            // viewLifecycleOwner is not yet started here, and LiveData only delivers to started
            // owners, so the first callback comes after adapter is assigned further down.
            viewModel.detailPlayListResult.observe(viewLifecycleOwner) { detailPlayListResult ->
                if (detailPlayListResult.isSuccess) {
                    removeLoadingLayout()
                    val info = detailPlayListResult.data
                    if (info != null) {
                        // A response with both pages and pageSize at 0 counts as empty.
                        if (info.pages == 0 && info.pageSize == 0) {
                            showEmptyLayout(3, resources.getString(StringRes.emptyData))
                            return@observe
                        }
                        val details = info.data ?: return@observe
                        if (details.isNotEmpty()) {
                            viewModel.isSorting.postValue(true)
                            adapter.addData(details)
                            adapter.notifyDataSetChanged()
                            mBinding.footer.apply {
                                visibility = View.VISIBLE
                                VdsAgent.onSetViewVisibility(this, visibility)
                            }
                            // Enabled only when the item count fills the screen; for example, with
                            // a 2000 px screen at density 1, (2000 − 163) / 75 = 24, so 24 or more
                            // items turn it on.
                            mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(fillsScreen(adapter.itemCount))
                            mBinding.refreshLayout.finishLoadMore(0, true, true)
                            return@observe
                        }
                    }
                    // Reached when info is null or its data list is empty.
                    showEmptyLayout(3, resources.getString(StringRes.emptyData))
                } else {
                    // Any unsuccessful result shows the error view, whose retry goes through
                    // loadData.
                    createErrorView {
                        loadData()
                    }
                }
            }
        }

        adapter = PlaylistDetailAdapter(LayoutIds.itemChooseAudio, null, viewModel, this)

        // The theme is read once here, so the divider colour follows a later theme change only
        // after the view is recreated.
        ThemeState.value.let {
            DividerItemDecoration(
                1, if (it == ThemeColors.Night)
                    Color.parseColor("#14F1F3FA")
                else Color.parseColor("#1A000820")
            ).apply {
                mBinding.recyclerView.addItemDecoration(this)
            }
        }
        mBinding.recyclerView.adapter = adapter
    }
}
